/*
 * Binds the item_new_trajectory layout, exposing an ImageView, two TextViews and a plain View
 * under a LinearLayout root. inflate turns the layout into views and hands the root to bind. bind
 * looks up the four children by id in order and returns a binding only when all are present.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package cn.zenrito.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.order.R;

public final class ItemNewTrajectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvAcceptStation;

  @NonNull
  public final TextView tvAcceptStation;

  @NonNull
  public final TextView tvAcceptTime;

  /**
   * Held as a plain View, so only View methods such as visibility or layout params apply without a
   * cast.
   */
  @NonNull
  public final View viewAcceptLine;

  private ItemNewTrajectoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvAcceptStation, @NonNull TextView tvAcceptStation,
      @NonNull TextView tvAcceptTime, @NonNull View viewAcceptLine) {
    this.rootView = rootView;
    this.imvAcceptStation = imvAcceptStation;
    this.tvAcceptStation = tvAcceptStation;
    this.tvAcceptTime = tvAcceptTime;
    this.viewAcceptLine = viewAcceptLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewTrajectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewTrajectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Adding the view to it is done
    // separately, so the returned binding's root is always the inflated layout root.
    View root = inflater.inflate(R.layout.item_new_trajectory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewTrajectoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The lookup order decides which id the error reports when more than one view is missing:
      // imv_accept_station, then tv_accept_station, tv_accept_time and view_accept_line.
      id = R.id.imv_accept_station;
      ImageView imvAcceptStation = rootView.findViewById(id);
      if (imvAcceptStation == null) {
        break missingId;
      }

      id = R.id.tv_accept_station;
      TextView tvAcceptStation = rootView.findViewById(id);
      if (tvAcceptStation == null) {
        break missingId;
      }

      id = R.id.tv_accept_time;
      TextView tvAcceptTime = rootView.findViewById(id);
      if (tvAcceptTime == null) {
        break missingId;
      }

      id = R.id.view_accept_line;
      View viewAcceptLine = rootView.findViewById(id);
      if (viewAcceptLine == null) {
        break missingId;
      }

      return new ItemNewTrajectoryBinding((LinearLayout) rootView, imvAcceptStation,
          tvAcceptStation, tvAcceptTime, viewAcceptLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_receiver_trajectory layout, whose LinearLayout root holds one required TextView.
 * bind looks that view up and the inflate overloads feed bind a freshly inflated root.
 */
package cn.zenrito.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.order.R;

public final class ItemReceiverTrajectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAcceptStation;

  private ItemReceiverTrajectoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAcceptStation) {
    this.rootView = rootView;
    this.tvAcceptStation = tvAcceptStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiverTrajectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiverTrajectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout params suited to the parent without
    // adding the view; adding happens only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.item_receiver_trajectory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiverTrajectoryBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.tv_accept_station;
      TextView tvAcceptStation = rootView.findViewById(id);
      if (tvAcceptStation == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemReceiverTrajectoryBinding((LinearLayout) rootView, tvAcceptStation);
    }
    // With a single lookup, the only way here is a missing tv_accept_station, so that resource's
    // full name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

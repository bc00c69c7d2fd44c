/*
 * Binds the order address and latest-logistics layout to four TextView fields under a LinearLayout
 * root. The inflate overloads build the tree from the layout resource and pass it to bind. bind
 * looks up the four text views in order and either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find.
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

public final class ViewOrderAddressLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressUname;

  @NonNull
  public final TextView tvLogisticsNew;

  @NonNull
  public final TextView tvLogisticsNewTime;

  private ViewOrderAddressLogisticsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressUname, @NonNull TextView tvLogisticsNew,
      @NonNull TextView tvLogisticsNewTime) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvAddressUname = tvAddressUname;
    this.tvLogisticsNew = tvLogisticsNew;
    this.tvLogisticsNewTime = tvLogisticsNewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderAddressLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderAddressLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params derived from parent. Attaching
    // happens only through the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_order_address_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderAddressLogisticsBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it names the view being searched when a break fires.
    int id;
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_uname;
      TextView tvAddressUname = (TextView) rootView.findViewById(id);
      if (tvAddressUname == null) {
        break missingId;
      }

      id = R.id.tv_logistics_new;
      TextView tvLogisticsNew = (TextView) rootView.findViewById(id);
      if (tvLogisticsNew == null) {
        break missingId;
      }

      id = R.id.tv_logistics_new_time;
      TextView tvLogisticsNewTime = (TextView) rootView.findViewById(id);
      if (tvLogisticsNewTime == null) {
        break missingId;
      }

      // Every child passed here has been checked non-null above; only the root cast can still
      // fail, with ClassCastException.
      return new ViewOrderAddressLogisticsBinding((LinearLayout) rootView, tvAddress,
          tvAddressUname, tvLogisticsNew, tvLogisticsNewTime);
    }
    // For example, if tv_logistics_new_time is absent, the first three lookups pass, id holds
    // R.id.tv_logistics_new_time, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

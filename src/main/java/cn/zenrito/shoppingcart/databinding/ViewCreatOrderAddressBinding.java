/*
 * Wraps the view_creat_order_address layout. The inflate overloads build the view tree and pass it
 * to bind. bind looks up the child views by ID and stores them in final fields, so callers reach
 * them without further lookups. A missing child ends in an exception that names its resource ID.
 */
package cn.zenrito.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.shoppingcart.R;

/**
 * A view binding class for the layout 'view_creat_order_address'.This class holds all the
 * view objects in the corresponding layout, and views were given IDs to access them.
 */
public final class ViewCreatOrderAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root in for both fields.
   */
  @NonNull
  public final LinearLayout llOrderAddress;

  @NonNull
  public final TextView tvAddAddress;

  private ViewCreatOrderAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOrderAddress, @NonNull TextView tvAddAddress) {
    this.rootView = rootView;
    this.llOrderAddress = llOrderAddress;
    this.tvAddAddress = tvAddAddress;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreatOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreatOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only supplies layout parameters. Attaching
    // is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_creat_order_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreatOrderAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.tv_add_address;
      TextView tvAddAddress = rootView.findViewById(id);
      if (tvAddAddress == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or both casts throw ClassCastException.
      return new ViewCreatOrderAddressBinding((LinearLayout) rootView, (LinearLayout) rootView,
          tvAddAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

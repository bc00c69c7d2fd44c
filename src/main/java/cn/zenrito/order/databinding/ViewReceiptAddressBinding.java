/*
 * Binds the receipt address layout to an ImageView and three text views; its LinearLayout root is
 * also exposed as llReceiptAddress. The inflate overloads create the tree from the layout resource
 * and pass it to bind. bind looks up the four children by id and returns a fully populated
 * instance when all of them exist. Otherwise it throws a NullPointerException naming the first
 * missing id.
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

public final class ViewReceiptAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvAddressLbs;

  @NonNull
  public final LinearLayout llReceiptAddress;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressUser;

  private ViewReceiptAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvAddressLbs, @NonNull LinearLayout llReceiptAddress,
      @NonNull TextView tvAddAddress, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressUser) {
    this.rootView = rootView;
    this.imvAddressLbs = imvAddressLbs;
    this.llReceiptAddress = llReceiptAddress;
    this.tvAddAddress = tvAddAddress;
    this.tvAddress = tvAddress;
    this.tvAddressUser = tvAddressUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReceiptAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReceiptAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent below decides whether the root
    // is attached. A true value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_receipt_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReceiptAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked first, so a layout missing both it and a text view reports the icon's
      // id.
      id = R.id.imv_address_lbs;
      ImageView imvAddressLbs = (ImageView) rootView.findViewById(id);
      if (imvAddressLbs == null) {
        break missingId;
      }

      // Taken from the root itself, so it needs no id and cannot fail a null check. A root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout llReceiptAddress = (LinearLayout) rootView;

      id = R.id.tv_add_address;
      TextView tvAddAddress = (TextView) rootView.findViewById(id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_user;
      TextView tvAddressUser = (TextView) rootView.findViewById(id);
      if (tvAddressUser == null) {
        break missingId;
      }

      // rootView and llReceiptAddress refer to the same LinearLayout.
      return new ViewReceiptAddressBinding((LinearLayout) rootView, imvAddressLbs,
          llReceiptAddress, tvAddAddress, tvAddress, tvAddressUser);
    }
    // For example, a missing tv_address_user leaves id at R.id.tv_address_user, and the message
    // ends with a name of the form package:id/tv_address_user.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

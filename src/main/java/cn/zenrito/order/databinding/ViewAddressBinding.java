/*
 * Binds the address and pickup-date layout to typed fields for two icons, the pickup-date row and
 * seven text views; its root LinearLayout also serves as the pickup-address row. The static
 * inflate overloads create the view tree and pass it to bind. bind resolves nine children in a
 * fixed order, stops at the first one that is missing and throws a NullPointerException naming it,
 * and otherwise returns an instance whose fields are all non-null. getRoot returns the same
 * LinearLayout that llPickupAddress holds.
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

public final class ViewAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvAddressLbs;

  @NonNull
  public final ImageView imvTimeSelect;

  @NonNull
  public final LinearLayout llPickupAddress;

  @NonNull
  public final LinearLayout llPickupDate;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvAddressUser;

  @NonNull
  public final TextView tvPaymentMethodReturn;

  @NonNull
  public final TextView tvPickupDate;

  private ViewAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvAddressLbs,
      @NonNull ImageView imvTimeSelect, @NonNull LinearLayout llPickupAddress,
      @NonNull LinearLayout llPickupDate, @NonNull TextView tvAddAddress,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressName,
      @NonNull TextView tvAddressUser, @NonNull TextView tvPaymentMethodReturn,
      @NonNull TextView tvPickupDate) {
    this.rootView = rootView;
    this.imvAddressLbs = imvAddressLbs;
    this.imvTimeSelect = imvTimeSelect;
    this.llPickupAddress = llPickupAddress;
    this.llPickupDate = llPickupDate;
    this.tvAddAddress = tvAddAddress;
    this.tvAddress = tvAddress;
    this.tvAddressName = tvAddressName;
    this.tvAddressUser = tvAddressUser;
    this.tvPaymentMethodReturn = tvPaymentMethodReturn;
    this.tvPickupDate = tvPickupDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, which leaves the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root take layout params from parent,
    // while the explicit addView below controls attachment. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.view_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block can report which
    // view was absent.
    int id;
    missingId: {
      id = R.id.imv_address_lbs;
      ImageView imvAddressLbs = (ImageView) rootView.findViewById(id);
      if (imvAddressLbs == null) {
        break missingId;
      }

      id = R.id.imv_time_select;
      ImageView imvTimeSelect = (ImageView) rootView.findViewById(id);
      if (imvTimeSelect == null) {
        break missingId;
      }

      // The pickup-address row is the root itself, so this step needs no lookup or id update and
      // cannot break. A root that is not a LinearLayout fails here with ClassCastException rather
      // than at the constructor call.
      LinearLayout llPickupAddress = (LinearLayout) rootView;

      id = R.id.ll_pickup_date;
      LinearLayout llPickupDate = (LinearLayout) rootView.findViewById(id);
      if (llPickupDate == null) {
        break missingId;
      }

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

      id = R.id.tv_address_name;
      TextView tvAddressName = (TextView) rootView.findViewById(id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_address_user;
      TextView tvAddressUser = (TextView) rootView.findViewById(id);
      if (tvAddressUser == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_return;
      TextView tvPaymentMethodReturn = (TextView) rootView.findViewById(id);
      if (tvPaymentMethodReturn == null) {
        break missingId;
      }

      id = R.id.tv_pickup_date;
      TextView tvPickupDate = (TextView) rootView.findViewById(id);
      if (tvPickupDate == null) {
        break missingId;
      }

      // rootView and llPickupAddress are the same object here, so getRoot() and the field both
      // return one LinearLayout.
      return new ViewAddressBinding((LinearLayout) rootView, imvAddressLbs, imvTimeSelect,
          llPickupAddress, llPickupDate, tvAddAddress, tvAddress, tvAddressName, tvAddressUser,
          tvPaymentMethodReturn, tvPickupDate);
    }
    // Reached only through a break. For example, a missing tv_pickup_date leaves id at
    // R.id.tv_pickup_date, and getResourceName turns it into a name of the form
    // package:id/tv_pickup_date for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

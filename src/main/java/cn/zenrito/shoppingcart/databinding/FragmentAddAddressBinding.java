/*
 * Gives typed access to the views of the fragment_add_address layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate the layout without attaching it, optionally add it
 * to the parent, and pass the root to bind. bind finds nine views by id in a fixed order, wraps
 * the included toolbar in a CommonToolbarBinding, and builds the instance. The first id it cannot
 * find ends the work with a NullPointerException that names that id.
 */
package cn.zenrito.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.shoppingcart.R;

/**
 * A view binding for a layout file. This class provides access to all of the views that have an id
 * attribute in the layout file..
 */
public final class FragmentAddAddressBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to LinearLayout, so a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtAddressInfo;

  @NonNull
  public final EditText edtUserMobile;

  @NonNull
  public final EditText edtUserName;

  /**
   * Held as a plain View, so any widget type carrying the imm_bar id is accepted.
   */
  @NonNull
  public final View immBar;

  @NonNull
  public final SwitchCompat swcDefAddress;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvDefAddress;

  @NonNull
  public final TextView tvSaveAddress;

  /**
   * Holds the included toolbar's own binding rather than its view; the toolbar's views are reached
   * through this object.
   */
  @NonNull
  public final CommonToolbarBinding viewTitle;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private FragmentAddAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtAddressInfo, @NonNull EditText edtUserMobile,
      @NonNull EditText edtUserName, @NonNull View immBar, @NonNull SwitchCompat swcDefAddress,
      @NonNull TextView tvCityName, @NonNull TextView tvDefAddress, @NonNull TextView tvSaveAddress,
      @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.edtAddressInfo = edtAddressInfo;
    this.edtUserMobile = edtUserMobile;
    this.edtUserName = edtUserName;
    this.immBar = immBar;
    this.swcDefAddress = swcDefAddress;
    this.tvCityName = tvCityName;
    this.tvDefAddress = tvDefAddress;
    this.tvSaveAddress = tvSaveAddress;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no LayoutParams from the root's layout_ attributes;
   * they apply only once the root is added somewhere with params.
   */
  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added with parent.addView
   * rather than by the inflater, so the root, not the parent, is what reaches bind.
   */
  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_address, parent, false);
    if (attachToParent) {
      // addView keeps the LayoutParams the inflater built from parent, so the root's layout_
      // attributes still take effect.
      parent.addView(root);
    }
    // bind runs after the add, so a missing view throws even though the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddAddressBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup breaks out of this labelled block on null, leaving id set to that view; reaching
    // the return means all nine were found.
    missingId: {
      id = R.id.edt_address_info;
      // findViewById is generic, so a view with this id but a different class throws
      // ClassCastException at this assignment instead of taking the missing-id path.
      EditText edtAddressInfo = rootView.findViewById(id);
      if (edtAddressInfo == null) {
        break missingId;
      }

      id = R.id.edt_user_mobile;
      EditText edtUserMobile = rootView.findViewById(id);
      if (edtUserMobile == null) {
        break missingId;
      }

      id = R.id.edt_user_name;
      EditText edtUserName = rootView.findViewById(id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.swc_def_address;
      SwitchCompat swcDefAddress = rootView.findViewById(id);
      if (swcDefAddress == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_def_address;
      TextView tvDefAddress = rootView.findViewById(id);
      if (tvDefAddress == null) {
        break missingId;
      }

      id = R.id.tv_save_address;
      TextView tvSaveAddress = rootView.findViewById(id);
      if (tvSaveAddress == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // The include's root view is handed to CommonToolbarBinding.bind to build that layout's
      // binding.
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      // The root cast happens only after every lookup succeeds.
      return new FragmentAddAddressBinding((LinearLayout) rootView, edtAddressInfo, edtUserMobile,
          edtUserName, immBar, swcDefAddress, tvCityName, tvDefAddress, tvSaveAddress,
          binding_viewTitle);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "cn.zenrito.shoppingcart:id/tv_city_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

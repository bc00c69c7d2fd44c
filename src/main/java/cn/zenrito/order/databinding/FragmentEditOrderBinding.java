/*
 * Binds fragment_edit_order: bind locates three EditTexts, imm_bar, three TextViews and the
 * included view_title by id, then builds the object through the private constructor. The inflate
 * overloads create the view tree and always end in bind. Inflating and binding an existing view
 * therefore share one check: a missing view aborts with a NullPointerException naming it, and
 * nothing is partly bound.
 */
package cn.zenrito.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.order.R;

public final class FragmentEditOrderBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, since bind casts the root view without checking.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtAddressInfo;

  @NonNull
  public final EditText edtUserMobile;

  @NonNull
  public final EditText edtUserName;

  @NonNull
  public final View immBar;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvSaveAddress;

  @NonNull
  public final TextView tvSwitchAddress;

  /**
   * Wraps the included toolbar layout instead of its bare View.
   */
  @NonNull
  public final CommonToolbarBinding viewTitle;

  private FragmentEditOrderBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtAddressInfo, @NonNull EditText edtUserMobile,
      @NonNull EditText edtUserName, @NonNull View immBar, @NonNull TextView tvCityName,
      @NonNull TextView tvSaveAddress, @NonNull TextView tvSwitchAddress,
      @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.edtAddressInfo = edtAddressInfo;
    this.edtUserMobile = edtUserMobile;
    this.edtUserName = edtUserName;
    this.immBar = immBar;
    this.tvCityName = tvCityName;
    this.tvSaveAddress = tvSaveAddress;
    this.tvSwitchAddress = tvSwitchAddress;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but never attaches here; addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks out before the constructor, leaving id set to the view that is
    // missing.
    missingId: {
      // Lookups follow the constructor's argument order, so with several views absent the message
      // names only the first of them in this order.
      id = R.id.edt_address_info;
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

      id = R.id.tv_city_name;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_save_address;
      TextView tvSaveAddress = rootView.findViewById(id);
      if (tvSaveAddress == null) {
        break missingId;
      }

      id = R.id.tv_switch_address;
      TextView tvSwitchAddress = rootView.findViewById(id);
      if (tvSwitchAddress == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // view_title is checked last, so the nested bind runs only when every other view exists.
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      return new FragmentEditOrderBinding((LinearLayout) rootView, edtAddressInfo, edtUserMobile,
          edtUserName, immBar, tvCityName, tvSaveAddress, tvSwitchAddress, binding_viewTitle);
    }
    // Example: without tv_city_name, four lookups pass, the fifth breaks, and the message ends
    // with the resource name of R.id.tv_city_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

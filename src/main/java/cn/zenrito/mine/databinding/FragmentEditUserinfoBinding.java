/*
 * Gives typed access to the views of the fragment_edit_userinfo layout. inflate builds the view
 * tree and hands it to bind. bind looks up seven child views by id, wraps the view_title child in
 * a CommonToolbarBinding, and passes everything to the private constructor, which fills final
 * fields. If an id is missing, binding stops with a NullPointerException that names that id. If
 * the layout root is not a LinearLayout, the cast fails.
 */
package cn.zenrito.mine.databinding;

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
import cn.zenrito.mine.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentEditUserinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtUserName;

  @NonNull
  public final View immBar;

  @NonNull
  public final ShapeableImageView imvUserHead;

  /**
   * A LinearLayout container, unlike tvBindMobile, which is the TextView with the matching name.
   */
  @NonNull
  public final LinearLayout llBindMobile;

  @NonNull
  public final TextView tvBindMobile;

  @NonNull
  public final TextView tvUpdateRecharge;

  /**
   * Holds the toolbar's own binding rather than the raw view, so the toolbar's children are
   * reached through this field.
   */
  @NonNull
  public final CommonToolbarBinding viewTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentEditUserinfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtUserName, @NonNull View immBar, @NonNull ShapeableImageView imvUserHead,
      @NonNull LinearLayout llBindMobile, @NonNull TextView tvBindMobile,
      @NonNull TextView tvUpdateRecharge, @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.edtUserName = edtUserName;
    this.immBar = immBar;
    this.imvUserHead = imvUserHead;
    this.llBindMobile = llBindMobile;
    this.tvBindMobile = tvBindMobile;
    this.tvUpdateRecharge = tvUpdateRecharge;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so parent only supplies layout params and attaching is
    // done by hand below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_edit_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserinfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the id reported is the
      // first one checked. If edt_user_name and imm_bar are both missing, the message names
      // edt_user_name.
      id = R.id.edt_user_name;
      // findViewById takes its return type from the variable, so a view with this id but of
      // another class throws ClassCastException here instead of the missing-view error.
      EditText edtUserName = rootView.findViewById(id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.imv_user_head;
      ShapeableImageView imvUserHead = rootView.findViewById(id);
      if (imvUserHead == null) {
        break missingId;
      }

      id = R.id.ll_bind_mobile;
      LinearLayout llBindMobile = rootView.findViewById(id);
      if (llBindMobile == null) {
        break missingId;
      }

      id = R.id.tv_bind_mobile;
      TextView tvBindMobile = rootView.findViewById(id);
      if (tvBindMobile == null) {
        break missingId;
      }

      id = R.id.tv_update_recharge;
      TextView tvUpdateRecharge = rootView.findViewById(id);
      if (tvUpdateRecharge == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // Reached only after view_title is found; the toolbar binding is built from that view's
      // subtree.
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      return new FragmentEditUserinfoBinding((LinearLayout) rootView, edtUserName, immBar,
          imvUserHead, llBindMobile, tvBindMobile, tvUpdateRecharge, binding_viewTitle);
    }
    // getResourceName turns the int id into its resource name for the message, and this happens
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to fourteen views of the fragment_create_live layout under a LinearLayout
 * root. These include two EditTexts, two RadioButtons, several image and text views and a nested
 * toolbar binding. inflate builds the tree and hands it to bind, which resolves each view by id in
 * a fixed order. The first absent id aborts with a NullPointerException naming it, so a partly
 * filled binding is not returned. All fields are final and set once by the private constructor.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.live.R;

public final class FragmentCreateLiveBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edMoney;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final View immBar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final RelativeLayout llAddPic;

  @NonNull
  public final LinearLayout llLiveType;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RadioButton rbClass;

  @NonNull
  public final RadioButton rbCommon;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvOpenLive;

  @NonNull
  public final TextView tvType;

  /**
   * Holds a binding object built from the included toolbar view, not the view itself.
   */
  @NonNull
  public final CommonToolbarBinding viewTitle;

  /**
   * Private, so instances come only from bind after all fourteen lookups succeed.
   */
  private FragmentCreateLiveBinding(@NonNull LinearLayout rootView, @NonNull EditText edMoney,
      @NonNull EditText etTitle, @NonNull View immBar, @NonNull ImageView ivCover,
      @NonNull ImageView ivFree, @NonNull RelativeLayout llAddPic,
      @NonNull LinearLayout llLiveType, @NonNull LinearLayout llType,
      @NonNull RadioButton rbClass, @NonNull RadioButton rbCommon, @NonNull TextView tvAdd,
      @NonNull TextView tvOpenLive, @NonNull TextView tvType,
      @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.edMoney = edMoney;
    this.etTitle = etTitle;
    this.immBar = immBar;
    this.ivCover = ivCover;
    this.ivFree = ivFree;
    this.llAddPic = llAddPic;
    this.llLiveType = llLiveType;
    this.llType = llType;
    this.rbClass = rbClass;
    this.rbCommon = rbCommon;
    this.tvAdd = tvAdd;
    this.tvOpenLive = tvOpenLive;
    this.tvType = tvType;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment; the caller places getRoot() in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the flag below alone decide whether addView runs; true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_create_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits this block with id holding the failed lookup's id, which the code after the
    // block reports.
    missingId: {
      id = R.id.ed_money;
      // findViewById is generic, so each typed assignment casts implicitly; a view with the id but
      // another type throws ClassCastException.
      EditText edMoney = rootView.findViewById(id);
      if (edMoney == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.imm_bar;
      // Kept as a plain View, so any view type with this id is accepted.
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = rootView.findViewById(id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.ll_add_pic;
      RelativeLayout llAddPic = rootView.findViewById(id);
      if (llAddPic == null) {
        break missingId;
      }

      id = R.id.ll_live_type;
      LinearLayout llLiveType = rootView.findViewById(id);
      if (llLiveType == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rb_class;
      RadioButton rbClass = rootView.findViewById(id);
      if (rbClass == null) {
        break missingId;
      }

      id = R.id.rb_common;
      RadioButton rbCommon = rootView.findViewById(id);
      if (rbCommon == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_open_live;
      TextView tvOpenLive = rootView.findViewById(id);
      if (tvOpenLive == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_title;
      // Fetched as a plain View so that a missing include is reported under this id before any
      // nested bind runs.
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // Runs only after the thirteen earlier lookups have succeeded.
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      // The root is cast, not searched; a root of another type throws ClassCastException.
      return new FragmentCreateLiveBinding((LinearLayout) rootView, edMoney, etTitle, immBar,
          ivCover, ivFree, llAddPic, llLiveType, llType, rbClass, rbCommon, tvAdd, tvOpenLive,
          tvType, binding_viewTitle);
    }
    // For example, a missing rb_class leaves id as R.id.rb_class, and the message ends with its
    // package:id/rb_class resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

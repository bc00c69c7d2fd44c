/*
 * View binding for the fragment_publish_video layout, whose ScrollView root holds EditTexts,
 * RadioButtons in a RadioGroup, ImageViews, TextViews and an included toolbar. inflate always
 * inflates unattached and then delegates to bind. bind looks up every required view by id in a
 * fixed order and builds the instance in one step, or throws with the name of the first id it
 * cannot find. The included toolbar is wrapped in its own CommonToolbarBinding, not exposed as a
 * bare view.
 */
package cn.zenrito.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.shortvideo.R;

public final class FragmentPublishVideoBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot, typed as the ScrollView that bind casts it
   * to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioButton cbClass;

  @NonNull
  public final RadioButton cbCommon;

  @NonNull
  public final EditText edMoney;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etTitle;

  /**
   * Looked up as a bare View, so any view type may carry the imm_bar id.
   */
  @NonNull
  public final View immBar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final LinearLayout llEditCover;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvType;

  /**
   * Nested binding built by CommonToolbarBinding.bind on the view with id view_title, giving typed
   * access to the toolbar's own children.
   */
  @NonNull
  public final CommonToolbarBinding viewTitle;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentPublishVideoBinding(@NonNull ScrollView rootView, @NonNull RadioButton cbClass,
      @NonNull RadioButton cbCommon, @NonNull EditText edMoney, @NonNull EditText etDesc,
      @NonNull EditText etTitle, @NonNull View immBar, @NonNull ImageView ivCover,
      @NonNull ImageView ivFree, @NonNull LinearLayout llEditCover, @NonNull RadioGroup rg,
      @NonNull TextView tv, @NonNull TextView tvDraft, @NonNull TextView tvNum,
      @NonNull TextView tvPublish, @NonNull TextView tvType,
      @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.cbClass = cbClass;
    this.cbCommon = cbCommon;
    this.edMoney = edMoney;
    this.etDesc = etDesc;
    this.etTitle = etTitle;
    this.immBar = immBar;
    this.ivCover = ivCover;
    this.ivFree = ivFree;
    this.llEditCover = llEditCover;
    this.rg = rg;
    this.tv = tv;
    this.tvDraft = tvDraft;
    this.tvNum = tvNum;
    this.tvPublish = tvPublish;
    this.tvType = tvType;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params.
   */
  @NonNull
  public static FragmentPublishVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but always false, then adds the view by hand when asked; a
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_publish_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts the inflated root or any view already holding this layout; findViewById searches that
   * view and its descendants.
   */
  @NonNull
  public static FragmentPublishVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so after a break id names the absent view. For
    // example, if cb_class and cb_common exist but ed_money does not, the block is left with id
    // equal to R.id.ed_money.
    missingId: {
      id = R.id.cb_class;
      // Only null is handled by the break; a view with this id that is not a RadioButton fails the
      // cast with ClassCastException instead.
      RadioButton cbClass = (RadioButton) rootView.findViewById(id);
      if (cbClass == null) {
        break missingId;
      }

      id = R.id.cb_common;
      RadioButton cbCommon = (RadioButton) rootView.findViewById(id);
      if (cbCommon == null) {
        break missingId;
      }

      id = R.id.ed_money;
      EditText edMoney = (EditText) rootView.findViewById(id);
      if (edMoney == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = (EditText) rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = (EditText) rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = (ImageView) rootView.findViewById(id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.ll_edit_cover;
      LinearLayout llEditCover = (LinearLayout) rootView.findViewById(id);
      if (llEditCover == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = (RadioGroup) rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_draft;
      TextView tvDraft = (TextView) rootView.findViewById(id);
      if (tvDraft == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = (TextView) rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // Runs only after view_title was found, and the toolbar binding applies its own checks to
      // that subtree.
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      // Casting rootView to ScrollView requires the layout's root to be a ScrollView.
      return new FragmentPublishVideoBinding((ScrollView) rootView, cbClass, cbCommon, edMoney,
          etDesc, etTitle, immBar, ivCover, ivFree, llEditCover, rg, tv, tvDraft, tvNum, tvPublish,
          tvType, binding_viewTitle);
    }
    // Resources.getResourceName returns the full package:type/entry name, so the message shows the
    // id's name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

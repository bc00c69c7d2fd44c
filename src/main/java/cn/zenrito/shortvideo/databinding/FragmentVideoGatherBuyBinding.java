/*
 * View binding for fragment_video_gather_buy: a LinearLayout root holding a ShapeableImageView, a
 * RecyclerView, three TextViews, a bare View and an included toolbar. inflate inflates unattached
 * and hands off to bind. bind resolves the seven required views in declaration order, then either
 * constructs the binding or throws a NullPointerException naming the first missing id.
 */
package cn.zenrito.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.shortvideo.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentVideoGatherBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View; bind checks only that it exists, not its type.
   */
  @NonNull
  public final View immBar;

  /**
   * Material ShapeableImageView; the cast in bind requires the view with this id to be one.
   */
  @NonNull
  public final ShapeableImageView imvCouserHead;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPurchaseCourse;

  @NonNull
  public final TextView tvRmb;

  /**
   * The included toolbar is exposed through CommonToolbarBinding rather than as its root View.
   */
  @NonNull
  public final CommonToolbarBinding viewTitle;

  /**
   * Private, so the only source of instances is bind, after all checks pass.
   */
  private FragmentVideoGatherBuyBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull ShapeableImageView imvCouserHead, @NonNull RecyclerView rvVideoList,
      @NonNull TextView tvPrice, @NonNull TextView tvPurchaseCourse, @NonNull TextView tvRmb,
      @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.imvCouserHead = imvCouserHead;
    this.rvVideoList = rvVideoList;
    this.tvPrice = tvPrice;
    this.tvPurchaseCourse = tvPurchaseCourse;
    this.tvRmb = tvRmb;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentVideoGatherBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoGatherBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_gather_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoGatherBuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if imv_couser_head is absent, the block is left right after the imm_bar check
    // passes, with id still holding R.id.imv_couser_head.
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.imv_couser_head;
      ShapeableImageView imvCouserHead = (ShapeableImageView) rootView.findViewById(id);
      if (imvCouserHead == null) {
        break missingId;
      }

      id = R.id.rv_video_list;
      RecyclerView rvVideoList = (RecyclerView) rootView.findViewById(id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_purchase_course;
      TextView tvPurchaseCourse = (TextView) rootView.findViewById(id);
      if (tvPurchaseCourse == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView tvRmb = (TextView) rootView.findViewById(id);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // Built last, so a failure inside the toolbar's own bind surfaces only after every other
      // view here was found.
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      // Casts the root to LinearLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new FragmentVideoGatherBuyBinding((LinearLayout) rootView, immBar, imvCouserHead,
          rvVideoList, tvPrice, tvPurchaseCourse, tvRmb, binding_viewTitle);
    }
    // Turns the saved id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the fragment_live_video_gather_buy layout. It exposes imm_bar, a
 * ShapeableImageView, the rv_video_list RecyclerView, a TextView, and the included toolbar as a
 * CommonToolbarBinding. bind checks the five ids in that order and builds the toolbar binding only
 * after the other four are found. It throws on the first id absent under the root.
 */
package cn.zenrito.live.databinding;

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
import cn.zenrito.live.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentLiveVideoGatherBuyBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final ShapeableImageView imvUserHead;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final TextView tvPurchaseCourse;

  @NonNull
  public final CommonToolbarBinding viewTitle;

  private FragmentLiveVideoGatherBuyBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull ShapeableImageView imvUserHead, @NonNull RecyclerView rvVideoList,
      @NonNull TextView tvPurchaseCourse, @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.imvUserHead = imvUserHead;
    this.rvVideoList = rvVideoList;
    this.tvPurchaseCourse = tvPurchaseCourse;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveVideoGatherBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params; the caller adds getRoot()
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveVideoGatherBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_video_gather_buy, parent, false);
    if (attachToParent) {
      // parent must be non-null here; attachToParent true with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveVideoGatherBuyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the throw with id naming that view. For example, with
    // tv_purchase_course absent, the message names it and view_title is never searched.
    missingId: {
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

      id = R.id.rv_video_list;
      RecyclerView rvVideoList = rootView.findViewById(id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.tv_purchase_course;
      TextView tvPurchaseCourse = rootView.findViewById(id);
      if (tvPurchaseCourse == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // view_title is looked up last, so its nested checks run only after the other four views are
      // found.
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      // Requires a LinearLayout root because of the cast.
      return new FragmentLiveVideoGatherBuyBinding((LinearLayout) rootView, immBar, imvUserHead,
          rvVideoList, tvPurchaseCourse, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

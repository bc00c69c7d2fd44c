/*
 * Holds typed references to the views of the fragment_mine layout so callers reach them without
 * repeated lookups. The inflate methods build the view tree from that layout, add it to a parent
 * if asked, and pass its root to bind. bind looks up each of the 21 child views by id in a fixed
 * order and calls the private constructor only when all are found. The constructor stores them in
 * final fields. A missing view ends in a NullPointerException naming its resource, and getRoot
 * hands the outer FrameLayout back to the caller.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.views.recycleview.LockableRecycleView;
import cn.zenrito.mine.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and non-null once built, so callers can use the fields without null checks.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is FrameLayout because bind casts the
   * layout root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final ImageView imvMineCustomerService;

  @NonNull
  public final ImageView imvMineNews;

  @NonNull
  public final ImageView imvMineSetting;

  @NonNull
  public final ShapeableImageView imvUserHead;

  @NonNull
  public final ImageView ivAttestStatus;

  @NonNull
  public final ImageView ivAudited;

  @NonNull
  public final LinearLayout llAttestStatus;

  @NonNull
  public final LinearLayout llMyAttention;

  @NonNull
  public final LinearLayout llMyFans;

  @NonNull
  public final LinearLayout llMyLikes;

  @NonNull
  public final LinearLayout llMyWallet;

  @NonNull
  public final LinearLayout llWallet;

  /**
   * Declared as LockableRecycleView, so bind assigns the lookup for R.id.recyclerview to this type
   * without an explicit cast. A view of another class under that id would throw ClassCastException
   * at that assignment.
   */
  @NonNull
  public final LockableRecycleView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView tvAttestStatus;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFouse;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvUserName;

  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull View immBar,
      @NonNull ImageView imvMineCustomerService, @NonNull ImageView imvMineNews,
      @NonNull ImageView imvMineSetting, @NonNull ShapeableImageView imvUserHead,
      @NonNull ImageView ivAttestStatus, @NonNull ImageView ivAudited,
      @NonNull LinearLayout llAttestStatus, @NonNull LinearLayout llMyAttention,
      @NonNull LinearLayout llMyFans, @NonNull LinearLayout llMyLikes,
      @NonNull LinearLayout llMyWallet, @NonNull LinearLayout llWallet,
      @NonNull LockableRecycleView recyclerview, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlUserInfo, @NonNull TextView tvAttestStatus, @NonNull TextView tvFans,
      @NonNull TextView tvFouse, @NonNull TextView tvLikes, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.imvMineCustomerService = imvMineCustomerService;
    this.imvMineNews = imvMineNews;
    this.imvMineSetting = imvMineSetting;
    this.imvUserHead = imvUserHead;
    this.ivAttestStatus = ivAttestStatus;
    this.ivAudited = ivAudited;
    this.llAttestStatus = llAttestStatus;
    this.llMyAttention = llMyAttention;
    this.llMyFans = llMyFans;
    this.llMyLikes = llMyLikes;
    this.llMyWallet = llMyWallet;
    this.llWallet = llWallet;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.rlUserInfo = rlUserInfo;
    this.tvAttestStatus = tvAttestStatus;
    this.tvFans = tvFans;
    this.tvFouse = tvFouse;
    this.tvLikes = tvLikes;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the same root on every call; nothing is inflated again.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root gets no layout params from a parent and is not
   * attached, so the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching. Given a parent, the inflater still
    // builds layout params for root from it. The call also returns the inflated root rather than
    // the parent, and that root is the view bind needs. When attachToParent is true, parent must
    // be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the listed ids, including one inflated elsewhere,
   * because findViewById searches the root and all its descendants. The ids are checked in the
   * order below. For example, if both tv_fans and tv_likes were absent, the exception would name
   * tv_fans, the earlier one.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.imv_mine_customer_service;
      ImageView imvMineCustomerService = rootView.findViewById(id);
      if (imvMineCustomerService == null) {
        break missingId;
      }

      id = R.id.imv_mine_news;
      ImageView imvMineNews = rootView.findViewById(id);
      if (imvMineNews == null) {
        break missingId;
      }

      id = R.id.imv_mine_setting;
      ImageView imvMineSetting = rootView.findViewById(id);
      if (imvMineSetting == null) {
        break missingId;
      }

      id = R.id.imv_user_head;
      ShapeableImageView imvUserHead = rootView.findViewById(id);
      if (imvUserHead == null) {
        break missingId;
      }

      id = R.id.iv_attest_status;
      ImageView ivAttestStatus = rootView.findViewById(id);
      if (ivAttestStatus == null) {
        break missingId;
      }

      id = R.id.iv_audited;
      ImageView ivAudited = rootView.findViewById(id);
      if (ivAudited == null) {
        break missingId;
      }

      id = R.id.ll_attest_status;
      LinearLayout llAttestStatus = rootView.findViewById(id);
      if (llAttestStatus == null) {
        break missingId;
      }

      id = R.id.ll_my_attention;
      LinearLayout llMyAttention = rootView.findViewById(id);
      if (llMyAttention == null) {
        break missingId;
      }

      id = R.id.ll_my_fans;
      LinearLayout llMyFans = rootView.findViewById(id);
      if (llMyFans == null) {
        break missingId;
      }

      id = R.id.ll_my_likes;
      LinearLayout llMyLikes = rootView.findViewById(id);
      if (llMyLikes == null) {
        break missingId;
      }

      id = R.id.ll_my_wallet;
      LinearLayout llMyWallet = rootView.findViewById(id);
      if (llMyWallet == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      LinearLayout llWallet = rootView.findViewById(id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      LockableRecycleView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = rootView.findViewById(id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_attest_status;
      TextView tvAttestStatus = rootView.findViewById(id);
      if (tvAttestStatus == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_fouse;
      TextView tvFouse = rootView.findViewById(id);
      if (tvFouse == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextView tvLikes = rootView.findViewById(id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded. The cast requires the layout root to be a
      // FrameLayout; any other root class throws ClassCastException here, even after every child
      // check passed.
      return new FragmentMineBinding((FrameLayout) rootView, immBar, imvMineCustomerService,
          imvMineNews, imvMineSetting, imvUserHead, ivAttestStatus, ivAudited, llAttestStatus,
          llMyAttention, llMyFans, llMyLikes, llMyWallet, llWallet, recyclerview, refreshLayout,
          rlUserInfo, tvAttestStatus, tvFans, tvFouse, tvLikes, tvUserName);
    }
    // Reached only through a break, so id holds the first absent view's id. getResourceName turns
    // it into the package:type/name form used in the message. This String shares its name with the
    // block label, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

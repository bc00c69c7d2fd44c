/*
 * Wraps one inflated item_live_business layout and holds non-null references to its nineteen child
 * views, so callers look each view up only once. Both inflate overloads end in bind, which
 * resolves every child by resource ID and calls the private constructor only when all of them are
 * found. Otherwise bind throws and names the first ID in its lookup order that is missing. The
 * layout's root must be a FrameLayout, because bind casts it. Every field is final and set once,
 * so a binding always refers to the same views.
 */
package cn.zenrito.live.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.live.R;
import cn.zenrito.views.player.Love;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemLiveBusinessBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose covariant return type gives callers a
   * FrameLayout without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flGoodsInfo;

  @NonNull
  public final ShapeableImageView imvAnchorHead;

  @NonNull
  public final ImageView imvCloseGoods;

  @NonNull
  public final ShapeableImageView imvGoodsPic;

  @NonNull
  public final ImageView imvMoreOpen;

  @NonNull
  public final LinearLayout llAudit;

  @NonNull
  public final LinearLayout llChatView;

  /**
   * findViewById is generic, so the cast to this custom type happens at assignment in bind. A
   * layout that declares another class under love_view fails there with a ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final Love loveView;

  @NonNull
  public final RelativeLayout rlGoodsInfo;

  /**
   * Only the reference is bound here: no adapter or layout manager is set by this class, so the
   * caller must attach them.
   */
  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvFocusOn;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvLeaveUpdate;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVideoLeave;

  @NonNull
  public final TextView tvVisitSupport;

  /**
   * Private so that instances come only from bind, after every argument has been found. Many
   * parameters share a type, so a swapped argument in bind's call would still compile; keep both
   * orders identical.
   */
  private ItemLiveBusinessBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flGoodsInfo,
      @NonNull ShapeableImageView imvAnchorHead, @NonNull ImageView imvCloseGoods,
      @NonNull ShapeableImageView imvGoodsPic, @NonNull ImageView imvMoreOpen,
      @NonNull LinearLayout llAudit, @NonNull LinearLayout llChatView, @NonNull Love loveView,
      @NonNull RelativeLayout rlGoodsInfo, @NonNull RecyclerView rvChatList,
      @NonNull TextView tvAnchorName, @NonNull TextView tvFocusOn, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvLeaveUpdate, @NonNull TextView tvNotice,
      @NonNull TextView tvUserName, @NonNull TextView tvVideoLeave, @NonNull TextView tvVisitSupport) {
    this.rootView = rootView;
    this.flGoodsInfo = flGoodsInfo;
    this.imvAnchorHead = imvAnchorHead;
    this.imvCloseGoods = imvCloseGoods;
    this.imvGoodsPic = imvGoodsPic;
    this.imvMoreOpen = imvMoreOpen;
    this.llAudit = llAudit;
    this.llChatView = llChatView;
    this.loveView = loveView;
    this.rlGoodsInfo = rlGoodsInfo;
    this.rvChatList = rvChatList;
    this.tvAnchorName = tvAnchorName;
    this.tvFocusOn = tvFocusOn;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvLeaveUpdate = tvLeaveUpdate;
    this.tvNotice = tvNotice;
    this.tvUserName = tvUserName;
    this.tvVideoLeave = tvVideoLeave;
    this.tvVisitSupport = tvVisitSupport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no layout parameters are taken from one, and the root is returned detached for
   * the caller to add.
   */
  @NonNull
  public static ItemLiveBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes inflate return the layout's own root rather than the
   * parent, which bind needs for its cast. Attaching happens afterwards by hand, and parent must
   * then be non-null because addView is called on it.
   */
  @NonNull
  public static ItemLiveBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBusinessBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out to the error path. id is reassigned before each lookup, so at
    // the break it holds the ID that failed. For example, if rv_chat_list is absent, the nine
    // lookups before it pass, id equals R.id.rv_chat_list, and the message names it.
    missingId: {
      id = R.id.fl_goods_info;
      FrameLayout flGoodsInfo = rootView.findViewById(id);
      if (flGoodsInfo == null) {
        break missingId;
      }

      id = R.id.imv_anchor_head;
      ShapeableImageView imvAnchorHead = rootView.findViewById(id);
      if (imvAnchorHead == null) {
        break missingId;
      }

      id = R.id.imv_close_goods;
      ImageView imvCloseGoods = rootView.findViewById(id);
      if (imvCloseGoods == null) {
        break missingId;
      }

      id = R.id.imv_goods_pic;
      ShapeableImageView imvGoodsPic = rootView.findViewById(id);
      if (imvGoodsPic == null) {
        break missingId;
      }

      id = R.id.imv_more_open;
      ImageView imvMoreOpen = rootView.findViewById(id);
      if (imvMoreOpen == null) {
        break missingId;
      }

      id = R.id.ll_audit;
      LinearLayout llAudit = rootView.findViewById(id);
      if (llAudit == null) {
        break missingId;
      }

      id = R.id.ll_chat_view;
      LinearLayout llChatView = rootView.findViewById(id);
      if (llChatView == null) {
        break missingId;
      }

      id = R.id.love_view;
      Love loveView = rootView.findViewById(id);
      if (loveView == null) {
        break missingId;
      }

      id = R.id.rl_goods_info;
      RelativeLayout rlGoodsInfo = rootView.findViewById(id);
      if (rlGoodsInfo == null) {
        break missingId;
      }

      id = R.id.rv_chat_list;
      RecyclerView rvChatList = rootView.findViewById(id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = rootView.findViewById(id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_focus_on;
      TextView tvFocusOn = rootView.findViewById(id);
      if (tvFocusOn == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_leave_update;
      TextView tvLeaveUpdate = rootView.findViewById(id);
      if (tvLeaveUpdate == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_video_leave;
      TextView tvVideoLeave = rootView.findViewById(id);
      if (tvVideoLeave == null) {
        break missingId;
      }

      id = R.id.tv_visit_support;
      TextView tvVisitSupport = rootView.findViewById(id);
      if (tvVisitSupport == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded.
      return new ItemLiveBusinessBinding((FrameLayout) rootView, flGoodsInfo, imvAnchorHead,
          imvCloseGoods, imvGoodsPic, imvMoreOpen, llAudit, llChatView, loveView, rlGoodsInfo,
          rvChatList, tvAnchorName, tvFocusOn, tvGoodsName, tvGoodsPrice, tvLeaveUpdate, tvNotice,
          tvUserName, tvVideoLeave, tvVisitSupport);
    }
    // The numeric ID is resolved to its package:type/entry name only on this failure path, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

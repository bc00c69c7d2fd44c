/*
 * Binds the item_play_video layout: a FrameLayout root with a goods info panel, several image
 * views, a player view, a note animation layout, three TextViews and an included menu view.
 * inflate builds the tree and passes it to bind. bind looks up eleven IDs in order. For menu_view
 * it wraps the found view in its own ViewMediaMenuBinding, not a raw view. Any absent ID stops the
 * sequence and throws a NullPointerException naming that ID. Otherwise the private constructor
 * stores every reference.
 */
package cn.zenrito.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.shortvideo.R;
import cn.zenrito.views.animation.beatmusicalnote.MusicalNoteBeatLayout;
import cn.zenrito.views.player.SampleCoverVideo;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemPlayVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flGoodsInfo;

  @NonNull
  public final ImageView imvBottomShadow;

  @NonNull
  public final ImageView imvCloseGoods;

  @NonNull
  public final ShapeableImageView imvGoodsPic;

  @NonNull
  public final ImageView imvPlayerNormal;

  /**
   * Holds a nested binding object, not a view. The views inside the menu are reached through this
   * object's own fields.
   */
  @NonNull
  public final ViewMediaMenuBinding menuView;

  @NonNull
  public final MusicalNoteBeatLayout mnbMusicSpin;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final SampleCoverVideo videoItemPlayer;

  private ItemPlayVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flGoodsInfo,
      @NonNull ImageView imvBottomShadow, @NonNull ImageView imvCloseGoods,
      @NonNull ShapeableImageView imvGoodsPic, @NonNull ImageView imvPlayerNormal,
      @NonNull ViewMediaMenuBinding menuView, @NonNull MusicalNoteBeatLayout mnbMusicSpin,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvVideoTitle, @NonNull SampleCoverVideo videoItemPlayer) {
    this.rootView = rootView;
    this.flGoodsInfo = flGoodsInfo;
    this.imvBottomShadow = imvBottomShadow;
    this.imvCloseGoods = imvCloseGoods;
    this.imvGoodsPic = imvGoodsPic;
    this.imvPlayerNormal = imvPlayerNormal;
    this.menuView = menuView;
    this.mnbMusicSpin = mnbMusicSpin;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvVideoTitle = tvVideoTitle;
    this.videoItemPlayer = videoItemPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent provide layout parameters. The addView
    // below attaches only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves the failing ID in id for the message after
    // the block.
    missingId: {
      id = R.id.fl_goods_info;
      FrameLayout flGoodsInfo = rootView.findViewById(id);
      if (flGoodsInfo == null) {
        break missingId;
      }

      id = R.id.imv_bottom_shadow;
      ImageView imvBottomShadow = rootView.findViewById(id);
      if (imvBottomShadow == null) {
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

      id = R.id.imv_player_normal;
      ImageView imvPlayerNormal = rootView.findViewById(id);
      if (imvPlayerNormal == null) {
        break missingId;
      }

      // Looked up as a plain View so it can be passed to ViewMediaMenuBinding.bind, which applies
      // that layout's own lookups to this subtree.
      id = R.id.menu_view;
      View menuView = rootView.findViewById(id);
      if (menuView == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, and its result, not menuView, is what the
      // constructor receives.
      ViewMediaMenuBinding binding_menuView = ViewMediaMenuBinding.bind(menuView);

      id = R.id.mnb_music_spin;
      MusicalNoteBeatLayout mnbMusicSpin = rootView.findViewById(id);
      if (mnbMusicSpin == null) {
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

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Last lookup. The player must be declared as SampleCoverVideo in the layout, or this
      // assignment fails with ClassCastException.
      id = R.id.video_item_player;
      SampleCoverVideo videoItemPlayer = rootView.findViewById(id);
      if (videoItemPlayer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. binding_menuView is passed in the slot of
      // the menuView field, and the root must be a FrameLayout for the cast.
      return new ItemPlayVideoBinding((FrameLayout) rootView, flGoodsInfo, imvBottomShadow,
          imvCloseGoods, imvGoodsPic, imvPlayerNormal, binding_menuView, mnbMusicSpin, tvGoodsName,
          tvGoodsPrice, tvVideoTitle, videoItemPlayer);
    }
    // Shared failure path. For example, a missing tv_goods_price gives "Missing required view with
    // ID: " followed by that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the course player screen layout. inflate turns the layout
 * into a view tree and hands its root to bind, which looks up each required child by id and builds
 * one holder from the results. The holder's fields are set once in the private constructor. A
 * caller therefore gets either a binding whose view references are all non-null, or an exception
 * naming the first id that was not found.
 */
package cn.zenrito.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.shortvideo.R;
import cn.zenrito.views.player.CoursePlayerVideo;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds direct references to ten child views plus the root; instances come only from bind, because
 * the constructor is private.
 */
public final class ActivityCoursePlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoursePlayerVideo gsVideoPlayer;

  @NonNull
  public final LinearLayout llBuyView;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final LinearLayout llMagicView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCountdownTime;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvPurchaseCourse;

  @NonNull
  public final ViewPager2 vpViewpage2;

  private ActivityCoursePlayerBinding(@NonNull LinearLayout rootView,
      @NonNull CoursePlayerVideo gsVideoPlayer, @NonNull LinearLayout llBuyView,
      @NonNull LinearLayout llCountDown, @NonNull LinearLayout llMagicView,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvCommentCount,
      @NonNull TextView tvCountdownTime, @NonNull TextView tvCoursePrice,
      @NonNull TextView tvPurchaseCourse, @NonNull ViewPager2 vpViewpage2) {
    this.rootView = rootView;
    this.gsVideoPlayer = gsVideoPlayer;
    this.llBuyView = llBuyView;
    this.llCountDown = llCountDown;
    this.llMagicView = llMagicView;
    this.magicIndicator = magicIndicator;
    this.tvCommentCount = tvCommentCount;
    this.tvCountdownTime = tvCountdownTime;
    this.tvCoursePrice = tvCoursePrice;
    this.tvPurchaseCourse = tvPurchaseCourse;
    this.vpViewpage2 = vpViewpage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // left to the next step, so the same bind path runs either way.
    View root = inflater.inflate(R.layout.activity_course_player, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block with id still holding that view's id; the return
    // inside is reached only when all ten views are found, checked in the order listed here.
    missingId: {
      id = R.id.gs_video_player;
      CoursePlayerVideo gsVideoPlayer = rootView.findViewById(id);
      if (gsVideoPlayer == null) {
        break missingId;
      }

      id = R.id.ll_buy_view;
      LinearLayout llBuyView = rootView.findViewById(id);
      if (llBuyView == null) {
        break missingId;
      }

      id = R.id.ll_count_down;
      LinearLayout llCountDown = rootView.findViewById(id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.ll_magic_view;
      LinearLayout llMagicView = rootView.findViewById(id);
      if (llMagicView == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time;
      TextView tvCountdownTime = rootView.findViewById(id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      id = R.id.tv_course_price;
      TextView tvCoursePrice = rootView.findViewById(id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_purchase_course;
      TextView tvPurchaseCourse = rootView.findViewById(id);
      if (tvPurchaseCourse == null) {
        break missingId;
      }

      id = R.id.vp_viewpage2;
      ViewPager2 vpViewpage2 = rootView.findViewById(id);
      if (vpViewpage2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException instead of the
      // missing-view message.
      return new ActivityCoursePlayerBinding((LinearLayout) rootView, gsVideoPlayer, llBuyView,
          llCountDown, llMagicView, magicIndicator, tvCommentCount, tvCountdownTime, tvCoursePrice,
          tvPurchaseCourse, vpViewpage2);
    }
    // Turns the numeric id into its full resource name, in the form package:id/ll_buy_view, so the
    // message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

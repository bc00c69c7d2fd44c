/*
 * Wraps the views of the fragment_course_player layout in one object whose fields are final and
 * set once by the constructor. Both inflate methods build the view tree and pass it to bind. bind
 * looks up each required child by id, throws at the first one that is absent, or else passes all
 * nine children and the root to the private constructor. Callers then use getRoot for the top view
 * and the public fields for the children, with no further lookups.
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
import cn.zenrito.views.player.SampleCoverVideo;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentCoursePlayerBinding implements ViewBinding {
  /**
   * The root handed to bind; private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SampleCoverVideo gsVideoPlayer;

  @NonNull
  public final LinearLayout llBuyView;

  @NonNull
  public final LinearLayout llCountDown;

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

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private FragmentCoursePlayerBinding(@NonNull LinearLayout rootView,
      @NonNull SampleCoverVideo gsVideoPlayer, @NonNull LinearLayout llBuyView,
      @NonNull LinearLayout llCountDown, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvCommentCount, @NonNull TextView tvCountdownTime,
      @NonNull TextView tvCoursePrice, @NonNull TextView tvPurchaseCourse,
      @NonNull ViewPager2 vpViewpage2) {
    this.rootView = rootView;
    this.gsVideoPlayer = gsVideoPlayer;
    this.llBuyView = llBuyView;
    this.llCountDown = llCountDown;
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

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached to
   * one.
   */
  @NonNull
  public static FragmentCoursePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the root's
    // layout attributes without adding the root. The root is added below only when asked. If
    // attachToParent is true, parent must not be null, or addView is called on null.
    View root = inflater.inflate(R.layout.fragment_course_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursePlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the
    // missing view's resource. Reaching the return means all nine children were found.
    missingId: {
      id = R.id.gs_video_player;
      // findViewById searches the root and its descendants, and the result is cast to the declared
      // type. A view with this id but another class fails with ClassCastException instead of
      // breaking out.
      SampleCoverVideo gsVideoPlayer = rootView.findViewById(id);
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

      // The root itself is cast to LinearLayout, so a tree whose top view is another type throws
      // ClassCastException here.
      return new FragmentCoursePlayerBinding((LinearLayout) rootView, gsVideoPlayer, llBuyView,
          llCountDown, magicIndicator, tvCommentCount, tvCountdownTime, tvCoursePrice,
          tvPurchaseCourse, vpViewpage2);
    }
    // Reached only after a break. The id becomes its full resource name in package:type/entry
    // form, so a missing tv_course_price gives a message ending in id/tv_course_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

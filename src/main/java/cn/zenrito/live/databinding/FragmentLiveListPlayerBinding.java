/*
 * Inflates or wraps the fragment_live_list_player layout, whose root is a FrameLayout, and exposes
 * two ImageViews and a ViewPager2. bind finds imv_close, imv_head_shadow and vp_viewpage2 under
 * the root in that order. It throws with the resource name of the first one it cannot find.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.live.R;

public final class FragmentLiveListPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, matching the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView imvHeadShadow;

  @NonNull
  public final ViewPager2 vpViewpage2;

  private FragmentLiveListPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imvClose, @NonNull ImageView imvHeadShadow,
      @NonNull ViewPager2 vpViewpage2) {
    this.rootView = rootView;
    this.imvClose = imvClose;
    this.imvHeadShadow = imvHeadShadow;
    this.vpViewpage2 = vpViewpage2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveListPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveListPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_list_player, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveListPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the view that failed. For
    // example, it names imv_head_shadow when that view is absent, while imv_close has already been
    // found.
    missingId: {
      id = R.id.imv_close;
      ImageView imvClose = rootView.findViewById(id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imv_head_shadow;
      ImageView imvHeadShadow = rootView.findViewById(id);
      if (imvHeadShadow == null) {
        break missingId;
      }

      id = R.id.vp_viewpage2;
      ViewPager2 vpViewpage2 = rootView.findViewById(id);
      if (vpViewpage2 == null) {
        break missingId;
      }

      return new FragmentLiveListPlayerBinding((FrameLayout) rootView, imvClose, imvHeadShadow,
          vpViewpage2);
    }
    // Converts the failed int id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

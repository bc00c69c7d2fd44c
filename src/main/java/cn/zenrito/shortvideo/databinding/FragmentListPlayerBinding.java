/*
 * Binds the four required children of the fragment_list_player layout, whose root is a
 * FrameLayout, into final fields. inflate builds the tree and calls bind. bind either returns a
 * complete instance or throws naming the first view it could not find.
 */
package cn.zenrito.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.shortvideo.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentListPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView imvHeadShadow;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 vpViewpage2;

  private FragmentListPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView imvClose,
      @NonNull ImageView imvHeadShadow, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ViewPager2 vpViewpage2) {
    this.rootView = rootView;
    this.imvClose = imvClose;
    this.imvHeadShadow = imvHeadShadow;
    this.refreshLayout = refreshLayout;
    this.vpViewpage2 = vpViewpage2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is passed, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params without attaching. Attaching follows only on
    // request, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_list_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A missing view breaks out with id set to it, so the error names only the first gap in lookup
    // order.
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.vp_viewpage2;
      ViewPager2 vpViewpage2 = rootView.findViewById(id);
      if (vpViewpage2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new FragmentListPlayerBinding((FrameLayout) rootView, imvClose, imvHeadShadow,
          refreshLayout, vpViewpage2);
    }
    // For a missing refreshLayout, the message ends in id/refreshLayout, taken from the
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

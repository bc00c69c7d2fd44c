/*
 * Inflates or wraps the fragment_live_find_video layout and returns a holder for its tab menu
 * image, a RecyclerView and a ViewPager2. Both inflate overloads funnel into bind, which requires
 * all three ids beneath the root and throws on the first one absent.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.live.R;

public final class FragmentLiveFindVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvTabMenu;

  @NonNull
  public final RecyclerView rvTypesTitle;

  @NonNull
  public final ViewPager2 vpViewpage2;

  private FragmentLiveFindVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvTabMenu, @NonNull RecyclerView rvTypesTitle,
      @NonNull ViewPager2 vpViewpage2) {
    this.rootView = rootView;
    this.imvTabMenu = imvTabMenu;
    this.rvTypesTitle = rvTypesTitle;
    this.vpViewpage2 = vpViewpage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveFindVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveFindVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_find_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveFindVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imv_tab_menu, rv_types_title, vp_viewpage2. If only vp_viewpage2 is
    // missing, the first two succeed, id ends as vp_viewpage2, and the exception names it.
    missingId: {
      id = R.id.imv_tab_menu;
      ImageView imvTabMenu = rootView.findViewById(id);
      if (imvTabMenu == null) {
        break missingId;
      }

      id = R.id.rv_types_title;
      RecyclerView rvTypesTitle = rootView.findViewById(id);
      if (rvTypesTitle == null) {
        break missingId;
      }

      id = R.id.vp_viewpage2;
      ViewPager2 vpViewpage2 = rootView.findViewById(id);
      if (vpViewpage2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new FragmentLiveFindVideoBinding((LinearLayout) rootView, imvTabMenu, rvTypesTitle,
          vpViewpage2);
    }
    // id still holds the value from the failed step, which getResourceName turns into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

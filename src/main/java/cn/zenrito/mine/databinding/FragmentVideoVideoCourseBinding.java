/*
 * Gives typed access to the fragment_video_video_course layout, which has the same three child IDs
 * as the course layout but is inflated from its own resource. inflate creates the view tree and
 * then calls bind. bind resolves imv_tab_menu, rv_types_title and vp_viewpage2 in order and passes
 * them with the root to the private constructor. All fields are final and non-null, and a missing
 * child stops construction with an exception.
 */
package cn.zenrito.mine.databinding;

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

import cn.zenrito.mine.R;

/**
 * @see #inflate(LayoutInflater) Use the inflate(...) static method to get an instance of this class.
 * @see #bind(View) Use the bind(...) static method to get an instance of this class.
 */
public final class FragmentVideoVideoCourseBinding implements ViewBinding {
  /**
   * Layout root exposed by getRoot. It must be a LinearLayout or the cast in bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvTabMenu;

  @NonNull
  public final RecyclerView rvTypesTitle;

  @NonNull
  public final ViewPager2 vpViewpage2;

  /**
   * Private; instances exist only after bind has found all three views.
   */
  private FragmentVideoVideoCourseBinding(@NonNull LinearLayout rootView,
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
  public static FragmentVideoVideoCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root remains detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoVideoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root itself is returned for bind. A requested attach
    // is done by hand next, and it fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_video_video_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoVideoCourseBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports its resource name.
    int id;
    // id is assigned before each lookup, so a break carries the failing ID out of the block. Order
    // matters for the report: with imv_tab_menu and vp_viewpage2 both absent, imv_tab_menu is the
    // one named.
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

      return new FragmentVideoVideoCourseBinding((LinearLayout) rootView, imvTabMenu, rvTypesTitle,
          vpViewpage2);
    }
    // Reached only by a break. It turns the integer ID into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

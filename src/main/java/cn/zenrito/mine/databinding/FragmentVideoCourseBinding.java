/*
 * Gives typed access to the three child views of the fragment_video_course layout. inflate
 * produces the view tree and passes its root to bind, while bind can also wrap a tree inflated
 * elsewhere. bind looks up imv_tab_menu, rv_types_title and vp_viewpage2 in that order and builds
 * the instance through the private constructor, so every field is final and non-null. A missing
 * child makes bind throw instead of returning.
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
public final class FragmentVideoCourseBinding implements ViewBinding {
  /**
   * Root view for getRoot. bind casts to LinearLayout, so the layout must have that type at its
   * top.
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
   * Private; bind is the only caller, and it calls only after all three lookups succeed.
   */
  private FragmentVideoCourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvTabMenu,
      @NonNull RecyclerView rvTypesTitle, @NonNull ViewPager2 vpViewpage2) {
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
  public static FragmentVideoCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left detached, and the inflater has no container from which
    // to take layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind requires. An attach,
    // when requested, is done next by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCourseBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports its resource name.
    int id;
    // id is set before each findViewById, so when a lookup returns null the break leaves that ID
    // in place. If rv_types_title and vp_viewpage2 are both missing, rv_types_title is reported
    // because it is checked first.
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

      return new FragmentVideoCourseBinding((LinearLayout) rootView, imvTabMenu, rvTypesTitle,
          vpViewpage2);
    }
    // Converts the integer ID into a package:type/entry name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

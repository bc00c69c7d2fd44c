/*
 * Binds the like page fragment layout: an imm_bar view, a tab menu image, a RecyclerView of type
 * titles, an included toolbar and a ViewPager2. inflate inflates the layout and passes its root to
 * bind. bind searches that root for five ids in declaration order and either builds a binding
 * holding all of them or throws naming the first id that has no view.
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

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.mine.R;

public final class FragmentLikePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final ImageView imvTabMenu;

  @NonNull
  public final RecyclerView rvTypesTitle;

  @NonNull
  public final CommonToolbarBinding viewTitle;

  @NonNull
  public final ViewPager2 vpViewpage2;

  private FragmentLikePageBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull ImageView imvTabMenu, @NonNull RecyclerView rvTypesTitle,
      @NonNull CommonToolbarBinding viewTitle, @NonNull ViewPager2 vpViewpage2) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.imvTabMenu = imvTabMenu;
    this.rvTypesTitle = rvTypesTitle;
    this.viewTitle = viewTitle;
    this.vpViewpage2 = vpViewpage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. When attachToParent is true the
    // root is added to it afterwards, so the parent must not be null then.
    View root = inflater.inflate(R.layout.fragment_like_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikePageBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Each step writes the id it is about to look up before searching, so a break leaves id
    // pointing at the failing view. For example, with vp_viewpage2 absent, the four earlier
    // lookups succeed and the exception names vp_viewpage2.
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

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

      id = R.id.view_title;
      View viewtitle1 = rootView.findViewById(id);
      if (viewtitle1 == null) {
        break missingId;
      }
      // The toolbar binding is built from the view_title subtree before the last lookup, so its
      // own child lookups run first.
      CommonToolbarBinding viewTitle = CommonToolbarBinding.bind(viewtitle1);

      id = R.id.vp_viewpage2;
      ViewPager2 vpViewpage2 = rootView.findViewById(id);
      if (vpViewpage2 == null) {
        break missingId;
      }

      // All five views were found by this point, and the root must itself be a LinearLayout for
      // the cast to succeed.
      return new FragmentLikePageBinding((LinearLayout) rootView, immBar, imvTabMenu, rvTypesTitle,
          viewTitle, vpViewpage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

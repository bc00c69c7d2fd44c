/*
 * Holds direct references to the views of the fragment_video_page layout, so callers do not look
 * them up by id. Both inflate overloads build the layout and pass its root to bind. bind finds the
 * nine child views in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. Every view field is final and set once in the private constructor.
 */
package cn.zenrito.shortvideo.databinding;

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

import cn.zenrito.base.views.TitleBar;
import cn.zenrito.shortvideo.R;

public final class FragmentVideoPageBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to LinearLayout, so a layout with
   * another top element fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final ImageView ivVideoSearch;

  @NonNull
  public final ImageView ivVideoTypeMenu;

  @NonNull
  public final LinearLayout llTypeTitle;

  @NonNull
  public final RecyclerView rvTypesTitle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 vpViewpage2;

  private FragmentVideoPageBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull ImageView ivPublish, @NonNull ImageView ivVideoSearch,
      @NonNull ImageView ivVideoTypeMenu, @NonNull LinearLayout llTypeTitle,
      @NonNull RecyclerView rvTypesTitle, @NonNull TitleBar titleBar, @NonNull View viewLine,
      @NonNull ViewPager2 vpViewpage2) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.ivPublish = ivPublish;
    this.ivVideoSearch = ivVideoSearch;
    this.ivVideoTypeMenu = ivVideoTypeMenu;
    this.llTypeTitle = llTypeTitle;
    this.rvTypesTitle = rvTypesTitle;
    this.titleBar = titleBar;
    this.viewLine = viewLine;
    this.vpViewpage2 = vpViewpage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes get no params from a container, and the view
    // comes back unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflate can build layout params for the root. Attach stays
    // false because inflate would otherwise return the parent instead of the layout root, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.fragment_video_page, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the failed view. For
    // example, if imm_bar is found but iv_publish is not, id holds R.id.iv_publish when the throw
    // below runs.
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      ImageView ivPublish = (ImageView) rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.iv_video_search;
      ImageView ivVideoSearch = (ImageView) rootView.findViewById(id);
      if (ivVideoSearch == null) {
        break missingId;
      }

      id = R.id.iv_video_type_menu;
      ImageView ivVideoTypeMenu = (ImageView) rootView.findViewById(id);
      if (ivVideoTypeMenu == null) {
        break missingId;
      }

      id = R.id.ll_type_title;
      LinearLayout llTypeTitle = (LinearLayout) rootView.findViewById(id);
      if (llTypeTitle == null) {
        break missingId;
      }

      id = R.id.rv_types_title;
      RecyclerView rvTypesTitle = (RecyclerView) rootView.findViewById(id);
      if (rvTypesTitle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vp_viewpage2;
      ViewPager2 vpViewpage2 = (ViewPager2) rootView.findViewById(id);
      if (vpViewpage2 == null) {
        break missingId;
      }

      return new FragmentVideoPageBinding((LinearLayout) rootView, immBar, ivPublish, ivVideoSearch,
          ivVideoTypeMenu, llTypeTitle, rvTypesTitle, titleBar, viewLine, vpViewpage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

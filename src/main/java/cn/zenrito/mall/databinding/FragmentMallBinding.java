/*
 * Binds the fragment_mall layout, whose root is a SmartRefreshLayout, to typed fields, four of
 * which are nested bindings for sub-layouts found by id. inflate builds the tree and passes its
 * root to bind. bind walks the ids in a fixed order, wraps each sub-layout view in its own binding
 * class, and gives everything to the private constructor. rootView and refreshLayout end up as the
 * same object, the root passed in.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.mall.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding class for {@link R.layout#fragment_mall} */
public final class FragmentMallBinding implements ViewBinding {

  /**
   * Typed SmartRefreshLayout because bind casts the root it is given to that class; getRoot
   * returns this field.
   */
  @NonNull private final SmartRefreshLayout rootView;

  /** {@link R.id#app_bar} */
  @NonNull public final AppBarLayout appBar;

  /** {@link R.id#imm_bar} */
  @NonNull public final View immBar;

  /** {@link R.id#refreshLayout} */
  @NonNull public final SmartRefreshLayout refreshLayout;

  /** {@link R.id#rv_types_title} */
  @NonNull public final RecyclerView rvTypesTitle;

  /** {@link R.id#title_view} */
  @NonNull public final ViewMallSearchBinding titleView;

  /** {@link R.id#toolbar_layout} */
  @NonNull public final CollapsingToolbarLayout toolbarLayout;

  /** {@link R.id#view_banner} */
  @NonNull public final ViewMallBannerBinding viewBanner;

  /** {@link R.id#view_find_stuff} */
  @NonNull public final ViewMallFindStuffBinding viewFindStuff;

  /** {@link R.id#view_placeholder} */
  @NonNull public final View viewPlaceholder;

  /** {@link R.id#view_recommend} */
  @NonNull public final ViewMallTabBinding viewRecommend;

  /** {@link R.id#vp2_pages} */
  @NonNull public final ViewPager2 vp2Pages;

  /**
   * Receives the root twice, as rootView and as refreshLayout. titleView, viewBanner,
   * viewFindStuff and viewRecommend arrive already wrapped in their binding types rather than as
   * raw views.
   */
  private FragmentMallBinding(@NonNull SmartRefreshLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View immBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvTypesTitle, @NonNull ViewMallSearchBinding titleView,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ViewMallBannerBinding viewBanner,
      @NonNull ViewMallFindStuffBinding viewFindStuff, @NonNull View viewPlaceholder,
      @NonNull ViewMallTabBinding viewRecommend, @NonNull ViewPager2 vp2Pages) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.immBar = immBar;
    this.refreshLayout = refreshLayout;
    this.rvTypesTitle = rvTypesTitle;
    this.titleView = titleView;
    this.toolbarLayout = toolbarLayout;
    this.viewBanner = viewBanner;
    this.viewFindStuff = viewFindStuff;
    this.viewPlaceholder = viewPlaceholder;
    this.viewRecommend = viewRecommend;
    this.vp2Pages = vp2Pages;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params; attaching is done by addView when
    // requested, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed one it still names the id that was not found.
    int id;
    missingId: {
      // app_bar and imm_bar are looked up before the root cast below. A tree missing either of
      // them therefore fails with the missing-id message, even if its root is also of the wrong
      // class.
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      // The refreshLayout field is filled from the root itself, not from a lookup, so no id is
      // searched and no null check applies. A root of another class throws ClassCastException
      // here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_types_title;
      RecyclerView rvTypesTitle = (RecyclerView) rootView.findViewById(id);
      if (rvTypesTitle == null) {
        break missingId;
      }

      id = R.id.title_view;
      // title_view is found as a plain View and then converted by ViewMallSearchBinding.bind. The
      // same two steps follow for view_banner, view_find_stuff and view_recommend, each with its
      // own binding class.
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      ViewMallSearchBinding binding_titleView = ViewMallSearchBinding.bind(titleView);

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.view_banner;
      View viewBanner = rootView.findViewById(id);
      if (viewBanner == null) {
        break missingId;
      }
      ViewMallBannerBinding binding_viewBanner = ViewMallBannerBinding.bind(viewBanner);

      id = R.id.view_find_stuff;
      View viewFindStuff = rootView.findViewById(id);
      if (viewFindStuff == null) {
        break missingId;
      }
      ViewMallFindStuffBinding binding_viewFindStuff = ViewMallFindStuffBinding.bind(viewFindStuff);

      id = R.id.view_placeholder;
      // view_placeholder stays a plain View with no cast and no nested binding, unlike the
      // neighbouring sub-layout ids.
      View viewPlaceholder = rootView.findViewById(id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      id = R.id.view_recommend;
      View viewRecommend = rootView.findViewById(id);
      if (viewRecommend == null) {
        break missingId;
      }
      ViewMallTabBinding binding_viewRecommend = ViewMallTabBinding.bind(viewRecommend);

      id = R.id.vp2_pages;
      // Last lookup; the cast requires the view with this id to be a ViewPager2 or a subclass of
      // it.
      ViewPager2 vp2Pages = (ViewPager2) rootView.findViewById(id);
      if (vp2Pages == null) {
        break missingId;
      }

      // Reached only when all ten id lookups succeed. The root is cast once more here, and that
      // cast matches the one already made for refreshLayout.
      return new FragmentMallBinding((SmartRefreshLayout) rootView, appBar, immBar, refreshLayout,
          rvTypesTitle, binding_titleView, toolbarLayout, binding_viewBanner,
          binding_viewFindStuff, viewPlaceholder, binding_viewRecommend, vp2Pages);
    }
    // Builds the message from the id still held after the failed lookup. For example, a tree
    // without view_banner passes the first five lookups and is reported as missing id/view_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_home layout, whose root is a SmartRefreshLayout, through
 * fourteen public fields, two of them bindings for included layouts. Inflation always goes through
 * bind. bind looks up each id in turn inside a labelled block and stops at the first one missing,
 * putting its resource name into a NullPointerException message. The root view is held twice:
 * privately as rootView for getRoot, and publicly as refreshLayout, because the refresh container
 * is the root itself and not a child found by id.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.home.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View immBar;

  @NonNull
  public final ImageView imvRecommendBanner;

  /**
   * Refers to the same object as rootView, but is exposed as a public field, whereas rootView is
   * reachable only through getRoot.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFunctionEntranceList;

  @NonNull
  public final RecyclerView rvPreferredCourse;

  @NonNull
  public final RecyclerView rvPreferredCourseIndex;

  @NonNull
  public final RecyclerView rvTypesTitle;

  @NonNull
  public final ViewHomeSearchBinding titleView;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewFlipper vfHeatAds;

  @NonNull
  public final ViewHomeBannerBinding viewBanner;

  @NonNull
  public final View viewPlaceholder;

  @NonNull
  public final ViewPager2 vp2Pages;

  private FragmentHomeBinding(@NonNull SmartRefreshLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View immBar, @NonNull ImageView imvRecommendBanner,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvFunctionEntranceList,
      @NonNull RecyclerView rvPreferredCourse, @NonNull RecyclerView rvPreferredCourseIndex,
      @NonNull RecyclerView rvTypesTitle, @NonNull ViewHomeSearchBinding titleView,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ViewFlipper vfHeatAds,
      @NonNull ViewHomeBannerBinding viewBanner, @NonNull View viewPlaceholder,
      @NonNull ViewPager2 vp2Pages) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.immBar = immBar;
    this.imvRecommendBanner = imvRecommendBanner;
    this.refreshLayout = refreshLayout;
    this.rvFunctionEntranceList = rvFunctionEntranceList;
    this.rvPreferredCourse = rvPreferredCourse;
    this.rvPreferredCourseIndex = rvPreferredCourseIndex;
    this.rvTypesTitle = rvTypesTitle;
    this.titleView = titleView;
    this.toolbarLayout = toolbarLayout;
    this.vfHeatAds = vfHeatAds;
    this.viewBanner = viewBanner;
    this.viewPlaceholder = viewPlaceholder;
    this.vp2Pages = vp2Pages;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching is done by the addView below,
    // which requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is updated before each one, so the first absent
      // view decides the error. For example, if app_bar exists but imm_bar does not, the exception
      // names imm_bar and the later ids are never checked.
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

      id = R.id.imv_recommend_banner;
      ImageView imvRecommendBanner = (ImageView) rootView.findViewById(id);
      if (imvRecommendBanner == null) {
        break missingId;
      }

      // The refresh layout has no lookup because it is the root itself, so there is no id to
      // check. A root of another type throws ClassCastException here instead.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_function_entrance_list;
      RecyclerView rvFunctionEntranceList = (RecyclerView) rootView.findViewById(id);
      if (rvFunctionEntranceList == null) {
        break missingId;
      }

      id = R.id.rv_preferred_course;
      RecyclerView rvPreferredCourse = (RecyclerView) rootView.findViewById(id);
      if (rvPreferredCourse == null) {
        break missingId;
      }

      id = R.id.rv_preferred_course_index;
      RecyclerView rvPreferredCourseIndex = (RecyclerView) rootView.findViewById(id);
      if (rvPreferredCourseIndex == null) {
        break missingId;
      }

      id = R.id.rv_types_title;
      RecyclerView rvTypesTitle = (RecyclerView) rootView.findViewById(id);
      if (rvTypesTitle == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      // Only the presence of the include's root is checked by this method; the root is then handed
      // to ViewHomeSearchBinding.bind to wrap the views inside it.
      ViewHomeSearchBinding binding_titleView = ViewHomeSearchBinding.bind(titleView);

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.vf_heat_ads;
      ViewFlipper vfHeatAds = (ViewFlipper) rootView.findViewById(id);
      if (vfHeatAds == null) {
        break missingId;
      }

      id = R.id.view_banner;
      View viewBanner = rootView.findViewById(id);
      if (viewBanner == null) {
        break missingId;
      }
      // Follows the same two steps as titleView: find the include's root by id, then wrap it in
      // its own binding.
      ViewHomeBannerBinding binding_viewBanner = ViewHomeBannerBinding.bind(viewBanner);

      id = R.id.view_placeholder;
      View viewPlaceholder = rootView.findViewById(id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      id = R.id.vp2_pages;
      ViewPager2 vp2Pages = (ViewPager2) rootView.findViewById(id);
      if (vp2Pages == null) {
        break missingId;
      }

      return new FragmentHomeBinding((SmartRefreshLayout) rootView, appBar, immBar,
          imvRecommendBanner, refreshLayout, rvFunctionEntranceList, rvPreferredCourse,
          rvPreferredCourseIndex, rvTypesTitle, binding_titleView, toolbarLayout, vfHeatAds,
          binding_viewBanner, viewPlaceholder, vp2Pages);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

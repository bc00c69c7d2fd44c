/*
 * Gives typed access to the course detail fragment layout, which scrolls inside a
 * NestedScrollView. It holds three containers, three lists, two titles and one included detail
 * view. inflate builds the tree and passes its root to bind. bind looks up each view by id in a
 * fixed order and wraps the include's root in its own binding. A complete tree yields a holder
 * with every reference set; the first missing id ends the lookups and raises an exception that
 * names it.
 */
package cn.zenrito.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.shortvideo.R;

/**
 * Holds nine child references plus the root; only bind creates instances, since the constructor is
 * private.
 */
public final class FragmentCourseDetialBinding implements ViewBinding {
  /**
   * The layout root is a NestedScrollView, which getRoot returns and bind casts to.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llChildSet;

  @NonNull
  public final LinearLayout llGoodsList;

  @NonNull
  public final LinearLayout llRecommendCourse;

  @NonNull
  public final RecyclerView rvCourseGoods;

  @NonNull
  public final RecyclerView rvCourseRelated;

  @NonNull
  public final RecyclerView rvCourseSet;

  @NonNull
  public final TextView tvChildTitle;

  @NonNull
  public final TextView tvRecommednTitle;

  /**
   * Binding of the included course detail view; its own views are reached through this object.
   */
  @NonNull
  public final ViewCourseDetialBinding viewCourseDetial;

  private FragmentCourseDetialBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llChildSet, @NonNull LinearLayout llGoodsList,
      @NonNull LinearLayout llRecommendCourse, @NonNull RecyclerView rvCourseGoods,
      @NonNull RecyclerView rvCourseRelated, @NonNull RecyclerView rvCourseSet,
      @NonNull TextView tvChildTitle, @NonNull TextView tvRecommednTitle,
      @NonNull ViewCourseDetialBinding viewCourseDetial) {
    this.rootView = rootView;
    this.llChildSet = llChildSet;
    this.llGoodsList = llGoodsList;
    this.llRecommendCourse = llRecommendCourse;
    this.rvCourseGoods = rvCourseGoods;
    this.rvCourseRelated = rvCourseRelated;
    this.rvCourseSet = rvCourseSet;
    this.tvChildTitle = tvChildTitle;
    this.tvRecommednTitle = tvRecommednTitle;
    this.viewCourseDetial = viewCourseDetial;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDetialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is a separate step below.
    View root = inflater.inflate(R.layout.fragment_course_detial, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, or the next call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDetialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order written and stop at the first miss. For example, if rv_course_set
    // is absent, the three containers and the first two lists are found, id ends as
    // R.id.rv_course_set, and the exception names it.
    missingId: {
      id = R.id.ll_child_set;
      LinearLayout llChildSet = rootView.findViewById(id);
      if (llChildSet == null) {
        break missingId;
      }

      id = R.id.ll_goods_list;
      LinearLayout llGoodsList = rootView.findViewById(id);
      if (llGoodsList == null) {
        break missingId;
      }

      id = R.id.ll_recommend_course;
      LinearLayout llRecommendCourse = rootView.findViewById(id);
      if (llRecommendCourse == null) {
        break missingId;
      }

      id = R.id.rv_course_goods;
      RecyclerView rvCourseGoods = rootView.findViewById(id);
      if (rvCourseGoods == null) {
        break missingId;
      }

      id = R.id.rv_course_related;
      RecyclerView rvCourseRelated = rootView.findViewById(id);
      if (rvCourseRelated == null) {
        break missingId;
      }

      id = R.id.rv_course_set;
      RecyclerView rvCourseSet = rootView.findViewById(id);
      if (rvCourseSet == null) {
        break missingId;
      }

      id = R.id.tv_child_title;
      TextView tvChildTitle = rootView.findViewById(id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommedn_title;
      TextView tvRecommednTitle = rootView.findViewById(id);
      if (tvRecommednTitle == null) {
        break missingId;
      }

      id = R.id.view_course_detial;
      // Fetched as a plain View, because only the include's root is needed to build its binding.
      View viewCourseDetial = rootView.findViewById(id);
      if (viewCourseDetial == null) {
        break missingId;
      }
      // Built only after the include's root is confirmed non-null, so the nested bind never gets a
      // null view.
      ViewCourseDetialBinding binding_viewCourseDetial = ViewCourseDetialBinding.bind(viewCourseDetial);

      // The cast requires the layout's root to be a NestedScrollView; any other root throws a
      // ClassCastException here.
      return new FragmentCourseDetialBinding((NestedScrollView) rootView, llChildSet, llGoodsList,
          llRecommendCourse, rvCourseGoods, rvCourseRelated, rvCourseSet, tvChildTitle,
          tvRecommednTitle, binding_viewCourseDetial);
    }
    // Turns the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

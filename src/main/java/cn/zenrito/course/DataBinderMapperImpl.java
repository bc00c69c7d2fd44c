/*
 * Resolves a layout resource id and the root view's tag to the matching course binding class.
 * getDataBinder first turns the resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root's tag against the expected "layout/<name>_0"
 * string before building the binding; getLayoutId runs the reverse lookup from tag to resource id.
 * Ids not listed here give null or 0, and collectDependencies returns the mappers of the modules
 * this one builds on.
 */
package cn.zenrito.course;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.zenrito.course.databinding.FragmentLiveCourseBindingImpl;
import cn.zenrito.course.databinding.FragmentLiveCourseListBindingImpl;
import cn.zenrito.course.databinding.FragmentPopularScienceCourseListBindingImpl;
import cn.zenrito.course.databinding.FragmentPopularSciencePageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the course package's data-binding layouts (the two course pages and their lists) to their
 * binding classes, as the data-binding build generates it; androidx.databinding.DataBinderMapperImpl
 * adds it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks
   * a layout that is not listed here.
   */
  private static final int LAYOUT_FRAGMENTLIVECOURSE = 1;

  private static final int LAYOUT_FRAGMENTLIVECOURSELIST = 2;

  private static final int LAYOUT_FRAGMENTPOPULARSCIENCECOURSELIST = 3;

  private static final int LAYOUT_FRAGMENTPOPULARSCIENCEPAGE = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_course, LAYOUT_FRAGMENTLIVECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_course_list, LAYOUT_FRAGMENTLIVECOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popular_science_course_list, LAYOUT_FRAGMENTPOPULARSCIENCECOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popular_science_page, LAYOUT_FRAGMENTPOPULARSCIENCEPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.fragment_live_course maps to 1, while a layout id from another module
    // maps to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag is treated as an error rather than as an unknown layout, so it throws instead
      // of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLIVECOURSE: {
          // The tag must match exactly; a listed layout whose root carries any other tag throws
          // IllegalArgumentException instead of returning null.
          if ("layout/fragment_live_course_0".equals(tag)) {
            return new FragmentLiveCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVECOURSELIST: {
          if ("layout/fragment_live_course_list_0".equals(tag)) {
            return new FragmentLiveCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPULARSCIENCECOURSELIST: {
          if ("layout/fragment_popular_science_course_list_0".equals(tag)) {
            return new FragmentPopularScienceCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popular_science_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPULARSCIENCEPAGE: {
          if ("layout/fragment_popular_science_page_0".equals(tag)) {
            return new FragmentPopularSciencePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popular_science_page is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No listed layout has a case for a view array, so a listed id still yields null here; only a
    // null tag on the first view throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Tags from outside this module map to 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, the "_all" key, is known; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the seven mappers added below, so a caller can also reach their layouts
    // through this mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.zenrito.base.DataBinderMapperImpl());
    result.add(new cn.zenrito.common.DataBinderMapperImpl());
    result.add(new cn.zenrito.mqtt.DataBinderMapperImpl());
    result.add(new cn.zenrito.okhttp.DataBinderMapperImpl());
    result.add(new cn.zenrito.provider.DataBinderMapperImpl());
    result.add(new cn.zenrito.resources.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * These keys must match the tags checked in getDataBinder. Adding a layout means updating this
     * map, INTERNAL_LAYOUT_ID_LOOKUP, the constants and the switch together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_live_course_0", R.layout.fragment_live_course);
      sKeys.put("layout/fragment_live_course_list_0", R.layout.fragment_live_course_list);
      sKeys.put("layout/fragment_popular_science_course_list_0", R.layout.fragment_popular_science_course_list);
      sKeys.put("layout/fragment_popular_science_page_0", R.layout.fragment_popular_science_page);
    }
  }
}

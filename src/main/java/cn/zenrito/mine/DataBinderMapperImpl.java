/*
 * Resolves this module's data-binding layouts. getDataBinder turns a layout resource id into a
 * small local id, checks the root view's tag and builds the matching binding. getLayoutId maps a
 * tag string back to a resource id. Layouts not listed here give null or 0, and
 * collectDependencies names the mappers of the other modules that handle the rest.
 */
package cn.zenrito.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.zenrito.mine.databinding.ActivityFansBindingImpl;
import cn.zenrito.mine.databinding.ActivityFocusBindingImpl;
import cn.zenrito.mine.databinding.ActivityTestBindingImpl;
import cn.zenrito.mine.databinding.FragmentMineArticleListBindingImpl;
import cn.zenrito.mine.databinding.FragmentMineAudioListBindingImpl;
import cn.zenrito.mine.databinding.ItemMineAudioPopularScienceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the mine package's data-binding layouts (fans, follows, the test page, an expert's audio and
 * article lists, the audio row) to their binding classes, as the data-binding build generates it;
 * androidx.databinding.DataBinderMapperImpl adds it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stands for a
   * layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYFANS = 1;

  private static final int LAYOUT_ACTIVITYFOCUS = 2;

  private static final int LAYOUT_ACTIVITYTEST = 3;

  private static final int LAYOUT_FRAGMENTMINEARTICLELIST = 4;

  private static final int LAYOUT_FRAGMENTMINEAUDIOLIST = 5;

  private static final int LAYOUT_ITEMMINEAUDIOPOPULARSCIENCE = 6;

  /**
   * Sized for the six layouts put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fans, LAYOUT_ACTIVITYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_focus, LAYOUT_ACTIVITYFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_article_list, LAYOUT_FRAGMENTMINEARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_audio_list, LAYOUT_FRAGMENTMINEAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_audio_popular_science, LAYOUT_ITEMMINEAUDIOPOPULARSCIENCE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_focus maps to 2 and picks the second case. An id from another
    // module maps to 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The binding is chosen by the root view's tag, so an untagged view is rejected outright
      // rather than guessed.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its layout and throws on any other. A view carrying a
      // different tag under this layout id therefore fails loudly.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFANS: {
          if("layout/activity_fans_0".equals(tag)) {
            return new ActivityFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOCUS: {
          if("layout/activity_focus_0".equals(tag)) {
            return new ActivityFocusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_focus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEARTICLELIST: {
          if("layout/fragment_mine_article_list_0".equals(tag)) {
            return new FragmentMineArticleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_article_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEAUDIOLIST: {
          if("layout/fragment_mine_audio_list_0".equals(tag)) {
            return new FragmentMineAudioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_audio_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEAUDIOPOPULARSCIENCE: {
          // The layout is item_audio_popular_science under a second name (res/values/layouts.xml), so
          // the row carries that layout's tag.
          if("layout/item_audio_popular_science_0".equals(tag)) {
            return new ItemMineAudioPopularScienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_audio_popular_science is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the layout, so another mapper can be
    // asked.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts is handled as a multi-root binding, so the array form always returns
    // null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds five tags. An unknown tag gives null from the map and 0 from this method.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only local id 0, "_all", is registered; any other id gives null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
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
     * Kept in a nested class so the map is built only when getLayoutId first reads it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_fans_0", R.layout.activity_fans);
      sKeys.put("layout/activity_focus_0", R.layout.activity_focus);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/fragment_mine_article_list_0", R.layout.fragment_mine_article_list);
      sKeys.put("layout/fragment_mine_audio_list_0", R.layout.fragment_mine_audio_list);
    }
  }
}

/*
 * Connects five layouts to their data binding classes. A layout resource ID is first reduced to a
 * small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then checked against
 * the expected "layout/<name>_0" string before the matching binding is built. getLayoutId goes the
 * other way, from tag to layout ID, and the static tables are filled once in static initializers.
 */
package cn.zenrito.shortvideo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.zenrito.shortvideo.databinding.FragmentArticleListBindingImpl;
import cn.zenrito.shortvideo.databinding.FragmentAudioListBindingImpl;
import cn.zenrito.shortvideo.databinding.FragmentPopularScienceClassifyPageBindingImpl;
import cn.zenrito.shortvideo.databinding.FragmentVideoListBindingImpl;
import cn.zenrito.shortvideo.databinding.ItemAudioPopularScienceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * "not one of these layouts".
   */
  private static final int LAYOUT_FRAGMENTARTICLELIST = 1;

  private static final int LAYOUT_FRAGMENTAUDIOLIST = 2;

  private static final int LAYOUT_FRAGMENTPOPULARSCIENCECLASSIFYPAGE = 3;

  private static final int LAYOUT_FRAGMENTVIDEOLIST = 4;

  private static final int LAYOUT_ITEMAUDIOPOPULARSCIENCE = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_list, LAYOUT_FRAGMENTARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_list, LAYOUT_FRAGMENTAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popular_science_classify_page, LAYOUT_FRAGMENTPOPULARSCIENCECLASSIFYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_list, LAYOUT_FRAGMENTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_popular_science, LAYOUT_ITEMAUDIOPOPULARSCIENCE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_audio_list maps to 2. A layout not registered here maps to 0,
    // skips the block, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view for a known layout must carry a tag; without one, a RuntimeException is thrown
      // before any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTARTICLELIST: {
          // Each case accepts only the exact expected tag. For fragment_article_list, a tag such
          // as "layout/fragment_article_list_1" throws IllegalArgumentException, and the message
          // shows the value received.
          if("layout/fragment_article_list_0".equals(tag)) {
            return new FragmentArticleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIOLIST: {
          if("layout/fragment_audio_list_0".equals(tag)) {
            return new FragmentAudioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPULARSCIENCECLASSIFYPAGE: {
          if("layout/fragment_popular_science_classify_page_0".equals(tag)) {
            return new FragmentPopularScienceClassifyPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popular_science_classify_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOLIST: {
          if("layout/fragment_video_list_0".equals(tag)) {
            return new FragmentVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOPOPULARSCIENCE: {
          if("layout/item_audio_popular_science_0".equals(tag)) {
            return new ItemAudioPopularScienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_popular_science is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layouts, since every known local constant returns or throws inside
    // its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This multi-view form never builds a binding. It returns null for empty input and for every
    // layout, and throws only when a known layout's first view has no tag.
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
    // Example: "layout/fragment_video_list_0" gives R.layout.fragment_video_list. Any other tag
    // gives 0, as does null above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns "_all" for 0 and null for any other ID, since SparseArray.get returns null for
    // missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds the base adapters mapper plus six mappers from other cn.zenrito packages, which
    // matches the initial capacity of 7.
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

  /**
   * Nested holder classes build their tables only when their sKeys is first used, separately from
   * the outer class's static block.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      // Keys must match the tags tested in getDataBinder, so a tag maps to the same layout that
      // getDataBinder expects it on.
      sKeys.put("layout/fragment_article_list_0", R.layout.fragment_article_list);
      sKeys.put("layout/fragment_audio_list_0", R.layout.fragment_audio_list);
      sKeys.put("layout/fragment_popular_science_classify_page_0", R.layout.fragment_popular_science_classify_page);
      sKeys.put("layout/fragment_video_list_0", R.layout.fragment_video_list);
      sKeys.put("layout/item_audio_popular_science_0", R.layout.item_audio_popular_science);
    }
  }
}

/*
 * Maps the resource ids of this module's five data-binding layouts to their generated binding
 * classes and answers the related reverse lookups. INTERNAL_LAYOUT_ID_LOOKUP turns a resource id
 * into a small local constant; getDataBinder switches on that constant, checks the root view's tag
 * against the expected tag string and constructs the matching binding. getLayoutId goes the other
 * way, from a tag string to a resource id, and convertBrIdToString gives the name of a binding
 * variable id. Layouts not known here yield null or 0. collectDependencies returns the mappers of
 * the other modules this one depends on.
 */
package cn.zenrito.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.zenrito.main.databinding.ActivityArticleEditBindingImpl;
import cn.zenrito.main.databinding.ActivityArticlePushBindingImpl;
import cn.zenrito.main.databinding.ActivityAudioPageBindingImpl;
import cn.zenrito.main.databinding.ActivityAudioRecordingBindingImpl;
import cn.zenrito.main.databinding.ActivityPreviewArticleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
   * can stand for "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYARTICLEEDIT = 1;

  private static final int LAYOUT_ACTIVITYARTICLEPUSH = 2;

  private static final int LAYOUT_ACTIVITYAUDIOPAGE = 3;

  private static final int LAYOUT_ACTIVITYAUDIORECORDING = 4;

  private static final int LAYOUT_ACTIVITYPREVIEWARTICLE = 5;

  /**
   * Sized for the five layouts registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zenrito.main.R.layout.activity_article_edit, LAYOUT_ACTIVITYARTICLEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zenrito.main.R.layout.activity_article_push, LAYOUT_ACTIVITYARTICLEPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zenrito.main.R.layout.activity_audio_page, LAYOUT_ACTIVITYAUDIOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zenrito.main.R.layout.activity_audio_recording, LAYOUT_ACTIVITYAUDIORECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.zenrito.main.R.layout.activity_preview_article, LAYOUT_ACTIVITYPREVIEWARTICLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent, for example, so get returns 0 and the method
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag ties the inflated view to its layout file; a view without one cannot be checked,
      // so it is treated as an error rather than given a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYARTICLEEDIT: {
          // The tag must match exactly, suffix included; any other tag on a known layout id raises
          // IllegalArgumentException instead of returning null.
          if ("layout/activity_article_edit_0".equals(tag)) {
            return new ActivityArticleEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARTICLEPUSH: {
          if ("layout/activity_article_push_0".equals(tag)) {
            return new ActivityArticlePushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_push is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOPAGE: {
          if ("layout/activity_audio_page_0".equals(tag)) {
            return new ActivityAudioPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIORECORDING: {
          if ("layout/activity_audio_recording_0".equals(tag)) {
            return new ActivityAudioRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_recording is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWARTICLE: {
          if ("layout/activity_preview_article_0".equals(tag)) {
            return new ActivityPreviewArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_article is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null. For a known layout id the first view must carry a tag,
    // and the method then still returns null because no case here builds a binding from several
    // roots.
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
    // Null and unknown tags both map to 0, the same "no layout" value the id lookup uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, the only entry registered.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity matches the seven mappers added below.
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
    /**
     * Being in a nested holder class, this table is built only when sKeys is first accessed.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, so a layout's tag must be
     * changed in both places together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_article_edit_0", cn.zenrito.main.R.layout.activity_article_edit);
      sKeys.put("layout/activity_article_push_0", cn.zenrito.main.R.layout.activity_article_push);
      sKeys.put("layout/activity_audio_page_0", cn.zenrito.main.R.layout.activity_audio_page);
      sKeys.put("layout/activity_audio_recording_0", cn.zenrito.main.R.layout.activity_audio_recording);
      sKeys.put("layout/activity_preview_article_0", cn.zenrito.main.R.layout.activity_preview_article);
    }
  }
}

/*
 * Turns an inflated view into its generated binding for the two home layouts that use data
 * binding. getDataBinder picks the expected root tag from the layout id, refuses a view whose tag
 * differs, and builds the matching binding. getLayoutId does the reverse lookup from tag to layout
 * id. An unknown id or tag gives null or 0.
 */
package cn.zenrito.home;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.zenrito.home.databinding.FragmentHomeCategoryBindingImpl;
import cn.zenrito.home.databinding.ItemHomeAudioPopularScienceBindingImpl;

/**
 * Maps the home package's data-binding layouts (fragment_home_category,
 * item_home_audio_popular_science) to their binding classes, as the data-binding build generates it;
 * androidx.databinding.DataBinderMapperImpl adds it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    String tag = layoutId == R.layout.fragment_home_category ? "layout/fragment_home_category_0"
        : layoutId == R.layout.item_home_audio_popular_science ? "layout/item_home_audio_popular_science_0" : null;
    if (tag == null) {
      return null;
    }
    // A view from another layout is refused here. For example, layoutId fragment_home_category
    // with a view tagged layout/item_home_audio_popular_science_0 throws.
    if (!tag.equals(view.getTag())) {
      throw new IllegalArgumentException("The tag for " + tag + " is invalid. Received: " + view.getTag());
    }
    return layoutId == R.layout.fragment_home_category
        ? new FragmentHomeCategoryBindingImpl(component, view)
        : new ItemHomeAudioPopularScienceBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-view form is not handled and always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/fragment_home_category_0".equals(tag) ? R.layout.fragment_home_category
        : "layout/item_home_audio_popular_science_0".equals(tag) ? R.layout.item_home_audio_popular_science : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 maps to a name.
    return localId == 0 ? "_all" : null;
  }
}

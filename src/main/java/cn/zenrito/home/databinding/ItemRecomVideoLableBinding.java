/*
 * Binds the item_recom_video_lable layout, whose root is itself a TextView. There are no child
 * lookups, so bind only checks for null and casts the root.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.home.R;

public final class ItemRecomVideoLableBinding implements ViewBinding {
  /**
   * The root is the only view held; getRoot returns it typed as TextView.
   */
  @NonNull
  private final TextView rootView;

  private ItemRecomVideoLableBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomVideoLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecomVideoLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; a non-null parent only supplies layout params, and attaching is done
    // below when asked.
    View root = inflater.inflate(R.layout.item_recom_video_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecomVideoLableBinding bind(@NonNull View rootView) {
    // There are no ids to resolve, so a null root is the only failure this method reports itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView.
    return new ItemRecomVideoLableBinding((TextView) rootView);
  }
}

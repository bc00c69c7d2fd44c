/*
 * Wraps the item_search_type layout, whose root view is itself the only bound view, a TextView.
 * The inflate methods build it and pass it to bind, which only checks for null and casts.
 */
package cn.zenrito.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.search.R;

public final class ItemSearchTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSearchTypeName;

  private ItemSearchTypeBinding(@NonNull TextView rootView, @NonNull TextView tvSearchTypeName) {
    this.rootView = rootView;
    this.tvSearchTypeName = tvSearchTypeName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTypeBinding bind(@NonNull View rootView) {
    // The parameter is marked non-null, but a null is still rejected here with an exception named
    // after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the name view is the root itself, so tvSearchTypeName and getRoot
    // return the same object. A root that is not a TextView fails this cast.
    TextView tvSearchTypeName = (TextView) rootView;

    return new ItemSearchTypeBinding((TextView) rootView, tvSearchTypeName);
  }
}

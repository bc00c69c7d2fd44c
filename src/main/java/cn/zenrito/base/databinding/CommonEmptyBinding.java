package cn.zenrito.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.R;

/**
 * Typed references to the views of common_empty. Its only id is on the root, so llEmptyView and
 * getRoot() refer to the same LinearLayout.
 */
public final class CommonEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyView;

  private CommonEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmptyView) {
    this.rootView = rootView;
    this.llEmptyView = llEmptyView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not applied; use the
    // three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params. Attaching is done separately, so the inflated
    // root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.common_empty, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is the empty view itself: the inflated layout, or the view an including layout gives
   * (its id is then the include's, e.g. view_empty), so nothing is looked up by id.
   */
  @NonNull
  public static CommonEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The llEmptyView field is the root itself, so it is taken by cast with no lookup or null
    // check. A root that is not a LinearLayout throws ClassCastException.
    LinearLayout llEmptyView = (LinearLayout) rootView;

    return new CommonEmptyBinding((LinearLayout) rootView, llEmptyView);
  }
}

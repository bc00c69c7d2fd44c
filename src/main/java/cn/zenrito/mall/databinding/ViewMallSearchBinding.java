/*
 * Holds the three LinearLayout sections of the view_mall_search layout in final fields, so callers
 * avoid repeated findViewById calls. Every instance is built by bind, which callers reach either
 * directly on an existing view or through inflate. bind looks up the children in a fixed order and
 * stops at the first one that is missing.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mall.R;

public final class ViewMallSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHotSearch;

  @NonNull
  public final LinearLayout llTitleMore;

  @NonNull
  public final LinearLayout llTitleOrder;

  private ViewMallSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHotSearch, @NonNull LinearLayout llTitleMore,
      @NonNull LinearLayout llTitleOrder) {
    this.rootView = rootView;
    this.llHotSearch = llHotSearch;
    this.llTitleMore = llTitleMore;
    this.llTitleOrder = llTitleOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMallSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated without container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMallSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself; attachment, when asked for,
    // happens on the next line and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_mall_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMallSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so after a break id names the failing child; for
    // instance, if ll_hot_search and ll_title_more are found but ll_title_order is not, the
    // exception reports ll_title_order.
    missingId: {
      id = R.id.ll_hot_search;
      LinearLayout llHotSearch = rootView.findViewById(id);
      if (llHotSearch == null) {
        break missingId;
      }

      id = R.id.ll_title_more;
      LinearLayout llTitleMore = rootView.findViewById(id);
      if (llTitleMore == null) {
        break missingId;
      }

      id = R.id.ll_title_order;
      LinearLayout llTitleOrder = rootView.findViewById(id);
      if (llTitleOrder == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; otherwise a
      // ClassCastException is thrown.
      return new ViewMallSearchBinding((LinearLayout) rootView, llHotSearch, llTitleMore,
          llTitleOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

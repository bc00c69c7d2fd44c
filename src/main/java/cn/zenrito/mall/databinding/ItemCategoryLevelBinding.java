/*
 * Holds typed references to the views of the item_category_level layout, so callers look each
 * child up only once. Both inflate overloads create the layout and pass its root to bind. bind
 * resolves the children, stops at the first required view it cannot find, and reports that view by
 * resource name. It returns a holder whose fields cannot change afterwards.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mall.R;

public final class ItemCategoryLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvCategoryHead;

  @NonNull
  public final LinearLayout llCategoryItem;

  @NonNull
  public final TextView tvCategoryTitle;

  private ItemCategoryLevelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvCategoryHead, @NonNull LinearLayout llCategoryItem,
      @NonNull TextView tvCategoryTitle) {
    this.rootView = rootView;
    this.imvCategoryHead = imvCategoryHead;
    this.llCategoryItem = llCategoryItem;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the layout's own root. Attaching is done separately below. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_category_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imv_category_head;
      ImageView imvCategoryHead = (ImageView) rootView.findViewById(id);
      if (imvCategoryHead == null) {
        break missingId;
      }

      // The root itself serves as llCategoryItem, so this field can never be reported missing. If
      // the root is not a LinearLayout, this cast throws ClassCastException instead.
      LinearLayout llCategoryItem = (LinearLayout) rootView;

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = (TextView) rootView.findViewById(id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      return new ItemCategoryLevelBinding((LinearLayout) rootView, imvCategoryHead, llCategoryItem,
          tvCategoryTitle);
    }
    // Here id still holds the value assigned just before the failed lookup, so the message names
    // the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

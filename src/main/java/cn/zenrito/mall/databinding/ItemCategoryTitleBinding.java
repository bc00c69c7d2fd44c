/*
 * Gives typed access to the image, container and title views of item_category_title. inflate
 * creates the layout and defers to bind. bind checks the two looked-up children in order and
 * throws NullPointerException naming the first missing id. The root LinearLayout doubles as
 * llCategoryItem.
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

public final class ItemCategoryTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvCategoryHead;

  @NonNull
  public final LinearLayout llCategoryItem;

  @NonNull
  public final TextView tvCategoryTitle;

  private ItemCategoryTitleBinding(@NonNull LinearLayout rootView,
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
  public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so its root keeps params suited to
    // that parent. It is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_category_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imv_category_head;
      ImageView imvCategoryHead = (ImageView) rootView.findViewById(id);
      if (imvCategoryHead == null) {
        break missingId;
      }

      // There is no lookup here: llCategoryItem and rootView refer to the same view. If the root
      // is not a LinearLayout, ClassCastException is thrown rather than the missing-view error.
      LinearLayout llCategoryItem = (LinearLayout) rootView;

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = (TextView) rootView.findViewById(id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      return new ItemCategoryTitleBinding((LinearLayout) rootView, imvCategoryHead, llCategoryItem,
          tvCategoryTitle);
    }
    // getResourceName turns the numeric id into a "package:type/entry" name. For example, a layout
    // lacking tv_category_title gives a message whose name ends in id/tv_category_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

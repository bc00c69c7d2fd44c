/*
 * Builds typed view references for item_category_list, which includes a nested RecyclerView. The
 * inflate overloads only create the layout, optionally attach it, and delegate to bind. bind looks
 * up four ids in a fixed order. If any id is absent, it throws NullPointerException naming that
 * id, and no binding is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mall.R;

public final class ItemCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvCategoryHead;

  @NonNull
  public final LinearLayout llCategoryItem;

  @NonNull
  public final RecyclerView rvCategoryLevelTwo;

  @NonNull
  public final TextView tvCategoryTitle;

  private ItemCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvCategoryHead, @NonNull LinearLayout llCategoryItem,
      @NonNull RecyclerView rvCategoryLevelTwo, @NonNull TextView tvCategoryTitle) {
    this.rootView = rootView;
    this.imvCategoryHead = imvCategoryHead;
    this.llCategoryItem = llCategoryItem;
    this.rvCategoryLevelTwo = rvCategoryLevelTwo;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params that match the parent's type.
    // Attachment is decided by attachToParent afterwards, and a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.item_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block jumps straight to the error path. id is assigned before
    // every findViewById, so after a break it identifies exactly the lookup that returned null.
    missingId: {
      id = R.id.imv_category_head;
      ImageView imvCategoryHead = (ImageView) rootView.findViewById(id);
      if (imvCategoryHead == null) {
        break missingId;
      }

      // Here ll_category_item is found by id like any other child, so it can be reported missing.
      // The level and title bindings instead take it to be the root.
      id = R.id.ll_category_item;
      LinearLayout llCategoryItem = (LinearLayout) rootView.findViewById(id);
      if (llCategoryItem == null) {
        break missingId;
      }

      id = R.id.rv_category_level_two;
      RecyclerView rvCategoryLevelTwo = (RecyclerView) rootView.findViewById(id);
      if (rvCategoryLevelTwo == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = (TextView) rootView.findViewById(id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      return new ItemCategoryListBinding((LinearLayout) rootView, imvCategoryHead, llCategoryItem,
          rvCategoryLevelTwo, tvCategoryTitle);
    }
    // If imv_category_head and tv_category_title were both absent, only imv_category_head is
    // reported, because it is checked first and the break skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

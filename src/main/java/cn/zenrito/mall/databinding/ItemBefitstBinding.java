/*
 * Binds item_befitst, a LinearLayout root containing one RecyclerView, to a typed field. inflate
 * creates the tree and calls bind, which throws a NullPointerException naming rv_goods_list if
 * that view is absent.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mall.R;

public final class ItemBefitstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is kept; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvGoodsList;

  private ItemBefitstBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGoodsList) {
    this.rootView = rootView;
    this.rvGoodsList = rvGoodsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBefitstBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBefitstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_befitst, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBefitstBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The only lookup; a missing rv_goods_list makes the break leave id at R.id.rv_goods_list.
      id = R.id.rv_goods_list;
      RecyclerView rvGoodsList = rootView.findViewById(id);
      if (rvGoodsList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemBefitstBinding((LinearLayout) rootView, rvGoodsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

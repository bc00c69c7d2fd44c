/*
 * Binds item_recommend, a LinearLayout root holding one image and two text views, all required.
 * Both inflate overloads produce the tree and then run bind. bind resolves imv_commod_head,
 * tv_commod_name and tv_commod_price in that order and returns a binding only when all three
 * exist.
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

public final class ItemRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvCommodHead;

  @NonNull
  public final TextView tvCommodName;

  @NonNull
  public final TextView tvCommodPrice;

  private ItemRecommendBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvCommodHead,
      @NonNull TextView tvCommodName, @NonNull TextView tvCommodPrice) {
    this.rootView = rootView;
    this.imvCommodHead = imvCommodHead;
    this.tvCommodName = tvCommodName;
    this.tvCommodPrice = tvCommodPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached, and the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Each id is assigned before its lookup, so after a break id names the view that was not
    // found.
    missingId: {
      id = R.id.imv_commod_head;
      ImageView imvCommodHead = rootView.findViewById(id);
      if (imvCommodHead == null) {
        break missingId;
      }

      id = R.id.tv_commod_name;
      TextView tvCommodName = rootView.findViewById(id);
      if (tvCommodName == null) {
        break missingId;
      }

      id = R.id.tv_commod_price;
      TextView tvCommodPrice = rootView.findViewById(id);
      if (tvCommodPrice == null) {
        break missingId;
      }

      // The root reaches the constructor by cast alone. Unlike the children it is not looked up,
      // so its own id plays no part.
      return new ItemRecommendBinding((LinearLayout) rootView, imvCommodHead, tvCommodName,
          tvCommodPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

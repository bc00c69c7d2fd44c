/*
 * Holds typed references into the item_trade_information layout: a LinearLayout root with a
 * ShapeableImageView and a placeholder View. Both inflate overloads funnel into bind, and bind can
 * also be used on a view already inflated elsewhere. bind checks imv_goods_head first, then
 * view_placeholder, and aborts with a NullPointerException naming the first ID it cannot find.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mine.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemTradeInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imvGoodsHead;

  @NonNull
  public final View viewPlaceholder;

  private ItemTradeInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imvGoodsHead, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.imvGoodsHead = imvGoodsHead;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false still lets the inflater use parent for layout
    // parameters, but the view is added to parent only when the flag is true.
    View root = inflater.inflate(R.layout.item_trade_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imv_goods_head;
      ShapeableImageView imvGoodsHead = rootView.findViewById(id);
      if (imvGoodsHead == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = rootView.findViewById(id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      return new ItemTradeInformationBinding((LinearLayout) rootView, imvGoodsHead,
          viewPlaceholder);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message, for
    // example one ending in id/view_placeholder when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

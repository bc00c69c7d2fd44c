/*
 * Binds item_goods_content_img, whose root is itself the single ImageView, so getRoot and
 * imvGoodsContent return the same object. Both inflate overloads defer to bind, which does no id
 * lookup and only checks for null and casts.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mall.R;

public final class ItemGoodsContentImgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imvGoodsContent;

  private ItemGoodsContentImgBinding(@NonNull ImageView rootView,
      @NonNull ImageView imvGoodsContent) {
    this.rootView = rootView;
    this.imvGoodsContent = imvGoodsContent;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsContentImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsContentImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_content_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsContentImgBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView instead of at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView imvGoodsContent = (ImageView) rootView;

    return new ItemGoodsContentImgBinding((ImageView) rootView, imvGoodsContent);
  }
}

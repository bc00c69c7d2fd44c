/*
 * Binds the item_pic layout, a FrameLayout root holding a shaped image and an add-picture row, by
 * looking both views up in bind and wrapping them. The inflate overloads build the root and hand
 * it to bind.
 */
package cn.zenrito.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.order.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView imvPic;

  @NonNull
  public final LinearLayout llAddPic;

  private ItemPicBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView imvPic,
      @NonNull LinearLayout llAddPic) {
    this.rootView = rootView;
    this.imvPic = imvPic;
    this.llAddPic = llAddPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params match its type; the view is added below only if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.imv_pic;
      ShapeableImageView imvPic = rootView.findViewById(id);
      if (imvPic == null) {
        break missingId;
      }

      id = R.id.ll_add_pic;
      LinearLayout llAddPic = rootView.findViewById(id);
      if (llAddPic == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a FrameLayout.
      return new ItemPicBinding((FrameLayout) rootView, imvPic, llAddPic);
    }
    // id is the last ID tried, so if imv_pic is missing the lookup of ll_add_pic never runs and
    // imv_pic is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

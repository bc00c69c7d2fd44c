/*
 * Wraps the views of the item_os_information layout so callers reach them through typed fields
 * instead of repeated lookups: a LinearLayout root holding a ShapeableImageView, three TextViews
 * and two plain Views. Both inflate overloads end in bind. bind looks up each child by ID in a
 * fixed order and hands them all to the private constructor. The one-argument inflate passes a
 * null parent, so no layout parameters from a parent are applied. If any child is absent, bind
 * throws a NullPointerException naming the first missing ID by its resource name.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mine.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemOsInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imvGoodsHead;

  @NonNull
  public final TextView tvDataTime;

  @NonNull
  public final TextView tvOsValue;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewPlaceholder;

  private ItemOsInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imvGoodsHead, @NonNull TextView tvDataTime,
      @NonNull TextView tvOsValue, @NonNull TextView tvUserName, @NonNull View viewLine,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.imvGoodsHead = imvGoodsHead;
    this.tvDataTime = tvDataTime;
    this.tvOsValue = tvOsValue;
    this.tvUserName = tvUserName;
    this.viewLine = viewLine;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOsInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOsInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, and the view is added by hand afterwards when
    // attachToParent is true, so parent must be non-null in that case or addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_os_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOsInformationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, with id
    // still holding the ID that failed; only a full set of non-null views reaches the return.
    missingId: {
      id = R.id.imv_goods_head;
      ShapeableImageView imvGoodsHead = rootView.findViewById(id);
      if (imvGoodsHead == null) {
        break missingId;
      }

      id = R.id.tv_data_time;
      TextView tvDataTime = rootView.findViewById(id);
      if (tvDataTime == null) {
        break missingId;
      }

      id = R.id.tv_os_value;
      TextView tvOsValue = rootView.findViewById(id);
      if (tvOsValue == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = rootView.findViewById(id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemOsInformationBinding((LinearLayout) rootView, imvGoodsHead, tvDataTime,
          tvOsValue, tvUserName, viewLine, viewPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the information type item layout: a FrameLayout root holding one shaped image view and two
 * text views. Callers either use one of the two inflate overloads or pass an existing view to
 * bind. Each path ends in bind, which resolves the three children by id and throws if any lookup
 * returns null. The resulting object holds no state beyond these view references.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mine.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemInformationTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView imvNewsHead;

  @NonNull
  public final TextView tvInformationName;

  @NonNull
  public final TextView tvInformationNum;

  private ItemInformationTypeBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView imvNewsHead, @NonNull TextView tvInformationName,
      @NonNull TextView tvInformationNum) {
    this.rootView = rootView;
    this.imvNewsHead = imvNewsHead;
    this.tvInformationName = tvInformationName;
    this.tvInformationNum = tvInformationNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInformationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and parent only supplies layout parameters; attachToParent
    // true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_information_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformationTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before every lookup, so a break leaves it at the missing view's id; if
      // tv_information_name is absent, the tv_information_num lookup never runs.
      id = R.id.imv_news_head;
      ShapeableImageView imvNewsHead = rootView.findViewById(id);
      if (imvNewsHead == null) {
        break missingId;
      }

      id = R.id.tv_information_name;
      TextView tvInformationName = rootView.findViewById(id);
      if (tvInformationName == null) {
        break missingId;
      }

      id = R.id.tv_information_num;
      TextView tvInformationNum = rootView.findViewById(id);
      if (tvInformationNum == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout; any other root type
      // throws ClassCastException.
      return new ItemInformationTypeBinding((FrameLayout) rootView, imvNewsHead, tvInformationName,
          tvInformationNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

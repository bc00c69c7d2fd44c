/*
 * Holds typed references to the image view and two text views of the information order item
 * layout, rooted at a FrameLayout. Both inflate overloads build the view tree detached, add it to
 * a parent only when asked, and pass it to bind. bind looks up each child by id and fails if any
 * is absent. The fields are set once in the private constructor, so a binding stays tied to the
 * view tree it was built from.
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

public final class ItemInformationOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView imvNewsHead;

  @NonNull
  public final TextView tvInformationName;

  @NonNull
  public final TextView tvInformationNum;

  private ItemInformationOrderBinding(@NonNull FrameLayout rootView,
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
  public static ItemInformationOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformationOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attaching happens only through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_information_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformationOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id names the first view not found;
      // if only tv_information_num is absent, the first two lookups pass and the error names that
      // id.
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

      return new ItemInformationOrderBinding((FrameLayout) rootView, imvNewsHead,
          tvInformationName, tvInformationNum);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

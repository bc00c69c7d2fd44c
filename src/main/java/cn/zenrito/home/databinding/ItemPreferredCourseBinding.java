/*
 * Holds the views of the item_preferred_course layout: three FrameLayouts, three ImageViews and
 * three TextViews under a LinearLayout root. Both inflate overloads create the tree from that
 * layout and return bind's result. bind looks up all nine ids in a fixed order. On the first null
 * it stops and throws a NullPointerException naming that id. When all nine are found it passes
 * them with the root to the private constructor, and each field keeps that view for the binding's
 * lifetime.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.home.R;

public final class ItemPreferredCourseBinding implements ViewBinding {
  /**
   * Reached only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvClassHead;

  @NonNull
  public final ImageView imvClassHead1;

  @NonNull
  public final ImageView imvClassHead2;

  /**
   * The three containers are typed FrameLayout, so the layout must declare that class, or a
   * subclass of it, under ll_class_1, ll_class_2 and ll_class_3.
   */
  @NonNull
  public final FrameLayout llClass1;

  @NonNull
  public final FrameLayout llClass2;

  @NonNull
  public final FrameLayout llClass3;

  @NonNull
  public final TextView tvClassHead;

  @NonNull
  public final TextView tvClassHead1;

  @NonNull
  public final TextView tvClassHead2;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ItemPreferredCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvClassHead, @NonNull ImageView imvClassHead1,
      @NonNull ImageView imvClassHead2, @NonNull FrameLayout llClass1,
      @NonNull FrameLayout llClass2, @NonNull FrameLayout llClass3, @NonNull TextView tvClassHead,
      @NonNull TextView tvClassHead1, @NonNull TextView tvClassHead2) {
    this.rootView = rootView;
    this.imvClassHead = imvClassHead;
    this.imvClassHead1 = imvClassHead1;
    this.imvClassHead2 = imvClassHead2;
    this.llClass1 = llClass1;
    this.llClass2 = llClass2;
    this.llClass3 = llClass3;
    this.tvClassHead = tvClassHead;
    this.tvClassHead1 = tvClassHead1;
    this.tvClassHead2 = tvClassHead2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferredCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root with default layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferredCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create layout params of the
    // parent's type without adding the view yet.
    View root = inflater.inflate(R.layout.item_preferred_course, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferredCourseBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // The three image ids are tried first, then the three containers, then the three texts, so if
    // both imv_class_head2 and tv_class_head are missing, imv_class_head2 is the one reported.
    missingId: {
      id = R.id.imv_class_head;
      ImageView imvClassHead = rootView.findViewById(id);
      if (imvClassHead == null) {
        break missingId;
      }

      id = R.id.imv_class_head1;
      ImageView imvClassHead1 = rootView.findViewById(id);
      if (imvClassHead1 == null) {
        break missingId;
      }

      id = R.id.imv_class_head2;
      ImageView imvClassHead2 = rootView.findViewById(id);
      if (imvClassHead2 == null) {
        break missingId;
      }

      id = R.id.ll_class_1;
      FrameLayout llClass1 = rootView.findViewById(id);
      if (llClass1 == null) {
        break missingId;
      }

      id = R.id.ll_class_2;
      FrameLayout llClass2 = rootView.findViewById(id);
      if (llClass2 == null) {
        break missingId;
      }

      id = R.id.ll_class_3;
      FrameLayout llClass3 = rootView.findViewById(id);
      if (llClass3 == null) {
        break missingId;
      }

      id = R.id.tv_class_head;
      TextView tvClassHead = rootView.findViewById(id);
      if (tvClassHead == null) {
        break missingId;
      }

      id = R.id.tv_class_head1;
      TextView tvClassHead1 = rootView.findViewById(id);
      if (tvClassHead1 == null) {
        break missingId;
      }

      id = R.id.tv_class_head2;
      TextView tvClassHead2 = rootView.findViewById(id);
      if (tvClassHead2 == null) {
        break missingId;
      }

      // The constructor argument order must match the parameter list: image views, then
      // containers, then text views.
      return new ItemPreferredCourseBinding((LinearLayout) rootView, imvClassHead, imvClassHead1,
          imvClassHead2, llClass1, llClass2, llClass3, tvClassHead, tvClassHead1, tvClassHead2);
    }
    // A failure at ll_class_2, for example, gives a message whose resource name ends in
    // id/ll_class_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

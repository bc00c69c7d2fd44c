/*
 * Binds the fragment_video_video_list layout to typed fields. inflate creates the layout and calls
 * bind on its root. bind looks up a LinearLayout, two TextViews and an included layout by ID, and
 * wraps the include in a RefreshAndLoadMoreRecycleviewBinding. It then hands them to the private
 * constructor, and the fields are final from then on. Any missing child ends binding with a
 * NullPointerException that names it.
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

import cn.zenrito.base.databinding.RefreshAndLoadMoreRecycleviewBinding;
import cn.zenrito.mine.R;

/**
 * @see #inflate(LayoutInflater) Use the inflate(...) static method to get an instance of this class.
 * @see #bind(View) Use the bind(...) static method to get an instance of this class.
 */
public final class FragmentVideoVideoListBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout found by ID, separate from the root.
   */
  @NonNull
  public final LinearLayout llEditList;

  @NonNull
  public final TextView tvDeleteOrder;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Binding for the included layout rather than its raw view.
   */
  @NonNull
  public final RefreshAndLoadMoreRecycleviewBinding viewRecycleview;

  /**
   * Private; built only by bind after every lookup has produced a non-null view.
   */
  private FragmentVideoVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEditList, @NonNull TextView tvDeleteOrder,
      @NonNull TextView tvSelectAll, @NonNull RefreshAndLoadMoreRecycleviewBinding viewRecycleview) {
    this.rootView = rootView;
    this.llEditList = llEditList;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvSelectAll = tvSelectAll;
    this.viewRecycleview = viewRecycleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind. Attaching is done afterwards only when
    // attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoVideoListBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports its resource name.
    int id;
    // Each lookup first stores its ID in id, so a break leaves the failing one there. ll_edit_list
    // is checked first and view_recycleview last: if tv_select_all and view_recycleview are both
    // absent, tv_select_all is reported.
    missingId: {
      id = R.id.ll_edit_list;
      LinearLayout llEditList = rootView.findViewById(id);
      if (llEditList == null) {
        break missingId;
      }

      id = R.id.tv_delete_order;
      TextView tvDeleteOrder = rootView.findViewById(id);
      if (tvDeleteOrder == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.view_recycleview;
      View viewRecycleview = rootView.findViewById(id);
      if (viewRecycleview == null) {
        break missingId;
      }
      // Runs only after the include root was found, and wraps that subtree in its own binding.
      RefreshAndLoadMoreRecycleviewBinding binding_viewRecycleview = RefreshAndLoadMoreRecycleviewBinding.bind(viewRecycleview);

      return new FragmentVideoVideoListBinding((LinearLayout) rootView, llEditList, tvDeleteOrder,
          tvSelectAll, binding_viewRecycleview);
    }
    // Converts the numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_message layout, a LinearLayout root, to typed final fields: a bar view, a
 * LinearLayout, two TextViews and two included layouts (a refresh list and a common toolbar).
 * Callers either inflate, which passes the fresh tree to bind, or call bind on an existing tree.
 * bind checks the six ids in declaration order and builds the nested bindings for the two includes
 * as it goes. It throws a NullPointerException naming the first id it cannot find.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.base.databinding.RefreshAndLoadMoreRecycleviewBinding;
import cn.zenrito.home.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final LinearLayout llEditList;

  @NonNull
  public final TextView tvCancelAll;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final RefreshAndLoadMoreRecycleviewBinding viewRefresh;

  @NonNull
  public final CommonToolbarBinding viewTitle;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so no field is
   * null once a binding exists.
   */
  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull LinearLayout llEditList, @NonNull TextView tvCancelAll,
      @NonNull TextView tvSelectAll, @NonNull RefreshAndLoadMoreRecycleviewBinding viewRefresh,
      @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.llEditList = llEditList;
    this.tvCancelAll = tvCancelAll;
    this.tvSelectAll = tvSelectAll;
    this.viewRefresh = viewRefresh;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and leaves the root unattached, so the root's own layout
    // params are not generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // Attaching happens here rather than inside inflate, so bind runs on the same root whether
    // attached or not. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.ll_edit_list;
      LinearLayout llEditList = (LinearLayout) rootView.findViewById(id);
      if (llEditList == null) {
        break missingId;
      }

      id = R.id.tv_cancel_all;
      TextView tvCancelAll = (TextView) rootView.findViewById(id);
      if (tvCancelAll == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = (TextView) rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.view_refresh;
      View viewRefresh = rootView.findViewById(id);
      if (viewRefresh == null) {
        break missingId;
      }
      // The view_refresh include is bound before view_title is looked up. An id missing inside
      // that include is therefore reported before a missing view_title.
      RefreshAndLoadMoreRecycleviewBinding binding_viewRefresh = RefreshAndLoadMoreRecycleviewBinding.bind(viewRefresh);

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      // The cast requires the root to be a LinearLayout. Any other root type makes this throw
      // ClassCastException rather than the missing-view error.
      return new FragmentMessageBinding((LinearLayout) rootView, immBar, llEditList, tvCancelAll,
          tvSelectAll, binding_viewRefresh, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

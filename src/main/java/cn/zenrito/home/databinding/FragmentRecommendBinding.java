/*
 * Binds the fragment_recommend layout, a LinearLayout root with a bar view and two included
 * layouts, to typed fields. Both inflate overloads feed the new tree into bind. bind resolves
 * imm_bar, view_refresh and view_title in that order, wraps each include in its own binding, and
 * throws naming the first id not found.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.base.databinding.RefreshAndLoadMoreRecycleviewBinding;
import cn.zenrito.home.R;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final RefreshAndLoadMoreRecycleviewBinding viewRefresh;

  @NonNull
  public final CommonToolbarBinding viewTitle;

  private FragmentRecommendBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull RefreshAndLoadMoreRecycleviewBinding viewRefresh,
      @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.viewRefresh = viewRefresh;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The attach flag is handled on the next lines,
    // so the tree reaches bind the same way in both cases.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.view_refresh;
      View viewRefresh = rootView.findViewById(id);
      if (viewRefresh == null) {
        break missingId;
      }
      // Wrapping the found view here means callers reach the include's children through
      // viewRefresh. Ids missing inside the include throw from within this call.
      RefreshAndLoadMoreRecycleviewBinding binding_viewRefresh = RefreshAndLoadMoreRecycleviewBinding.bind(viewRefresh);

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      return new FragmentRecommendBinding((LinearLayout) rootView, immBar, binding_viewRefresh,
          binding_viewTitle);
    }
    // Reaching this line means a break fired. For example, a tree with imm_bar and view_refresh
    // but no view_title leaves id at R.id.view_title, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the leave message fragment layout, exposing the imm_bar view plus two nested bindings: a
 * refresh-and-load-more list under view_refresh and a toolbar with icons under view_title.
 * Inflation goes through bind, which resolves children in a fixed order. It stops at the first
 * missing id with an exception that names it.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonRightIconAndIconToolbarBinding;
import cn.zenrito.mine.R;

public final class FragmentLeaveMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final RefreshAndLoadMoreSlideRecyclerviewBinding viewRefresh;

  @NonNull
  public final CommonRightIconAndIconToolbarBinding viewTitle;

  private FragmentLeaveMessageBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull RefreshAndLoadMoreSlideRecyclerviewBinding viewRefresh,
      @NonNull CommonRightIconAndIconToolbarBinding viewTitle) {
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
  public static FragmentLeaveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params derived from
    // that parent. Attaching happens only when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_leave_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveMessageBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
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
      // The nested binding is created before view_title is checked. Its own lookups therefore run,
      // and can throw on their own, even when view_title turns out to be missing.
      RefreshAndLoadMoreSlideRecyclerviewBinding binding_viewRefresh = RefreshAndLoadMoreSlideRecyclerviewBinding.bind(viewRefresh);

      id = R.id.view_title;
      View viewtitle1 = rootView.findViewById(id);
      if (viewtitle1 == null) {
        break missingId;
      }
      CommonRightIconAndIconToolbarBinding viewTitle = CommonRightIconAndIconToolbarBinding.bind(viewtitle1);

      // Every lookup succeeded by this point, and the cast requires the root to be a LinearLayout.
      return new FragmentLeaveMessageBinding((LinearLayout) rootView, immBar, binding_viewRefresh,
          viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

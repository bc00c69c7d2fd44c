/*
 * Inflates or wraps the fragment_live_isbuy layout and exposes its views: a RecyclerView, a
 * ViewPager2, and the included toolbar wrapped in CommonRightIconAndIconToolbarBinding. bind looks
 * up imm_bar, rv_types_title, view_title and vp2_pages in that order. It throws at the first id
 * not found under the root, naming that id.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.base.databinding.CommonRightIconAndIconToolbarBinding;
import cn.zenrito.live.R;

public final class FragmentLiveIsbuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final RecyclerView rvTypesTitle;

  /**
   * Wraps the included toolbar layout; its child views are reached through this binding.
   */
  @NonNull
  public final CommonRightIconAndIconToolbarBinding viewTitle;

  @NonNull
  public final ViewPager2 vp2Pages;

  private FragmentLiveIsbuyBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull RecyclerView rvTypesTitle, @NonNull CommonRightIconAndIconToolbarBinding viewTitle,
      @NonNull ViewPager2 vp2Pages) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.rvTypesTitle = rvTypesTitle;
    this.viewTitle = viewTitle;
    this.vp2Pages = vp2Pages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveIsbuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveIsbuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the inflater returns the layout's own root
    // rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_live_isbuy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveIsbuyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.rv_types_title;
      RecyclerView rvTypesTitle = rootView.findViewById(id);
      if (rvTypesTitle == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // Runs the toolbar binding's own checks before vp2_pages is looked up, so any exception from
      // those checks comes first.
      CommonRightIconAndIconToolbarBinding binding_viewTitle = CommonRightIconAndIconToolbarBinding.bind(viewTitle);

      id = R.id.vp2_pages;
      ViewPager2 vp2Pages = rootView.findViewById(id);
      if (vp2Pages == null) {
        break missingId;
      }

      // Reached only once all four lookups succeed; the cast needs a LinearLayout root.
      return new FragmentLiveIsbuyBinding((LinearLayout) rootView, immBar, rvTypesTitle,
          binding_viewTitle, vp2Pages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

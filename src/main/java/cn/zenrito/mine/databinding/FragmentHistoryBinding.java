/*
 * Gives typed access to fragment_history. bind finds imm_bar, three RecyclerViews, a ViewPager2
 * and the included view_title toolbar, and wraps the toolbar in a
 * CommonRightIconAndIconToolbarBinding. inflate builds the LinearLayout root and defers to bind.
 * The first id missing in lookup order throws a NullPointerException carrying its resource name.
 */
package cn.zenrito.mine.databinding;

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
import cn.zenrito.mine.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  /**
   * rvDateList, rvTypesTitle and rvWeekList are separate RecyclerViews found by distinct ids; none
   * of them is shared.
   */
  @NonNull
  public final RecyclerView rvDateList;

  @NonNull
  public final RecyclerView rvTypesTitle;

  @NonNull
  public final RecyclerView rvWeekList;

  /**
   * Holds the included toolbar's binding, which is of a different toolbar binding class from the
   * CommonToolbarBinding used in other files of this package.
   */
  @NonNull
  public final CommonRightIconAndIconToolbarBinding viewTitle;

  /**
   * A ViewPager2 from AndroidX, and the last view looked up in bind.
   */
  @NonNull
  public final ViewPager2 vp2Pages;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull RecyclerView rvDateList, @NonNull RecyclerView rvTypesTitle,
      @NonNull RecyclerView rvWeekList,
      @NonNull CommonRightIconAndIconToolbarBinding viewTitle, @NonNull ViewPager2 vp2Pages) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.rvDateList = rvDateList;
    this.rvTypesTitle = rvTypesTitle;
    this.rvWeekList = rvWeekList;
    this.viewTitle = viewTitle;
    this.vp2Pages = vp2Pages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      // Each RecyclerView id is checked in turn. If rv_date_list and rv_week_list are both
      // missing, the message names rv_date_list.
      id = R.id.rv_date_list;
      RecyclerView rvDateList = rootView.findViewById(id);
      if (rvDateList == null) {
        break missingId;
      }

      id = R.id.rv_types_title;
      RecyclerView rvTypesTitle = rootView.findViewById(id);
      if (rvTypesTitle == null) {
        break missingId;
      }

      id = R.id.rv_week_list;
      RecyclerView rvWeekList = rootView.findViewById(id);
      if (rvWeekList == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // Built before vp2_pages is checked. If vp2_pages is missing, this binding is dropped and
      // the error names vp2_pages.
      CommonRightIconAndIconToolbarBinding binding_viewTitle = CommonRightIconAndIconToolbarBinding.bind(viewTitle);

      id = R.id.vp2_pages;
      ViewPager2 vp2Pages = rootView.findViewById(id);
      if (vp2Pages == null) {
        break missingId;
      }

      // binding_viewTitle comes before vp2Pages to match the constructor's parameter order. The
      // cast requires a LinearLayout root.
      return new FragmentHistoryBinding((LinearLayout) rootView, immBar, rvDateList, rvTypesTitle,
          rvWeekList, binding_viewTitle, vp2Pages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

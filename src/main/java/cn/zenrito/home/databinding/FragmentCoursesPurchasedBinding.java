/*
 * Holds typed references to the views of the fragment_courses_purchased layout under a
 * LinearLayout root: a bar view, a RecyclerView, an included toolbar layout and a ViewPager2. The
 * inflate overloads build the tree and pass it to bind. bind resolves each id in a fixed order,
 * wraps the included toolbar in its own binding, and throws a NullPointerException naming the
 * first missing id.
 */
package cn.zenrito.home.databinding;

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
import cn.zenrito.home.R;

public final class FragmentCoursesPurchasedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final RecyclerView rvTypesTitle;

  @NonNull
  public final CommonRightIconAndIconToolbarBinding viewTitle;

  @NonNull
  public final ViewPager2 vp2Pages;

  private FragmentCoursesPurchasedBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull RecyclerView rvTypesTitle,
      @NonNull CommonRightIconAndIconToolbarBinding viewTitle, @NonNull ViewPager2 vp2Pages) {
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
  public static FragmentCoursesPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and its layout params from the XML
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursesPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_courses_purchased, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursesPurchasedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that lookup's id,
    // so the code after the block can report which view was absent. Reaching the return means all
    // four were found.
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.rv_types_title;
      RecyclerView rvTypesTitle = (RecyclerView) rootView.findViewById(id);
      if (rvTypesTitle == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      CommonRightIconAndIconToolbarBinding binding_viewTitle = CommonRightIconAndIconToolbarBinding.bind(viewTitle);

      id = R.id.vp2_pages;
      ViewPager2 vp2Pages = (ViewPager2) rootView.findViewById(id);
      if (vp2Pages == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a layout whose top element has
      // another type throws ClassCastException here.
      return new FragmentCoursesPurchasedBinding((LinearLayout) rootView, immBar, rvTypesTitle,
          binding_viewTitle, vp2Pages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

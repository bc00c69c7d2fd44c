/*
 * Wraps the fragment_hot_activity layout: a LinearLayout root holding a bar view, a RecyclerView
 * and two included layouts, an empty-state view and a toolbar, each wrapped in its own binding
 * class. The inflate overloads build the tree and defer to bind. bind resolves the four ids in
 * order and throws a NullPointerException naming the first one missing.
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

import cn.zenrito.base.databinding.CommonEmptyBinding;
import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.home.R;

public final class FragmentHotActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CommonEmptyBinding viewEmpty;

  @NonNull
  public final CommonToolbarBinding viewTitle;

  private FragmentHotActivityBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull RecyclerView recyclerview, @NonNull CommonEmptyBinding viewEmpty,
      @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.recyclerview = recyclerview;
    this.viewEmpty = viewEmpty;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent's layout params apply while leaving
    // attachment to the addView below. A null parent with attachToParent true would throw there.
    View root = inflater.inflate(R.layout.fragment_hot_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // Only the include's root is checked here; CommonEmptyBinding.bind handles what lies inside
      // it.
      id = R.id.view_empty;
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }
      CommonEmptyBinding binding_viewEmpty = CommonEmptyBinding.bind(viewEmpty);

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      // Reached only when all four lookups succeed. The root cast assumes the layout's top element
      // is a LinearLayout.
      return new FragmentHotActivityBinding((LinearLayout) rootView, immBar, recyclerview,
          binding_viewEmpty, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

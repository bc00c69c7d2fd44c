/*
 * Wraps the search results frame: a results container under a title bar that is itself an included
 * layout. bind finds the container, then finds the include's root view and builds a
 * CommonToolbarBinding from it. Callers reach the toolbar's views through viewTitle. The first
 * missing id stops bind with a NullPointerException that names it.
 */
package cn.zenrito.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.search.R;

/**
 * A view binding to the layout {@link R.layout#activity_search_type_frame}: the title bar (an
 * included common_toolbar, kept as its own binding) over the results container.
 */
public final class ActivitySearchTypeFrameBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final CommonToolbarBinding viewTitle;

  private ActivitySearchTypeFrameBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchTypeFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchTypeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when asked, so bind always runs on the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_search_type_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchTypeFrameBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.view_title;
      // Fetched as a plain View because it is the root of the included toolbar, not a widget of
      // this layout.
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // Hands the found view to CommonToolbarBinding.bind; the lookups inside the toolbar happen
      // there, not in this method.
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      // The same cast to LinearLayout that getRoot's declared type relies on.
      return new ActivitySearchTypeFrameBinding((LinearLayout) rootView, flContainer,
          binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

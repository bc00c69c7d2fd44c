/*
 * Gives typed access to the views of the icon-and-title toolbar layout. Both inflate overloads end
 * in bind. bind finds the five children by id in a fixed order and builds the binding only when
 * every one is found, with the root itself serving as the toolbar field. A missing child makes
 * bind throw NullPointerException naming that child's resource, so no half-filled binding ever
 * exists.
 */
package cn.zenrito.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.R;

/**
 * Typed references to the views of common_right_icon_and_icon_toolbar. The constructor is private, so instances come
 * only from bind, and every field has passed its null check.
 */
public final class CommonRightIconAndIconToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imvToolbarLift;

  @NonNull
  public final ImageView imvToolbarRight;

  @NonNull
  public final ImageView imvToolbarRight2;

  /**
   * Holds the same FrameLayout as rootView, because bind fills both from the root.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvToolbarRight;

  @NonNull
  public final TextView tvToolbarTitle;

  private CommonRightIconAndIconToolbarBinding(@NonNull FrameLayout rootView, @NonNull ImageView imvToolbarLift,
      @NonNull ImageView imvToolbarRight, @NonNull ImageView imvToolbarRight2,
      @NonNull FrameLayout toolbar, @NonNull TextView tvToolbarRight, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.imvToolbarLift = imvToolbarLift;
    this.imvToolbarRight = imvToolbarRight;
    this.imvToolbarRight2 = imvToolbarRight2;
    this.toolbar = toolbar;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRightIconAndIconToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the root
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRightIconAndIconToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params, and the view
    // is then added by hand below. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.common_right_icon_and_icon_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is the toolbar itself: the inflated layout, or the view an including layout gives
   * (its id is then the include's, e.g. view_title), as in CommonRightIconAndIconToolbarBinding.bind(x.toolbar).
   */
  @NonNull
  public static CommonRightIconAndIconToolbarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id always holds the last id tried, so after a break it names the view that was null.
    missingId: {
      id = R.id.imv_toolbar_lift;
      ImageView imvToolbarLift = rootView.findViewById(id);
      if (imvToolbarLift == null) {
        break missingId;
      }

      id = R.id.imv_toolbar_right;
      ImageView imvToolbarRight = rootView.findViewById(id);
      if (imvToolbarRight == null) {
        break missingId;
      }

      id = R.id.imv_toolbar_right2;
      ImageView imvToolbarRight2 = rootView.findViewById(id);
      if (imvToolbarRight2 == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, so a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout toolbar = (FrameLayout) rootView;

      id = R.id.tv_toolbar_right;
      TextView tvToolbarRight = rootView.findViewById(id);
      if (tvToolbarRight == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new CommonRightIconAndIconToolbarBinding((FrameLayout) rootView, imvToolbarLift, imvToolbarRight,
          imvToolbarRight2, toolbar, tvToolbarRight, tvToolbarTitle);
    }
    // getResourceName gives the full package:type/name form of the id, so a missing title reports
    // a name ending in id/tv_toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_swap_order_ems layout to typed fields. inflate inflates the layout without
 * attaching it, adds it to the parent if asked, then passes the root to bind. bind casts the root
 * to LinearLayout and looks up the three TextViews by id, and builds the binding only when all
 * three are found.
 */
package cn.zenrito.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.order.R;

/**
 * Binding for view_swap_order_ems. llSwapEms is the root, and the three TextViews must all
 * exist.
 */
public final class ViewSwapOrderEmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSwapEms;

  @NonNull
  public final TextView tvEmsName;

  @NonNull
  public final TextView tvEmsNo;

  @NonNull
  public final TextView tvEmsNoCopy;

  /**
   * Private, so bind is the only way to build a binding, and every binding holds non-null views.
   */
  private ViewSwapOrderEmsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSwapEms, @NonNull TextView tvEmsName, @NonNull TextView tvEmsNo,
      @NonNull TextView tvEmsNoCopy) {
    this.rootView = rootView;
    this.llSwapEms = llSwapEms;
    this.tvEmsName = tvEmsName;
    this.tvEmsNo = tvEmsNo;
    this.tvEmsNoCopy = tvEmsNoCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwapOrderEmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwapOrderEmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root rather than the parent. With
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.view_swap_order_ems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwapOrderEmsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null check. After a break, id names the view that was
    // missing: if tv_ems_no is absent, id is R.id.tv_ems_no.
    missingId: {
      // The root is llSwapEms itself; a root that is not a LinearLayout fails this cast.
      LinearLayout llSwapEms = (LinearLayout) rootView;

      id = R.id.tv_ems_name;
      TextView tvEmsName = (TextView) rootView.findViewById(id);
      if (tvEmsName == null) {
        break missingId;
      }

      id = R.id.tv_ems_no;
      TextView tvEmsNo = (TextView) rootView.findViewById(id);
      if (tvEmsNo == null) {
        break missingId;
      }

      id = R.id.tv_ems_no_copy;
      TextView tvEmsNoCopy = (TextView) rootView.findViewById(id);
      if (tvEmsNoCopy == null) {
        break missingId;
      }

      return new ViewSwapOrderEmsBinding((LinearLayout) rootView, llSwapEms, tvEmsName, tvEmsNo,
          tvEmsNoCopy);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

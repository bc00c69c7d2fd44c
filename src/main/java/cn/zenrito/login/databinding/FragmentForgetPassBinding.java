package cn.zenrito.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.login.R;

/**
 * Typed handles to the views of R.layout.fragment_forget_pass: the status bar space, the included
 * toolbar and the next-step button. The root is the LinearLayout given to bind.
 */
public final class FragmentForgetPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final TextView tvRegisterNext;

  /**
   * The included common_toolbar. Its root FrameLayout carries the include's id (view_title), and
   * is the binding's toolbar field.
   */
  @NonNull
  public final CommonToolbarBinding viewTitle;

  private FragmentForgetPassBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull TextView tvRegisterNext,
      @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.tvRegisterNext = tvRegisterNext;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below so bind gets the layout's root.
    View root = inflater.inflate(R.layout.fragment_forget_pass, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPassBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.tv_register_next;
      TextView tvRegisterNext = rootView.findViewById(id);
      if (tvRegisterNext == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentForgetPassBinding((LinearLayout) rootView, immBar, tvRegisterNext, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

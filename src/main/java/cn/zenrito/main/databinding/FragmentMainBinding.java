package cn.zenrito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.views.buttombar.BottomBar;
import cn.zenrito.main.R;

/**
 * Typed handles to the views of R.layout.fragment_main: the tab fragment container and the bottom
 * tab bar. The root is the LinearLayout given to bind.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTabContainer;

  @NonNull
  public final BottomBar mBottomBar;

  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTabContainer,
      @NonNull BottomBar mBottomBar) {
    this.rootView = rootView;
    this.flTabContainer = flTabContainer;
    this.mBottomBar = mBottomBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below so bind gets the layout's root.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      id = R.id.fl_tab_container;
      FrameLayout flTabContainer = rootView.findViewById(id);
      if (flTabContainer == null) {
        break missingId;
      }

      id = R.id.mBottomBar;
      BottomBar mBottomBar = rootView.findViewById(id);
      if (mBottomBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentMainBinding((LinearLayout) rootView, flTabContainer, mBottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

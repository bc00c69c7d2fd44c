/*
 * Gives typed access to the layout_title toolbar: three image views, two text views and a
 * FrameLayout root. Both inflate overloads inflate the layout and pass its root to bind, where
 * every child is found by id under that root. The object is built only when all five exist, and
 * the first absent one is reported by name through a NullPointerException.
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

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivToolbarLeft;

  @NonNull
  public final ImageView ivToolbarRight;

  @NonNull
  public final ImageView ivToolbarRight2;

  @NonNull
  public final TextView tvToolbarRight;

  @NonNull
  public final TextView tvToolbarTitle;

  private LayoutTitleBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivToolbarLeft,
      @NonNull ImageView ivToolbarRight, @NonNull ImageView ivToolbarRight2,
      @NonNull TextView tvToolbarRight, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivToolbarLeft = ivToolbarLeft;
    this.ivToolbarRight = ivToolbarRight;
    this.ivToolbarRight2 = ivToolbarRight2;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters even though false is passed. Attaching is done
    // separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the failure path can name it. With iv_toolbar_left
      // and iv_toolbar_right present but iv_toolbar_right2 absent, the third check breaks and id
      // holds iv_toolbar_right2.
      id = R.id.iv_toolbar_left;
      ImageView ivToolbarLeft = rootView.findViewById(id);
      if (ivToolbarLeft == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_right;
      ImageView ivToolbarRight = rootView.findViewById(id);
      if (ivToolbarRight == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_right2;
      ImageView ivToolbarRight2 = rootView.findViewById(id);
      if (ivToolbarRight2 == null) {
        break missingId;
      }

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

      // The root is cast only here, after all lookups. A non-FrameLayout root passes the lookups
      // and then throws ClassCastException.
      return new LayoutTitleBinding((FrameLayout) rootView, ivToolbarLeft, ivToolbarRight,
          ivToolbarRight2, tvToolbarRight, tvToolbarTitle);
    }
    // getResourceName turns the stored int id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_week layout, whose root is a TextView that doubles as the tvWeekName field, so
 * getRoot and tvWeekName return the same object. inflate delegates to bind after optionally
 * attaching the view to parent.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mine.R;

public final class ItemWeekBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvWeekName;

  private ItemWeekBinding(@NonNull TextView rootView, @NonNull TextView tvWeekName) {
    this.rootView = rootView;
    this.tvWeekName = tvWeekName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The week name view is the root itself, so it is obtained by cast, not by ID lookup, and a
    // root of any other type throws ClassCastException.
    TextView tvWeekName = (TextView) rootView;

    return new ItemWeekBinding((TextView) rootView, tvWeekName);
  }
}

/*
 * Binds the item_history_lable layout, whose LinearLayout root holds one TextView, tv_lable_name,
 * exposed as tvLableName. The one-argument inflate uses no parent, so the root gets no parent
 * layout params; bind can also wrap an already-inflated view.
 */
package cn.zenrito.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.zenrito.search.R;

public final class ItemHistoryLableBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvLableName;

  private ItemHistoryLableBinding(LinearLayout rootView, TextView tvLableName) {
    this.rootView = rootView;
    this.tvLableName = tvLableName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemHistoryLableBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHistoryLableBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHistoryLableBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_lable_name;
      TextView tvLableName = rootView.findViewById(id);
      if (tvLableName == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type fails
      // here with a ClassCastException even when the TextView is found.
      return new ItemHistoryLableBinding((LinearLayout) rootView, tvLableName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

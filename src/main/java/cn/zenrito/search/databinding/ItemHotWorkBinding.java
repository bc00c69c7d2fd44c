/*
 * Binds the item_hot_work layout: a LinearLayout root with an ImageView tag, a TextView exposed as
 * rvHotWorkName and a plain View named viewLine. bind resolves the three ids in that order against
 * the root and its descendants. All three must exist for a binding to be returned; otherwise a
 * NullPointerException names the first absent one.
 */
package cn.zenrito.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.zenrito.search.R;

public final class ItemHotWorkBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imvHotWorkTag;

  public final TextView rvHotWorkName;

  public final View viewLine;

  private ItemHotWorkBinding(LinearLayout rootView, ImageView imvHotWorkTag,
      TextView rvHotWorkName, View viewLine) {
    this.rootView = rootView;
    this.imvHotWorkTag = imvHotWorkTag;
    this.rvHotWorkName = rvHotWorkName;
    this.viewLine = viewLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemHotWorkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHotWorkBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHotWorkBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imv_hot_work_tag;
      ImageView imvHotWorkTag = rootView.findViewById(id);
      if (imvHotWorkTag == null) {
        break missingId;
      }

      id = R.id.rv_hot_work_name;
      TextView rvHotWorkName = rootView.findViewById(id);
      if (rvHotWorkName == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed only as View, so any widget carrying view_line satisfies this lookup; the two
      // earlier lookups cast their result to ImageView or TextView at assignment and throw
      // ClassCastException if the widget under that id is of another type.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemHotWorkBinding((LinearLayout) rootView, imvHotWorkTag, rvHotWorkName,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_activity layout, a LinearLayout root holding a ShapeableImageView cover and a
 * TextView title, to typed fields. inflate builds the tree and delegates to bind. bind looks both
 * children up by id, cover first, and either returns the binding or throws naming the first id not
 * found.
 */
package cn.zenrito.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.zenrito.search.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ShapeableImageView imvHotCover;

  public final TextView tvHotTitle;

  private ItemActivityBinding(LinearLayout rootView, ShapeableImageView imvHotCover,
      TextView tvHotTitle) {
    this.rootView = rootView;
    this.imvHotCover = imvHotCover;
    this.tvHotTitle = tvHotTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemActivityBinding bind(View rootView) {
    // id holds the most recent id looked up, so after a break it is the id that returned null; the
    // label and the later String share the name missingId without clashing, since Java keeps
    // labels and variables in separate namespaces.
    int id;
    missingId: {
      id = R.id.imv_hot_cover;
      ShapeableImageView imvHotCover = rootView.findViewById(id);
      if (imvHotCover == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      TextView tvHotTitle = rootView.findViewById(id);
      if (tvHotTitle == null) {
        break missingId;
      }

      return new ItemActivityBinding((LinearLayout) rootView, imvHotCover, tvHotTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

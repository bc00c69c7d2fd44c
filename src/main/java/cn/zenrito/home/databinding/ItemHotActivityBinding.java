/*
 * Keeps references to the cover image and title of the item_hot_activity layout, under a
 * LinearLayout root, for code that fills the item. Inflation always leads into bind, which
 * resolves both children by id and builds the binding only when both exist.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.home.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHotActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imvHotCover;

  @NonNull
  public final TextView tvHotTitle;

  /**
   * Reached only from bind once both children are found, so the stored references are non-null.
   */
  private ItemHotActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imvHotCover, @NonNull TextView tvHotTitle) {
    this.rootView = rootView;
    this.imvHotCover = imvHotCover;
    this.tvHotTitle = tvHotTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller can add the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotActivityBinding bind(@NonNull View rootView) {
    int id;
    // A missing cover stops before the title lookup, so the exception names imv_hot_cover even if
    // tv_hot_title is also absent.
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

      return new ItemHotActivityBinding((LinearLayout) rootView, imvHotCover, tvHotTitle);
    }
    // Resolving the id to its resource name makes the failure readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the popu_create_popular_science_type layout, a LinearLayout holding a close ImageView and
 * a RecyclerView found under rcv_type_title_list. inflate builds the tree and passes it to bind,
 * which checks iv_close first and rcv_type_title_list second. The constructor then stores both in
 * final fields, or bind throws naming the first id it could not find.
 */
package cn.zenrito.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.shortvideo.R;

public final class PopuCreatePopularScienceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the reference is kept; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcvTypeTitleList;

  private PopuCreatePopularScienceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rcvTypeTitleList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rcvTypeTitleList = rcvTypeTitleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuCreatePopularScienceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuCreatePopularScienceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent resolves the root's layout params without attaching; addView
    // runs below only when attachToParent is true.
    View root = inflater.inflate(R.layout.popu_create_popular_science_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuCreatePopularScienceTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcv_type_title_list;
      RecyclerView rcvTypeTitleList = rootView.findViewById(id);
      if (rcvTypeTitleList == null) {
        break missingId;
      }

      // Reached only with both views found; the root must be a LinearLayout for the cast, or a
      // ClassCastException is thrown.
      return new PopuCreatePopularScienceTypeBinding((LinearLayout) rootView, ivClose,
          rcvTypeTitleList);
    }
    // Example: if iv_close is missing, the break happens at once with id set to R.id.iv_close, so
    // the message names it and rcv_type_title_list is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

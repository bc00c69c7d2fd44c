/*
 * Holds the item_home_types_title root LinearLayout with its title TextView and a cursor View so
 * callers can set them directly. Both inflate overloads end in bind, which finds the two children
 * by id and throws if either is absent, naming the first id not found.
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

public final class ItemHomeTypesTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCursor;

  private ItemHomeTypesTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull View viewCursor) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewCursor = viewCursor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTypesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTypesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_types_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTypesTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if tv_title is found but view_cursor is not, the break
    // leaves id at R.id.view_cursor for the message.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_cursor;
      View viewCursor = rootView.findViewById(id);
      if (viewCursor == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ItemHomeTypesTitleBinding((LinearLayout) rootView, tvTitle, viewCursor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

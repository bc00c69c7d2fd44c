/*
 * Wraps the item_industry_expert_types_title layout, a FrameLayout root with a title TextView and
 * a cursor View, for callers that set the title and cursor. bind finds both children by id and,
 * before any binding is built, throws if one is absent, naming the first.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.home.R;

public final class ItemIndustryExpertTypesTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCursor;

  private ItemIndustryExpertTypesTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTitle, @NonNull View viewCursor) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewCursor = viewCursor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndustryExpertTypesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndustryExpertTypesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the root; attaching is done separately below only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_industry_expert_types_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndustryExpertTypesTitleBinding bind(@NonNull View rootView) {
    int id;
    // Since id is written before each search, leaving the block by break keeps the id of the view
    // that was not found.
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

      // The cast requires a FrameLayout root.
      return new ItemIndustryExpertTypesTitleBinding((FrameLayout) rootView, tvTitle, viewCursor);
    }
    // The full resource name keeps the message useful where a bare integer id would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

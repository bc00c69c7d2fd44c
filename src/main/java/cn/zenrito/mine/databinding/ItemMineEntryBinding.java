/*
 * Binds the entry item layout, a LinearLayout root holding an image view and a title text view.
 * The inflate overloads create the view detached, attach it when asked, and call bind, which
 * resolves the image and title by id and throws if either is absent. The llFunctionEntry field is
 * not looked up at all: it is the root view cast to LinearLayout, so getRoot and llFunctionEntry
 * return the same object.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mine.R;

public final class ItemMineEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvVideoHead;

  @NonNull
  public final LinearLayout llFunctionEntry;

  @NonNull
  public final TextView tvVideoEntryTitle;

  private ItemMineEntryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvVideoHead,
      @NonNull LinearLayout llFunctionEntry, @NonNull TextView tvVideoEntryTitle) {
    this.rootView = rootView;
    this.imvVideoHead = imvVideoHead;
    this.llFunctionEntry = llFunctionEntry;
    this.tvVideoEntryTitle = tvVideoEntryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imv_video_head;
      ImageView imvVideoHead = rootView.findViewById(id);
      if (imvVideoHead == null) {
        break missingId;
      }

      // The root itself fills this field, so no id check can fail here and id keeps the
      // imv_video_head value until the next assignment.
      LinearLayout llFunctionEntry = (LinearLayout) rootView;

      id = R.id.tv_video_entry_title;
      TextView tvVideoEntryTitle = rootView.findViewById(id);
      if (tvVideoEntryTitle == null) {
        break missingId;
      }

      // Casts the same root a second time; a root that is not a LinearLayout would already have
      // thrown at the earlier cast.
      return new ItemMineEntryBinding((LinearLayout) rootView, imvVideoHead, llFunctionEntry,
          tvVideoEntryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_message layout, whose root is a RelativeLayout, and keeps references to its seven
 * child views. inflate builds the tree and passes it to bind. bind resolves each id in order and
 * then builds the instance through the private constructor. If any id is absent, bind raises a
 * NullPointerException carrying that id's resource name, so no binding is ever returned with a
 * missing view.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.home.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMessageBinding implements ViewBinding {
  /**
   * Typed RelativeLayout; getRoot returns it with that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheckbox;

  @NonNull
  public final ShapeableImageView imvSysHead;

  @NonNull
  public final TextView tvCommentDes;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvUserComment;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as plain View, so any widget class declared under view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after each argument has been found.
   */
  private ItemMessageBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCheckbox,
      @NonNull ShapeableImageView imvSysHead, @NonNull TextView tvCommentDes,
      @NonNull TextView tvCommentTime, @NonNull TextView tvUserComment,
      @NonNull TextView tvUserName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbCheckbox = cbCheckbox;
    this.imvSysHead = imvSysHead;
    this.tvCommentDes = tvCommentDes;
    this.tvCommentTime = tvCommentTime;
    this.tvUserComment = tvUserComment;
    this.tvUserName = tvUserName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a non-null parent supplies only the layout params for the root.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    // Adding the view by hand needs a non-null parent; a null one throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The order here decides which id is named when more than one view is absent: cb_checkbox is
      // checked first and view_line last.
      id = R.id.cb_checkbox;
      CheckBox cbCheckbox = rootView.findViewById(id);
      if (cbCheckbox == null) {
        break missingId;
      }

      id = R.id.imv_sys_head;
      ShapeableImageView imvSysHead = rootView.findViewById(id);
      if (imvSysHead == null) {
        break missingId;
      }

      id = R.id.tv_comment_des;
      TextView tvCommentDes = rootView.findViewById(id);
      if (tvCommentDes == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_user_comment;
      TextView tvUserComment = rootView.findViewById(id);
      if (tvUserComment == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemMessageBinding((RelativeLayout) rootView, cbCheckbox, imvSysHead, tvCommentDes,
          tvCommentTime, tvUserComment, tvUserName, viewLine);
    }
    // The message carries the full resource name, e.g. a name ending in id/tv_user_name when that
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

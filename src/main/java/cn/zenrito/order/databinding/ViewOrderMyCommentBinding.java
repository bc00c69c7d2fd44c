/*
 * Binds the order comment layout, exposing its LinearLayout root a second time as llOrderComment
 * along with a MaterialRatingBar and a TextView. inflate builds the view tree and delegates to
 * bind. bind finds the two children by id and throws a NullPointerException with the resource name
 * of the first one it misses.
 */
package cn.zenrito.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.order.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ViewOrderMyCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOrderComment;

  @NonNull
  public final MaterialRatingBar rbCommentPackaging;

  @NonNull
  public final TextView tvCommentDes;

  private ViewOrderMyCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOrderComment, @NonNull MaterialRatingBar rbCommentPackaging,
      @NonNull TextView tvCommentDes) {
    this.rootView = rootView;
    this.llOrderComment = llOrderComment;
    this.rbCommentPackaging = rbCommentPackaging;
    this.tvCommentDes = tvCommentDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so the explicit addView below decides whether the root joins
    // parent. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_order_my_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderMyCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The comment container is the root view itself, so it needs no lookup and never triggers
      // the break.
      LinearLayout llOrderComment = (LinearLayout) rootView;

      id = R.id.rb_comment_packaging;
      // The view with this id must be a MaterialRatingBar from the materialratingbar library, or
      // the cast throws ClassCastException.
      MaterialRatingBar rbCommentPackaging = (MaterialRatingBar) rootView.findViewById(id);
      if (rbCommentPackaging == null) {
        break missingId;
      }

      id = R.id.tv_comment_des;
      TextView tvCommentDes = (TextView) rootView.findViewById(id);
      if (tvCommentDes == null) {
        break missingId;
      }

      return new ViewOrderMyCommentBinding((LinearLayout) rootView, llOrderComment,
          rbCommentPackaging, tvCommentDes);
    }
    // For example, when tv_comment_des is missing, id is R.id.tv_comment_des at this point and the
    // exception message ends with that id's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

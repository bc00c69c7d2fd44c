/*
 * Binds the four child views of item_comment_reply, a ShapeableImageView and three TextViews, to
 * final fields under a LinearLayout root. inflate creates the view tree and hands it to bind. bind
 * resolves the children in a fixed order and either returns a complete binding or throws. A
 * binding instance therefore never holds a null view.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mall.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCommentReplyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView imvEvaluationHead;

    @NonNull
    public final TextView tvEvaluationValue;

    @NonNull
    public final TextView tvReviewLike;

    @NonNull
    public final TextView tvUserName;

    /**
     * Private, so bind is the only way to create an instance, and every argument has already
     * passed its null check there.
     */
    private ItemCommentReplyBinding(@NonNull LinearLayout rootView,
                                    @NonNull ShapeableImageView imvEvaluationHead,
                                    @NonNull TextView tvEvaluationValue, @NonNull TextView tvReviewLike,
                                    @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.imvEvaluationHead = imvEvaluationHead;
        this.tvEvaluationValue = tvEvaluationValue;
        this.tvReviewLike = tvReviewLike;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with a parent but attach set to false keeps the returned view as the layout's
        // root and gives it params matching the parent. Explicit attaching follows when requested.
        View root = inflater.inflate(R.layout.item_comment_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentReplyBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first and breaks on null. The code after the block therefore runs
        // only on failure, with id naming the absent view.
        missingId:
        {
            id = R.id.imv_evaluation_head;
            // findViewById searches the root and its descendants. If the view with this id is not
            // a ShapeableImageView, the cast throws ClassCastException rather than reaching the
            // null check.
            ShapeableImageView imvEvaluationHead = (ShapeableImageView) rootView.findViewById(id);
            if (imvEvaluationHead == null) {
                break missingId;
            }

            id = R.id.tv_evaluation_value;
            TextView tvEvaluationValue = (TextView) rootView.findViewById(id);
            if (tvEvaluationValue == null) {
                break missingId;
            }

            id = R.id.tv_review_like;
            TextView tvReviewLike = (TextView) rootView.findViewById(id);
            if (tvReviewLike == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = (TextView) rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed. A root that is not a
            // LinearLayout therefore fails here, after the children were found.
            return new ItemCommentReplyBinding((LinearLayout) rootView, imvEvaluationHead,
                    tvEvaluationValue, tvReviewLike, tvUserName);
        }
        // If, for example, tv_review_like is absent, the first two lookups succeed, the third
        // breaks, and the message names tv_review_like. tv_user_name is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

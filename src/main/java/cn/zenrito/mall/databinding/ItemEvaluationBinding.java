/*
 * Provides typed fields for item_evaluation: an avatar image, a MaterialRatingBar, a RecyclerView
 * and two TextViews inside a LinearLayout root. The inflate overloads build the tree and route it
 * through bind. bind looks up the five children in a fixed order and throws NullPointerException
 * naming the first id it cannot find. The resulting binding always has every field non-null.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mall.R;

import com.google.android.material.imageview.ShapeableImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemEvaluationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView imvEvaluationHead;

    @NonNull
    public final MaterialRatingBar rbCommentPackaging;

    @NonNull
    public final RecyclerView rvEvaluationPics;

    @NonNull
    public final TextView tvEvaluationValue;

    @NonNull
    public final TextView tvUserName;

    /**
     * Only bind calls this constructor, and it does so after all five lookups succeed, so no
     * argument is null.
     */
    private ItemEvaluationBinding(@NonNull LinearLayout rootView,
                                  @NonNull ShapeableImageView imvEvaluationHead,
                                  @NonNull MaterialRatingBar rbCommentPackaging,
                                  @NonNull RecyclerView rvEvaluationPics,
                                  @NonNull TextView tvEvaluationValue, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.imvEvaluationHead = imvEvaluationHead;
        this.rbCommentPackaging = rbCommentPackaging;
        this.rvEvaluationPics = rvEvaluationPics;
        this.tvEvaluationValue = tvEvaluationValue;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEvaluationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only to create matching layout params and returns the layout's
        // own root. addView follows only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_evaluation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEvaluationBinding bind(@NonNull View rootView) {
        int id;
        // Before each findViewById, the id it uses is stored. When a lookup breaks out of this
        // block, the code after it can name the view that was absent.
        missingId:
        {
            id = R.id.imv_evaluation_head;
            ShapeableImageView imvEvaluationHead = (ShapeableImageView) rootView.findViewById(id);
            if (imvEvaluationHead == null) {
                break missingId;
            }

            // The view behind this id must be a MaterialRatingBar from the me.zhanghai library. A
            // different view type makes the cast throw ClassCastException before the null check
            // runs.
            id = R.id.rb_comment_packaging;
            MaterialRatingBar rbCommentPackaging = (MaterialRatingBar) rootView.findViewById(id);
            if (rbCommentPackaging == null) {
                break missingId;
            }

            id = R.id.rv_evaluation_pics;
            RecyclerView rvEvaluationPics = (RecyclerView) rootView.findViewById(id);
            if (rvEvaluationPics == null) {
                break missingId;
            }

            id = R.id.tv_evaluation_value;
            TextView tvEvaluationValue = (TextView) rootView.findViewById(id);
            if (tvEvaluationValue == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = (TextView) rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all children are found, so a root of the
            // wrong type fails here.
            return new ItemEvaluationBinding((LinearLayout) rootView, imvEvaluationHead, rbCommentPackaging,
                    rvEvaluationPics, tvEvaluationValue, tvUserName);
        }
        // If the layout lacked rv_evaluation_pics, the first two lookups would pass and the third
        // would break. The message would then name rv_evaluation_pics, and the two text views
        // would never be checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

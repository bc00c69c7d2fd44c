/*
 * Wraps view_live_media_menu, a LinearLayout holding a ShapeableImageView plus ImageView and
 * LinearLayout pairs named for comment, like and share. bind looks up all seven ids: the
 * ShapeableImageView first, then the three ImageViews, then the three LinearLayouts. It either
 * returns a binding with every field set or throws a NullPointerException naming the first id not
 * found. The ImageViews and LinearLayouts are separate fields, so callers can attach listeners to
 * a container and still change each icon on its own.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.live.R;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding class for the layout view_live_media_menu
 *
 */
public final class ViewLiveMediaMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView imvAnchorHead;

    @NonNull
    public final ImageView imvVideoComment;

    @NonNull
    public final ImageView imvVideoLike;

    @NonNull
    public final ImageView imvVideoShare;

    /**
     * This ll field is a LinearLayout distinct from the imv ImageView with the matching suffix.
     * bind checks all three ImageViews before any of the LinearLayouts.
     */
    @NonNull
    public final LinearLayout llVideoComment;

    @NonNull
    public final LinearLayout llVideoLike;

    @NonNull
    public final LinearLayout llVideoShare;

    /**
     * Private. The eight parameters are positional, and their order has to line up with the
     * arguments passed in bind. Three share ImageView and three share LinearLayout, so a swap
     * would still compile.
     */
    private ViewLiveMediaMenuBinding(
        @NonNull LinearLayout rootView,
        @NonNull ShapeableImageView imvAnchorHead,
        @NonNull ImageView imvVideoComment,
        @NonNull ImageView imvVideoLike,
        @NonNull ImageView imvVideoShare,
        @NonNull LinearLayout llVideoComment,
        @NonNull LinearLayout llVideoLike,
        @NonNull LinearLayout llVideoShare
    ) {
        this.rootView = rootView;
        this.imvAnchorHead = imvAnchorHead;
        this.imvVideoComment = imvVideoComment;
        this.imvVideoLike = imvVideoLike;
        this.imvVideoShare = imvVideoShare;
        this.llVideoComment = llVideoComment;
        this.llVideoLike = llVideoLike;
        this.llVideoShare = llVideoShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveMediaMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveMediaMenuBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The root is created without attaching, so the binding always wraps the menu root.
        // Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_live_media_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveMediaMenuBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // If ll_video_like and ll_video_share are both absent, the first five lookups pass and the
        // sixth breaks out. Only ll_video_like is reported, and ll_video_share is never checked.
        missingId: {
            id = R.id.imv_anchor_head;
            ShapeableImageView imvAnchorHead = rootView.findViewById(id);
            if (imvAnchorHead == null) {
                break missingId;
            }

            id = R.id.imv_video_comment;
            ImageView imvVideoComment = rootView.findViewById(id);
            if (imvVideoComment == null) {
                break missingId;
            }

            id = R.id.imv_video_like;
            ImageView imvVideoLike = rootView.findViewById(id);
            if (imvVideoLike == null) {
                break missingId;
            }

            id = R.id.imv_video_share;
            ImageView imvVideoShare = rootView.findViewById(id);
            if (imvVideoShare == null) {
                break missingId;
            }

            id = R.id.ll_video_comment;
            LinearLayout llVideoComment = rootView.findViewById(id);
            if (llVideoComment == null) {
                break missingId;
            }

            id = R.id.ll_video_like;
            LinearLayout llVideoLike = rootView.findViewById(id);
            if (llVideoLike == null) {
                break missingId;
            }

            id = R.id.ll_video_share;
            LinearLayout llVideoShare = rootView.findViewById(id);
            if (llVideoShare == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all seven children have been
            // found.
            return new ViewLiveMediaMenuBinding((LinearLayout) rootView, imvAnchorHead,
                imvVideoComment, imvVideoLike, imvVideoShare, llVideoComment, llVideoLike,
                llVideoShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

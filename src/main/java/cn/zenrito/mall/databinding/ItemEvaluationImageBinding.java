/*
 * Binds item_evaluation_image, a FrameLayout root holding two ImageViews and a TextView. The root
 * is also exposed as flEvaluationImage. inflate creates the tree and calls bind. bind casts the
 * root first, then resolves the three children in order, throwing NullPointerException with the
 * first missing id's name.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mall.R;

public final class ItemEvaluationImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flEvaluationImage;

    @NonNull
    public final ImageView imvEvaluationImage;

    @NonNull
    public final ImageView imvPlayVideo;

    @NonNull
    public final TextView tvVideoTime;

    /**
     * Private, and reached only from bind once every lookup has returned a view, so all fields are
     * non-null.
     */
    private ItemEvaluationImageBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flEvaluationImage, @NonNull ImageView imvEvaluationImage,
            @NonNull ImageView imvPlayVideo, @NonNull TextView tvVideoTime) {
        this.rootView = rootView;
        this.flEvaluationImage = flEvaluationImage;
        this.imvEvaluationImage = imvEvaluationImage;
        this.imvPlayVideo = imvPlayVideo;
        this.tvVideoTime = tvVideoTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEvaluationImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

    @NonNull
    public static ItemEvaluationImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent with attach set to false yields correctly typed layout params and
        // returns the root view itself. The explicit addView attaches it only on request.
        View root = inflater.inflate(R.layout.item_evaluation_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEvaluationImageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // No lookup is needed because the root is this container. The cast runs before any
            // child lookup, so a non-FrameLayout root throws ClassCastException before the
            // missing-view check.
            FrameLayout flEvaluationImage = (FrameLayout) rootView;

            // The three lookups below run in this order. The first one that returns null decides
            // which id the error reports.
            id = R.id.imv_evaluation_image;
            ImageView imvEvaluationImage = (ImageView) rootView.findViewById(id);
            if (imvEvaluationImage == null) {
                break missingId;
            }

            id = R.id.imv_play_video;
            ImageView imvPlayVideo = (ImageView) rootView.findViewById(id);
            if (imvPlayVideo == null) {
                break missingId;
            }

            id = R.id.tv_video_time;
            TextView tvVideoTime = (TextView) rootView.findViewById(id);
            if (tvVideoTime == null) {
                break missingId;
            }

            return new ItemEvaluationImageBinding((FrameLayout) rootView, flEvaluationImage,
                    imvEvaluationImage, imvPlayVideo, tvVideoTime);
        }
        // For example, when imv_play_video is absent, id equals R.id.imv_play_video at the break.
        // The message ends with that id's resource name, and tv_video_time is not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

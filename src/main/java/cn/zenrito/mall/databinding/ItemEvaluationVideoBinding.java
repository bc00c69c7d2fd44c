/*
 * Gives typed access to the item_evaluation_video layout through the inflate and bind pair.
 * inflate builds the view tree and delegates to bind. bind casts the root, then finds the video
 * player and the time label in that order, throwing NullPointerException naming the first missing
 * id. A returned binding therefore has all three fields set.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mall.R;
import cn.zenrito.views.player.EasyControlVideoView;

/**
 * Typed references for item_evaluation_video. flEvaluationVideo is the root FrameLayout, and
 * gsVideoPlayer is an EasyControlVideoView from cn.zenrito.views.player.
 */
public final class ItemEvaluationVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flEvaluationVideo;

    @NonNull
    public final EasyControlVideoView gsVideoPlayer;

    @NonNull
    public final TextView tvVideoTime;

    /**
     * Only bind calls this constructor, after both child lookups have succeeded.
     */
    private ItemEvaluationVideoBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flEvaluationVideo, @NonNull EasyControlVideoView gsVideoPlayer,
            @NonNull TextView tvVideoTime) {
        this.rootView = rootView;
        this.flEvaluationVideo = flEvaluationVideo;
        this.gsVideoPlayer = gsVideoPlayer;
        this.tvVideoTime = tvVideoTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEvaluationVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEvaluationVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent sets the root's layout params without attaching it. Attaching is a separate
        // step controlled by attachToParent, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_evaluation_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEvaluationVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root is cast before any lookup. A root that is not a FrameLayout therefore
            // throws ClassCastException immediately, not the missing-view NullPointerException.
            FrameLayout flEvaluationVideo = (FrameLayout) rootView;

            // If the view with this id is not an EasyControlVideoView, the cast throws
            // ClassCastException before the null check.
            id = R.id.gs_video_player;
            EasyControlVideoView gsVideoPlayer = (EasyControlVideoView) rootView.findViewById(id);
            if (gsVideoPlayer == null) {
                break missingId;
            }

            id = R.id.tv_video_time;
            TextView tvVideoTime = (TextView) rootView.findViewById(id);
            if (tvVideoTime == null) {
                break missingId;
            }

            return new ItemEvaluationVideoBinding((FrameLayout) rootView, flEvaluationVideo, gsVideoPlayer,
                    tvVideoTime);
        }
        // If gs_video_player is absent, the break happens with id set to R.id.gs_video_player. The
        // message names that id, and tv_video_time is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

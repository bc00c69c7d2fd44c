/*
 * Wraps a LinearLayout-rooted layout with four required TextViews so callers reach them through
 * final fields. Either inflate overload builds the view tree and passes it to bind, and bind can
 * also wrap a tree inflated elsewhere. bind resolves each ID in a fixed order and throws on the
 * first one it cannot find, so any instance it returns has all four fields non-null.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.zenrito.home.R;

public final class ModuleHomePopPublishLayoutBinding implements ViewBinding {

    private final LinearLayout rootView;


    public final TextView tvArticle;


    public final TextView tvAudio;


    public final TextView tvCancel;


    public final TextView tvVideo;

    private ModuleHomePopPublishLayoutBinding(LinearLayout rootView, TextView tvArticle, TextView tvAudio, TextView tvCancel, TextView tvVideo) {
        this.rootView = rootView;
        this.tvArticle = tvArticle;
        this.tvAudio = tvAudio;
        this.tvCancel = tvCancel;
        this.tvVideo = tvVideo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }


    public static ModuleHomePopPublishLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ModuleHomePopPublishLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so that inflate returns the layout root rather than the
        // parent, while the parent still supplies layout params. parent must be non-null when
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.module_home_pop_publish_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static ModuleHomePopPublishLayoutBinding bind(View rootView) {

        int id;
        missingId:
        {
            // id is set before each lookup so that, on break, it still holds the ID that was not
            // found.
            id = R.id.tv_article;
            TextView tvArticle = rootView.findViewById(id);
            if (tvArticle == null) {
                break missingId;
            }

            id = R.id.tv_audio;
            TextView tvAudio = rootView.findViewById(id);
            if (tvAudio == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_video;
            TextView tvVideo = rootView.findViewById(id);
            if (tvVideo == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a LinearLayout.
            return new ModuleHomePopPublishLayoutBinding((LinearLayout) rootView, tvArticle, tvAudio, tvCancel, tvVideo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps view_live_video_search, a LinearLayout root with two nested LinearLayouts and one TextView
 * exposed as public final fields. bind resolves ll_bar_right_more, ll_live_search and
 * tv_bar_right_more in that order. It stops at the first one that is absent and throws a
 * NullPointerException whose message carries that id's resource name; otherwise it casts the root
 * and builds the binding. Both inflate overloads funnel into bind, so the same checks apply to
 * freshly inflated views and existing ones.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.live.R;

/**
 * A view binding class for the layout view_live_video_search
 *
 */
public final class ViewLiveVideoSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * llBarRightMore and tvBarRightMore come from separate ids, and bind requires both. A layout
     * that keeps only the text view fails on ll_bar_right_more first.
     */
    @NonNull
    public final LinearLayout llBarRightMore;

    @NonNull
    public final LinearLayout llLiveSearch;

    @NonNull
    public final TextView tvBarRightMore;

    private ViewLiveVideoSearchBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout llBarRightMore,
        @NonNull LinearLayout llLiveSearch,
        @NonNull TextView tvBarRightMore
    ) {
        this.rootView = rootView;
        this.llBarRightMore = llBarRightMore;
        this.llLiveSearch = llLiveSearch;
        this.tvBarRightMore = tvBarRightMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveVideoSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveVideoSearchBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.view_live_video_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveVideoSearchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The block label and the later local String are both named missingId without conflict,
        // because Java keeps labels and variables in separate namespaces.
        missingId: {
            id = R.id.ll_bar_right_more;
            LinearLayout llBarRightMore = rootView.findViewById(id);
            if (llBarRightMore == null) {
                break missingId;
            }

            id = R.id.ll_live_search;
            LinearLayout llLiveSearch = rootView.findViewById(id);
            if (llLiveSearch == null) {
                break missingId;
            }

            id = R.id.tv_bar_right_more;
            TextView tvBarRightMore = rootView.findViewById(id);
            if (tvBarRightMore == null) {
                break missingId;
            }

            return new ViewLiveVideoSearchBinding((LinearLayout) rootView, llBarRightMore,
                llLiveSearch, tvBarRightMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps item_tab_title, a FrameLayout holding a title TextView and a View with id view_cursor, and
 * hands out both through final public fields. Instances come only from bind, called directly or
 * from either inflate overload. bind checks tv_title before view_cursor and throws, naming
 * whichever is missing first. It shares the ids and shape of ItemLiveTypesTitleBinding but
 * inflates a different layout resource.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.live.R;

/**
 * A view binding class for the layout item_tab_title
 *
 */
public final class ItemTabTitleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewCursor;

    private ItemTabTitleBinding(
        @NonNull FrameLayout rootView,
        @NonNull TextView tvTitle,
        @NonNull View viewCursor
    ) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.viewCursor = viewCursor;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTabTitleBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot stays false so that inflate returns the item root itself rather than the
        // parent. When attachToParent is true the root is added with addView, and a null parent
        // then throws.
        View root = inflater.inflate(R.layout.item_tab_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTabTitleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_cursor;
            View viewCursor = rootView.findViewById(id);
            if (viewCursor == null) {
                break missingId;
            }

            // The cast of the root to FrameLayout throws ClassCastException if the layout root is
            // some other view type.
            return new ItemTabTitleBinding((FrameLayout) rootView, tvTitle, viewCursor);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

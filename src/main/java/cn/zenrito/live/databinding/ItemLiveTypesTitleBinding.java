/*
 * Holds the FrameLayout root of item_live_types_title together with its title TextView and a plain
 * View under the id view_cursor. Inflation goes through bind, which looks up tv_title and then
 * view_cursor. It throws a NullPointerException naming the first id it cannot find, so a returned
 * binding always has both children. The structure matches ItemTabTitleBinding field for field,
 * though each class inflates its own layout.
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
 * A view binding class for the layout item_live_types_title
 *
 */
public final class ItemLiveTypesTitleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed only as View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View viewCursor;

    private ItemLiveTypesTitleBinding(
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
    public static ItemLiveTypesTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveTypesTitleBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_live_types_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveTypesTitleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step stores the id before its lookup, so a break leaves id pointing at the view
        // that was not found. With both views missing, tv_title is the one reported.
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

            return new ItemLiveTypesTitleBinding((FrameLayout) rootView, tvTitle, viewCursor);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

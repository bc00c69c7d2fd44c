/*
 * Wraps one inflated item_live_statistics layout, whose root is a LinearLayout, and keeps direct
 * references to its ImageView and two TextViews so callers need no lookups of their own. Both
 * inflate overloads end in bind. bind finds each child by id in a fixed order and throws, naming
 * the resource of the first absent view. An instance exists only once all three children are
 * found, and its final fields keep it tied to the one view tree it was built from.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.live.R;

/**
 * A view binding class for the layout item_live_statistics
 *
 */
public final class ItemLiveStatisticsBinding implements ViewBinding {
    /**
     * Returned by getRoot. The cast in bind makes construction fail with ClassCastException unless
     * the layout root is a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imvCountHead;

    @NonNull
    public final TextView tvCountName;

    @NonNull
    public final TextView tvCountValue;

    private ItemLiveStatisticsBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView imvCountHead,
        @NonNull TextView tvCountName,
        @NonNull TextView tvCountValue
    ) {
        this.rootView = rootView;
        this.imvCountHead = imvCountHead;
        this.tvCountName = tvCountName;
        this.tvCountValue = tvCountValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build LayoutParams from, so the
        // root's layout_ attributes from XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveStatisticsBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is always false here, so the parent only supplies layout params and the
        // inflated item root, not the parent, is what gets bound. When attaching is asked for,
        // addView below does it, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.item_live_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveStatisticsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.imv_count_head;
            ImageView imvCountHead = rootView.findViewById(id);
            if (imvCountHead == null) {
                break missingId;
            }

            id = R.id.tv_count_name;
            TextView tvCountName = rootView.findViewById(id);
            if (tvCountName == null) {
                break missingId;
            }

            id = R.id.tv_count_value;
            TextView tvCountValue = rootView.findViewById(id);
            if (tvCountValue == null) {
                break missingId;
            }

            return new ItemLiveStatisticsBinding((LinearLayout) rootView, imvCountHead,
                tvCountName, tvCountValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

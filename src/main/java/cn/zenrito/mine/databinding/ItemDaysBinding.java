/*
 * Binds the item_days layout, which exposes a day-name text view and a marker view under a
 * LinearLayout root. The inflate overloads inflate the layout and then call bind. bind finds both
 * children by id and throws a NullPointerException naming the first missing one. The resulting
 * fields are final and non-null.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mine.R;

public final class ItemDaysBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 日期描述
     */
    @NonNull
    public final TextView tvDayName;

    /**
     * 日期标识
     */
    @NonNull
    public final View viewPoint;

    /**
     * Private; bind calls it only after both lookups have succeeded.
     */
    private ItemDaysBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDayName,
            @NonNull View viewPoint) {
        this.rootView = rootView;
        this.tvDayName = tvDayName;
        this.viewPoint = viewPoint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDaysBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDaysBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching, when requested, happens after inflation, and the parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.item_days, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDaysBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // tv_day_name is checked before view_point, so if both are missing only tv_day_name is
        // reported.
        missingId: {
            id = R.id.tv_day_name;
            TextView tvDayName = rootView.findViewById(id);
            if (tvDayName == null) {
                break missingId;
            }

            id = R.id.view_point;
            View viewPoint = rootView.findViewById(id);
            if (viewPoint == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemDaysBinding((LinearLayout) rootView, tvDayName, viewPoint);
        }
        // id holds whichever lookup broke out of the block, and its resource name completes the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

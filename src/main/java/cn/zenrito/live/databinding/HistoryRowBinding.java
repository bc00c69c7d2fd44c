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
 * A view binding class for the layout: {@code R.layout.history_row}.
 * <p>
 * To get an instance of this class, call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 * To bind to an existing root, call {@link #bind(View)} with the root View instance to bind to.
 *
 * @see HistoryRowBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see HistoryRowBinding#bind(View)
 */
public final class HistoryRowBinding implements ViewBinding {
    /**
     * Root of the row layout. rowText is checked in bind, so it is never null once constructed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView rowText;

    private HistoryRowBinding(@NonNull LinearLayout rootView, @NonNull TextView rowText) {
        this.rootView = rootView;
        this.rowText = rowText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryRowBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done below so bind receives the row
        // root.
        View root = inflater.inflate(R.layout.history_row, parent, false);
        // If attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryRowBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id set to the lookup that failed, so the message names that view.
        missingId: {
            id = R.id.row_text;
            TextView rowText = rootView.findViewById(id);
            if (rowText == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new HistoryRowBinding((LinearLayout) rootView, rowText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

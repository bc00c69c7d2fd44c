/*
 * Binds the item_coupon layout, which exposes a single required child, view_placeholder, under a
 * LinearLayout root. bind makes one lookup; on success it builds the binding, and otherwise it
 * throws a NullPointerException naming the missing id.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mine.R;

public final class ItemCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by R.id.view_placeholder as a plain View, so any view type with that id is
     * accepted.
     */
    @NonNull
    public final View viewPlaceholder;

    private ItemCouponBinding(@NonNull LinearLayout rootView, @NonNull View viewPlaceholder) {
        this.rootView = rootView;
        this.viewPlaceholder = viewPlaceholder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, the labeled block can exit only by returning or by breaking on a
        // missing view_placeholder.
        missingId: {
            id = R.id.view_placeholder;
            View viewPlaceholder = rootView.findViewById(id);
            if (viewPlaceholder == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new ItemCouponBinding((LinearLayout) rootView, viewPlaceholder);
        }
        // Reached only after the break, with id equal to R.id.view_placeholder.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

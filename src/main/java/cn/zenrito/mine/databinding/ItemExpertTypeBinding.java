/*
 * Binds the item_expert_type layout, which exposes one required text view, tv_type_name, under a
 * LinearLayout root. The inflate overloads inflate the layout and then call bind. bind looks up
 * that view and returns the binding, or throws a NullPointerException naming the missing id.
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

public final class ItemExpertTypeBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 专家类型
     */
    @NonNull
    public final TextView tvTypeName;

    /**
     * Private; only bind creates instances, after the lookup has succeeded.
     */
    private ItemExpertTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTypeName) {
        this.rootView = rootView;
        this.tvTypeName = tvTypeName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExpertTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExpertTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, and addView follows only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_expert_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExpertTypeBinding bind(@NonNull View rootView) {
        int id;
        // A single lookup, so the block either returns the binding or breaks with id equal to
        // R.id.tv_type_name.
        missingId: {
            id = R.id.tv_type_name;
            TextView tvTypeName = rootView.findViewById(id);
            if (tvTypeName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemExpertTypeBinding((LinearLayout) rootView, tvTypeName);
        }
        // The resource name of the missing id is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

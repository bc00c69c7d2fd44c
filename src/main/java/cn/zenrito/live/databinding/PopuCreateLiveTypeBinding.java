/*
 * Wraps popu_create_live_type, whose LinearLayout root holds an ImageView under iv_close and a
 * RecyclerView, both required. The inflate overloads create the view tree and delegate to bind.
 * bind resolves iv_close, then recycler_view, and throws with the resource name of the first
 * missing id. A caller holding the binding can therefore use ivClose and recyclerView without null
 * checks.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.live.R;

/**
 * A view binding class for the layout popu_create_live_type
 *
 */
public final class PopuCreateLiveTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * The binding only locates this view and attaches no adapter, so filling it is left to the
     * caller.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private PopuCreateLiveTypeBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView ivClose,
        @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopuCreateLiveTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from XML produce no LayoutParams. Callers
        // that need them should pass a parent through the other overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopuCreateLiveTypeBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.popu_create_live_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopuCreateLiveTypeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new PopuCreateLiveTypeBinding((LinearLayout) rootView, ivClose, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds item_live_video_lable, a layout whose root is itself a TextView, so the binding holds only
 * that root and has no child fields.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.live.R;

import java.util.Objects;

/**
 * A view binding class for the layout item_live_video_lable
 *
 */
public final class ItemLiveVideoLableBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemLiveVideoLableBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveVideoLableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveVideoLableBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // As in the other bindings, the parent only supplies layout params. Passing attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_live_video_lable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No ids are searched. The only checks are requireNonNull, which throws a NullPointerException
     * with the message rootView, and the cast, which throws ClassCastException for any view that
     * is not a TextView.
     */
    @NonNull
    public static ItemLiveVideoLableBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        return new ItemLiveVideoLableBinding((TextView) rootView);
    }
}

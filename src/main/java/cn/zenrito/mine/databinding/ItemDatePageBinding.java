/*
 * Binds the item_date_page layout, whose root is a RecyclerView and is also the only exposed view.
 * bind therefore checks only for null and casts, and rootView and rvDatePage hold the same
 * instance.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mine.R;

public final class ItemDatePageBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvDatePage;

    private ItemDatePageBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView rvDatePage) {
        this.rootView = rootView;
        this.rvDatePage = rvDatePage;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDatePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDatePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching needs attachToParent true and a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_date_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDatePageBinding bind(@NonNull View rootView) {
        // This explicit check is the only null guard, since no child lookup would otherwise touch
        // the root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a RecyclerView; otherwise it is reused as
        // rvDatePage.
        RecyclerView rvDatePage = (RecyclerView) rootView;

        // Both constructor arguments are the same object.
        return new ItemDatePageBinding((RecyclerView) rootView, rvDatePage);
    }
}

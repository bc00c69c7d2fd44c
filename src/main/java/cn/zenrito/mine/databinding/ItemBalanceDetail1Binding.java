/*
 * Binds the item_balance_detail1 layout, whose root LinearLayout is itself the only exposed view.
 * Because of that, bind does no child lookups; it only checks for null and casts.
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

public final class ItemBalanceDetail1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llBalanceDetail;

    /**
     * Both arguments are the same object when built through bind.
     */
    private ItemBalanceDetail1Binding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llBalanceDetail) {
        this.rootView = rootView;
        this.llBalanceDetail = llBalanceDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBalanceDetail1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBalanceDetail1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation; adding to it happens
        // separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_balance_detail1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBalanceDetail1Binding bind(@NonNull View rootView) {
        // There is no findViewById call here to fail on a null root, so the null check is made
        // explicitly.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root doubles as llBalanceDetail, so getRoot and llBalanceDetail return one view. A
        // root of another type throws ClassCastException.
        LinearLayout llBalanceDetail = (LinearLayout) rootView;

        return new ItemBalanceDetail1Binding((LinearLayout) rootView, llBalanceDetail);
    }
}

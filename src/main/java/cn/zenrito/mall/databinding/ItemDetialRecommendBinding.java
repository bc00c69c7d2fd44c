/*
 * Wraps item_detial_recommend, whose root is itself a RecyclerView. That root is exposed both as
 * the root and as rvRecommendList. bind performs no id lookups, so the only ways it can fail are a
 * null root or a root that is not a RecyclerView.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mall.R;

public final class ItemDetialRecommendBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvRecommendList;

    private ItemDetialRecommendBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView rvRecommendList) {
        this.rootView = rootView;
        this.rvRecommendList = rvRecommendList;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetialRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetialRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. Attaching happens below when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_detial_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetialRecommendBinding bind(@NonNull View rootView) {
        // Without child lookups there is no missing-id path, so a null root is reported directly
        // with the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rvRecommendList and rootView are the same object, so changes made through either field
        // affect the one RecyclerView.
        RecyclerView rvRecommendList = (RecyclerView) rootView;

        return new ItemDetialRecommendBinding((RecyclerView) rootView, rvRecommendList);
    }
}

/*
 * Keeps typed, final references to the views of the fragment_live_video_list layout, with the
 * view_recycleview subtree wrapped in its own RefreshAndLoadMoreRecycleviewBinding. Both inflate
 * overloads build the tree and pass its root to bind. bind finds each required id, binds the
 * nested subtree, and only then calls the private constructor, so an instance exists only when
 * every view was found. The fields never change after construction, so one binding serves exactly
 * one view tree.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.RefreshAndLoadMoreRecycleviewBinding;
import cn.zenrito.live.R;

/**
 * A view binding class for the layout: {@code R.layout.fragment_live_video_list}.
 * <p>
 * To get an instance of this class, call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 * To bind to an existing root, call {@link #bind(View)} with the root View instance to bind to.
 *
 * @see FragmentLiveVideoListBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see FragmentLiveVideoListBinding#bind(View)
 */
public final class FragmentLiveVideoListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llEditList;

    @NonNull
    public final TextView tvDeleteOrder;

    @NonNull
    public final TextView tvSelectAll;

    /**
     * Holds the nested binding rather than the raw included view, so that subtree's own children
     * are reached through it.
     */
    @NonNull
    public final RefreshAndLoadMoreRecycleviewBinding viewRecycleview;

    private FragmentLiveVideoListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEditList,
                                         @NonNull TextView tvDeleteOrder, @NonNull TextView tvSelectAll,
                                         @NonNull RefreshAndLoadMoreRecycleviewBinding viewRecycleview) {
        this.rootView = rootView;
        this.llEditList = llEditList;
        this.tvDeleteOrder = tvDeleteOrder;
        this.tvSelectAll = tvSelectAll;
        this.viewRecycleview = viewRecycleview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied against any container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveVideoListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent only so the root gets matching LayoutParams. attachToRoot stays false
        // so the call returns the new root rather than the parent, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.fragment_live_video_list, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveVideoListBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so a break leaves it holding the first id, in
        // constructor order, whose view was not found.
        missingId: {
            id = R.id.ll_edit_list;
            LinearLayout llEditList = rootView.findViewById(id);
            if (llEditList == null) {
                break missingId;
            }

            id = R.id.tv_delete_order;
            TextView tvDeleteOrder = rootView.findViewById(id);
            if (tvDeleteOrder == null) {
                break missingId;
            }

            id = R.id.tv_select_all;
            TextView tvSelectAll = rootView.findViewById(id);
            if (tvSelectAll == null) {
                break missingId;
            }

            id = R.id.view_recycleview;
            View viewRecycleview = rootView.findViewById(id);
            if (viewRecycleview == null) {
                break missingId;
            }
            RefreshAndLoadMoreRecycleviewBinding binding_viewRecycleview = RefreshAndLoadMoreRecycleviewBinding.bind(viewRecycleview);

            // The root itself must be a LinearLayout; any other type throws ClassCastException
            // here even when all ids were found.
            return new FragmentLiveVideoListBinding((LinearLayout) rootView, llEditList, tvDeleteOrder,
                    tvSelectAll, binding_viewRecycleview);
        }
        // Reached only through a break; getResourceName turns the numeric id into a name of the
        // form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

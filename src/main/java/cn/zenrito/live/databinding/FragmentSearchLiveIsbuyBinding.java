/*
 * Keeps typed, final references to the views of the fragment_search_live_isbuy layout, including
 * an EditText and a view_recycleview subtree wrapped in its own
 * RefreshAndLoadMoreRecycleviewBinding. inflate creates the tree and passes its root to bind. bind
 * finds each id in constructor order, binds the nested subtree, and calls the private constructor
 * only when nothing was missing. Once built, the fields never change, so the binding stays tied to
 * that single tree.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.RefreshAndLoadMoreRecycleviewBinding;
import cn.zenrito.live.R;

/**
 * A view binding class for the layout: {@code R.layout.fragment_search_live_isbuy}.
 * <p>
 * To get an instance of this class, call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 * To bind to an existing root, call {@link #bind(View)} with the root View instance to bind to.
 *
 * @see FragmentSearchLiveIsbuyBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see FragmentSearchLiveIsbuyBinding#bind(View)
 */
public final class FragmentSearchLiveIsbuyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtHotkey;

    /**
     * Plain View type: any widget with id imm_bar is accepted without a narrowing cast.
     */
    @NonNull
    public final View immBar;

    @NonNull
    public final ImageView imvBack;

    @NonNull
    public final LinearLayout llHotSearch;

    /**
     * Holds the nested binding for the included subtree instead of its raw root view.
     */
    @NonNull
    public final RefreshAndLoadMoreRecycleviewBinding viewRecycleview;

    private FragmentSearchLiveIsbuyBinding(@NonNull LinearLayout rootView, @NonNull EditText edtHotkey,
                                           @NonNull View immBar, @NonNull ImageView imvBack,
                                           @NonNull LinearLayout llHotSearch,
                                           @NonNull RefreshAndLoadMoreRecycleviewBinding viewRecycleview) {
        this.rootView = rootView;
        this.edtHotkey = edtHotkey;
        this.immBar = immBar;
        this.imvBack = imvBack;
        this.llHotSearch = llHotSearch;
        this.viewRecycleview = viewRecycleview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchLiveIsbuyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root's layout_ attributes get no container to resolve
        // against, and the caller adds the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchLiveIsbuyBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated root; passing the parent still
        // lets the root receive LayoutParams that fit it.
        View root = inflater.inflate(R.layout.fragment_search_live_isbuy, parent, false);
        // Requires a non-null parent when true, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchLiveIsbuyBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup; a null result breaks out with id naming the first
        // missing view.
        missingId: {
            id = R.id.edt_hotkey;
            // The generic findViewById result is cast to EditText here. A different widget type
            // under edt_hotkey throws ClassCastException instead of taking the break.
            EditText edtHotkey = rootView.findViewById(id);
            if (edtHotkey == null) {
                break missingId;
            }

            id = R.id.imm_bar;
            View immBar = rootView.findViewById(id);
            if (immBar == null) {
                break missingId;
            }

            id = R.id.imv_back;
            ImageView imvBack = rootView.findViewById(id);
            if (imvBack == null) {
                break missingId;
            }

            id = R.id.ll_hot_search;
            LinearLayout llHotSearch = rootView.findViewById(id);
            if (llHotSearch == null) {
                break missingId;
            }

            id = R.id.view_recycleview;
            View viewRecycleview = rootView.findViewById(id);
            if (viewRecycleview == null) {
                break missingId;
            }
            RefreshAndLoadMoreRecycleviewBinding binding_viewRecycleview = RefreshAndLoadMoreRecycleviewBinding.bind(viewRecycleview);

            // The cast requires the root to be a LinearLayout.
            return new FragmentSearchLiveIsbuyBinding((LinearLayout) rootView, edtHotkey, immBar,
                    imvBack, llHotSearch, binding_viewRecycleview);
        }
        // Reached only through a break; the message carries the resource name of the missing id,
        // for example package:id/ll_hot_search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

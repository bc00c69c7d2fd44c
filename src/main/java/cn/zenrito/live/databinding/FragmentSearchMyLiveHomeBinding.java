/*
 * Keeps typed, final references to the seven views of the fragment_search_my_live_home layout,
 * including an EditText and a ViewPager2, with no nested bindings. inflate creates the tree and
 * passes the root to bind. bind checks ids in constructor order and throws for the first absent
 * one; the private constructor runs only when all seven were found. Fields are assigned once and
 * never change.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.live.R;

/**
 * A view binding class for the layout: {@code R.layout.fragment_search_my_live_home}.
 * <p>
 * To get an instance of this class, call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 * To bind to an existing root, call {@link #bind(View)} with the root View instance to bind to.
 *
 * @see FragmentSearchMyLiveHomeBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see FragmentSearchMyLiveHomeBinding#bind(View)
 */
public final class FragmentSearchMyLiveHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtHotkey;

    /**
     * Plain View type, so the imm_bar lookup accepts any widget and never needs a narrowing cast.
     */
    @NonNull
    public final View immBar;

    @NonNull
    public final ImageView imvBack;

    @NonNull
    public final LinearLayout llHotSearch;

    @NonNull
    public final TextView tvMyCourse;

    @NonNull
    public final TextView tvMyLive;

    @NonNull
    public final ViewPager2 vpViewpage2;

    private FragmentSearchMyLiveHomeBinding(@NonNull LinearLayout rootView, @NonNull EditText edtHotkey,
                                            @NonNull View immBar, @NonNull ImageView imvBack,
                                            @NonNull LinearLayout llHotSearch, @NonNull TextView tvMyCourse,
                                            @NonNull TextView tvMyLive, @NonNull ViewPager2 vpViewpage2) {
        this.rootView = rootView;
        this.edtHotkey = edtHotkey;
        this.immBar = immBar;
        this.imvBack = imvBack;
        this.llHotSearch = llHotSearch;
        this.tvMyCourse = tvMyCourse;
        this.tvMyLive = tvMyLive;
        this.vpViewpage2 = vpViewpage2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchMyLiveHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the caller must place getRoot in a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchMyLiveHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToRoot is false so the method gets back the inflated root and can bind it; the
        // parent only supplies suitable LayoutParams.
        View root = inflater.inflate(R.layout.fragment_search_my_live_home, parent, false);
        // Requires a non-null parent when true, as addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchMyLiveHomeBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block as an early exit: a failed lookup breaks with id still set. For example, a
        // missing tv_my_live leaves id equal to R.id.tv_my_live.
        missingId: {
            id = R.id.edt_hotkey;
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

            id = R.id.tv_my_course;
            TextView tvMyCourse = rootView.findViewById(id);
            if (tvMyCourse == null) {
                break missingId;
            }

            id = R.id.tv_my_live;
            TextView tvMyLive = rootView.findViewById(id);
            if (tvMyLive == null) {
                break missingId;
            }

            id = R.id.vp_viewpage2;
            // The result is cast to ViewPager2 at this assignment. Another widget type under
            // vp_viewpage2 throws ClassCastException rather than breaking out.
            ViewPager2 vpViewpage2 = rootView.findViewById(id);
            if (vpViewpage2 == null) {
                break missingId;
            }

            // All seven were found; the root is cast to LinearLayout, which throws if the layout's
            // root has another type.
            return new FragmentSearchMyLiveHomeBinding((LinearLayout) rootView, edtHotkey, immBar,
                    imvBack, llHotSearch, tvMyCourse, tvMyLive, vpViewpage2);
        }
        // getResourceName turns the stored id into a name such as package:id/tv_my_live for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

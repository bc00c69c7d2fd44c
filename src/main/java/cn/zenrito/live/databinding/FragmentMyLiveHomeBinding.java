/*
 * Keeps typed, final references to the views of the fragment_my_live_home layout, with the
 * view_title subtree wrapped in a CommonRightIconAndIconToolbarBinding. inflate builds the tree
 * and passes its root to bind. bind checks each id in constructor order and binds the nested
 * toolbar subtree as soon as its root is found. It constructs the object only after the ViewPager2
 * lookup also succeeds.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.base.databinding.CommonRightIconAndIconToolbarBinding;
import cn.zenrito.live.R;

/**
 * A view binding class for the layout: {@code R.layout.fragment_my_live_home}.
 * <p>
 * To get an instance of this class, call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 * To bind to an existing root, call {@link #bind(View)} with the root View instance to bind to.
 *
 * @see FragmentMyLiveHomeBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see FragmentMyLiveHomeBinding#bind(View)
 */
public final class FragmentMyLiveHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View immBar;

    @NonNull
    public final TextView tvMyCourse;

    @NonNull
    public final TextView tvMyLive;

    /**
     * Nested binding for the included view_title subtree; its inner views are reached through this
     * object, not through fields here.
     */
    @NonNull
    public final CommonRightIconAndIconToolbarBinding viewTitle;

    @NonNull
    public final ViewPager2 vpViewpage2;

    private FragmentMyLiveHomeBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
                                      @NonNull TextView tvMyCourse, @NonNull TextView tvMyLive,
                                      @NonNull CommonRightIconAndIconToolbarBinding viewTitle,
                                      @NonNull ViewPager2 vpViewpage2) {
        this.rootView = rootView;
        this.immBar = immBar;
        this.tvMyCourse = tvMyCourse;
        this.tvMyLive = tvMyLive;
        this.viewTitle = viewTitle;
        this.vpViewpage2 = vpViewpage2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyLiveHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyLiveHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the return value is the layout root; the parent, if any,
        // only shapes its LayoutParams.
        View root = inflater.inflate(R.layout.fragment_my_live_home, parent, false);
        // Needs a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyLiveHomeBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still naming the view that was not
        // found.
        missingId: {
            id = R.id.imm_bar;
            View immBar = rootView.findViewById(id);
            if (immBar == null) {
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

            id = R.id.view_title;
            View viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }
            // Runs before vp_viewpage2 is checked, so when that later id is missing the nested
            // binding has already been built and is simply discarded as the exception is thrown.
            CommonRightIconAndIconToolbarBinding binding_viewTitle = CommonRightIconAndIconToolbarBinding.bind(viewTitle);

            id = R.id.vp_viewpage2;
            ViewPager2 vpViewpage2 = rootView.findViewById(id);
            if (vpViewpage2 == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the cast throws ClassCastException otherwise.
            return new FragmentMyLiveHomeBinding((LinearLayout) rootView, immBar, tvMyCourse, tvMyLive,
                    binding_viewTitle, vpViewpage2);
        }
        // getResourceName converts the stored id into a readable name, so the exception reports
        // which required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds R.layout.fragment_presenter_suc. inflate loads the layout and calls bind, which finds four
 * views by id in a fixed order and then builds the object around the root LinearLayout. The first
 * id that returns null ends bind with an exception naming it. The finished object holds only final
 * view references.
 */
package cn.zenrito.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.order.R;

public final class FragmentPresenterSucBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View immBar;

    @NonNull
    public final ImageView imvToolbarLift;

    @NonNull
    public final FrameLayout toolbar;

    @NonNull
    public final TextView tvMyPresenter;

    /**
     * Only bind calls this, after all four views are known to be non-null.
     */
    private FragmentPresenterSucBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
            @NonNull ImageView imvToolbarLift, @NonNull FrameLayout toolbar,
            @NonNull TextView tvMyPresenter) {
        this.rootView = rootView;
        this.immBar = immBar;
        this.imvToolbarLift = imvToolbarLift;
        this.toolbar = toolbar;
        this.tvMyPresenter = tvMyPresenter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPresenterSucBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPresenterSucBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens only through addView below, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_presenter_suc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPresenterSucBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id is set before each lookup, so after a break it identifies the view that was not
        // found.
        missingId: {
            id = R.id.imm_bar;
            View immBar = rootView.findViewById(id);
            if (immBar == null) {
                break missingId;
            }

            id = R.id.imv_toolbar_lift;
            ImageView imvToolbarLift = (ImageView) rootView.findViewById(id);
            if (imvToolbarLift == null) {
                break missingId;
            }

            id = R.id.toolbar;
            FrameLayout toolbar = (FrameLayout) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_my_presenter;
            TextView tvMyPresenter = (TextView) rootView.findViewById(id);
            if (tvMyPresenter == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every lookup passes, so a wrong root
            // type throws ClassCastException here.
            return new FragmentPresenterSucBinding((LinearLayout) rootView, immBar, imvToolbarLift,
                    toolbar, tvMyPresenter);
        }
        // Example: with imm_bar and imv_toolbar_lift present but toolbar missing, id is
        // R.id.toolbar, and the message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

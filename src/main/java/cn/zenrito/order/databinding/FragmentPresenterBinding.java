/*
 * Binds R.layout.fragment_presenter, which holds a text input, a MaterialRatingBar, a RecyclerView
 * and a toolbar made of plain views rather than a nested binding. inflate builds the tree and
 * calls bind, which looks up eight ids in a fixed order. bind stops at the first id that is absent
 * and reports it by resource name; otherwise it passes all eight views to the private constructor.
 * The resulting object only stores final references to these views.
 */
package cn.zenrito.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.order.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class FragmentPresenterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtPhysicsEva;

    @NonNull
    public final View immBar;

    @NonNull
    public final ImageView imvToolbarLift;

    @NonNull
    public final MaterialRatingBar rbOuterPackaging;

    @NonNull
    public final RecyclerView rvGoodsEva;

    /**
     * The toolbar and its image and text views are separate fields, each found directly in this
     * layout rather than through an included binding.
     */
    @NonNull
    public final FrameLayout toolbar;

    @NonNull
    public final TextView tvToolbarRight;

    @NonNull
    public final TextView tvToolbarTitle;

    /**
     * Reached only from bind, after every view has been found and cast.
     */
    private FragmentPresenterBinding(@NonNull LinearLayout rootView,
            @NonNull EditText edtPhysicsEva, @NonNull View immBar,
            @NonNull ImageView imvToolbarLift, @NonNull MaterialRatingBar rbOuterPackaging,
            @NonNull RecyclerView rvGoodsEva, @NonNull FrameLayout toolbar,
            @NonNull TextView tvToolbarRight, @NonNull TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.edtPhysicsEva = edtPhysicsEva;
        this.immBar = immBar;
        this.imvToolbarLift = imvToolbarLift;
        this.rbOuterPackaging = rbOuterPackaging;
        this.rvGoodsEva = rvGoodsEva;
        this.toolbar = toolbar;
        this.tvToolbarRight = tvToolbarRight;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPresenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPresenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_presenter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPresenterBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Because lookups run in this order, only the first missing id in the sequence is
            // reported when several are absent.
            id = R.id.edt_physics_eva;
            EditText edtPhysicsEva = (EditText) rootView.findViewById(id);
            if (edtPhysicsEva == null) {
                break missingId;
            }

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

            id = R.id.rb_outer_packaging;
            // The view with this id must be a MaterialRatingBar or a subclass, or the cast throws
            // ClassCastException.
            MaterialRatingBar rbOuterPackaging = (MaterialRatingBar) rootView.findViewById(id);
            if (rbOuterPackaging == null) {
                break missingId;
            }

            id = R.id.rv_goods_eva;
            RecyclerView rvGoodsEva = (RecyclerView) rootView.findViewById(id);
            if (rvGoodsEva == null) {
                break missingId;
            }

            id = R.id.toolbar;
            FrameLayout toolbar = (FrameLayout) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_right;
            TextView tvToolbarRight = (TextView) rootView.findViewById(id);
            if (tvToolbarRight == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title;
            TextView tvToolbarTitle = (TextView) rootView.findViewById(id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            return new FragmentPresenterBinding((LinearLayout) rootView, edtPhysicsEva, immBar,
                    imvToolbarLift, rbOuterPackaging, rvGoodsEva, toolbar, tvToolbarRight,
                    tvToolbarTitle);
        }
        // Example: if edt_physics_eva and imm_bar are found but imv_toolbar_lift is not, id holds
        // R.id.imv_toolbar_lift at the break, and the message ends with that id's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

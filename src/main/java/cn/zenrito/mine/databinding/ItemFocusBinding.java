/*
 * Binds the item_focus layout, whose root is a ConstraintLayout, to typed fields for one image
 * view and six text views. The inflate overloads create the layout and pass its root to bind. bind
 * resolves the ids in a fixed order. It either builds the instance with all seven views or throws,
 * naming the first id it could not find.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mine.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFocusBinding implements ViewBinding {

    /**
     * Typed as ConstraintLayout because bind casts the root to it; a layout with another root type
     * would fail in that cast.
     */
    private final ConstraintLayout rootView;

    public final ShapeableImageView imvExpertLogo;

    public final TextView tvDeptName;

    public final TextView tvGoodAt;

    public final TextView tvHospName;

    public final TextView tvIdentity;

    public final TextView tvLevel;

    public final TextView tvName;

    /**
     * Private so that instances come only from bind, which ensures none of these arguments is
     * null.
     */
    private ItemFocusBinding(ConstraintLayout rootView, ShapeableImageView imvExpertLogo,
            TextView tvDeptName, TextView tvGoodAt, TextView tvHospName, TextView tvIdentity,
            TextView tvLevel, TextView tvName) {
        this.rootView = rootView;
        this.imvExpertLogo = imvExpertLogo;
        this.tvDeptName = tvDeptName;
        this.tvGoodAt = tvGoodAt;
        this.tvHospName = tvHospName;
        this.tvIdentity = tvIdentity;
        this.tvLevel = tvLevel;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFocusBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is in no hierarchy until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFocusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not parent; attaching,
        // if asked for, happens in the next step.
        View root = inflater.inflate(R.layout.item_focus, parent, false);
        // parent may be null only when attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFocusBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // Lookups run in field order; the first null breaks out, and later ids are never checked.
        missingId: {
            id = R.id.imv_expert_logo;
            ShapeableImageView imvExpertLogo = rootView.findViewById(id);
            if (imvExpertLogo == null) {
                break missingId;
            }

            id = R.id.tv_dept_name;
            TextView tvDeptName = rootView.findViewById(id);
            if (tvDeptName == null) {
                break missingId;
            }

            id = R.id.tv_good_at;
            TextView tvGoodAt = rootView.findViewById(id);
            if (tvGoodAt == null) {
                break missingId;
            }

            id = R.id.tv_hosp_name;
            TextView tvHospName = rootView.findViewById(id);
            if (tvHospName == null) {
                break missingId;
            }

            id = R.id.tv_identity;
            TextView tvIdentity = rootView.findViewById(id);
            if (tvIdentity == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = rootView.findViewById(id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Only reached after seven successful lookups.
            return new ItemFocusBinding((ConstraintLayout) rootView, imvExpertLogo, tvDeptName,
                    tvGoodAt, tvHospName, tvIdentity, tvLevel, tvName);
        }
        // getResourceName gives the entry name, so a missing level view yields a message ending in
        // id/tv_level.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

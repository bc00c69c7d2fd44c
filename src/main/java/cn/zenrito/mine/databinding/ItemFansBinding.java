/*
 * Gives typed access to the LinearLayout root of the item_fans layout and six of its child views.
 * Both inflate overloads inflate R.layout.item_fans and delegate to bind. bind checks each
 * required id in turn and throws on the first one that is absent, so a constructed instance never
 * holds a null field.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mine.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFansBinding implements ViewBinding {

    /**
     * bind casts its argument to LinearLayout, so the layout root must be one.
     */
    private final LinearLayout rootView;

    public final ShapeableImageView imvExpertLogo;

    public final LinearLayout llAudit;

    public final RelativeLayout rvExpertLogo;

    public final TextView tvFocus;

    public final TextView tvName;

    public final TextView tvUserName;

    private ItemFansBinding(LinearLayout rootView, ShapeableImageView imvExpertLogo,
            LinearLayout llAudit, RelativeLayout rvExpertLogo, TextView tvFocus, TextView tvName,
            TextView tvUserName) {
        this.rootView = rootView;
        this.imvExpertLogo = imvExpertLogo;
        this.llAudit = llAudit;
        this.rvExpertLogo = rvExpertLogo;
        this.tvFocus = tvFocus;
        this.tvName = tvName;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFansBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: the root gets no parent, and the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate's return value as the inflated root instead of parent.
        View root = inflater.inflate(R.layout.item_fans, parent, false);
        // A true attachToParent needs a non-null parent; otherwise addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFansBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // Any break out of this block falls through to the throw, with id naming the view that was
        // not found.
        missingId: {
            id = R.id.imv_expert_logo;
            ShapeableImageView imvExpertLogo = rootView.findViewById(id);
            if (imvExpertLogo == null) {
                break missingId;
            }

            id = R.id.ll_audit;
            LinearLayout llAudit = rootView.findViewById(id);
            if (llAudit == null) {
                break missingId;
            }

            id = R.id.rv_expert_logo;
            // The generic findViewById casts to RelativeLayout here, so a view of another type
            // under rv_expert_logo throws ClassCastException instead of being reported as missing.
            RelativeLayout rvExpertLogo = rootView.findViewById(id);
            if (rvExpertLogo == null) {
                break missingId;
            }

            id = R.id.tv_focus;
            TextView tvFocus = rootView.findViewById(id);
            if (tvFocus == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            return new ItemFansBinding((LinearLayout) rootView, imvExpertLogo, llAudit, rvExpertLogo,
                    tvFocus, tvName, tvUserName);
        }
        // Example: if tv_focus is absent, the lookups stop there, id is R.id.tv_focus, and the
        // exception text ends with id/tv_focus.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

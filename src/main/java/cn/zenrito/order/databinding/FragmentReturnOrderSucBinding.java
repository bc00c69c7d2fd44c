/*
 * Binds R.layout.fragment_return_order_suc. inflate loads the layout and passes the root to bind,
 * which looks up two plain views and an included toolbar that it wraps in CommonToolbarBinding.
 * The first missing id ends bind with an exception naming it.
 */
package cn.zenrito.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.order.R;

public final class FragmentReturnOrderSucBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View immBar;

    @NonNull
    public final TextView tvReturnDes;

    /**
     * The included toolbar's children are reached through this nested binding, not through
     * separate fields here.
     */
    @NonNull
    public final CommonToolbarBinding viewTitle;

    private FragmentReturnOrderSucBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
            @NonNull TextView tvReturnDes, @NonNull CommonToolbarBinding viewTitle) {
        this.rootView = rootView;
        this.immBar = immBar;
        this.tvReturnDes = tvReturnDes;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReturnOrderSucBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReturnOrderSucBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done only by the addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_return_order_suc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReturnOrderSucBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id always names the current lookup, so a break tells the code after this block which
        // view was absent.
        missingId: {
            id = R.id.imm_bar;
            View immBar = rootView.findViewById(id);
            if (immBar == null) {
                break missingId;
            }

            id = R.id.tv_return_des;
            TextView tvReturnDes = (TextView) rootView.findViewById(id);
            if (tvReturnDes == null) {
                break missingId;
            }

            // The include is checked for null under view_title before CommonToolbarBinding binds
            // its contents.
            id = R.id.view_title;
            View viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }
            CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

            return new FragmentReturnOrderSucBinding((LinearLayout) rootView, immBar, tvReturnDes,
                    binding_viewTitle);
        }
        // Example: if imm_bar is present but tv_return_des is missing, id holds
        // R.id.tv_return_des, and getResourceName gives the name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

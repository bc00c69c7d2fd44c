/*
 * Gathers the views of the item_address_manage layout under a RelativeLayout root: a
 * default-address CheckBox, an ImageView and four TextViews. It has no nested bindings. inflate
 * inflates the layout and hands its root to bind, which finds the six ids in order and calls the
 * private constructor only when every one is present. The first missing id aborts the lookup with
 * a NullPointerException that gives the id's resource name.
 */
package cn.zenrito.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.shoppingcart.R;

public final class ItemAddressManageBinding implements ViewBinding {
    /**
     * Root of the layout, typed as RelativeLayout because bind casts the supplied view to that
     * class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbDefAddress;

    @NonNull
    public final ImageView imvAddressLbs;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressUser;

    @NonNull
    public final TextView tvDeleteAddress;

    @NonNull
    public final TextView tvEditAddress;

    private ItemAddressManageBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbDefAddress,
            @NonNull ImageView imvAddressLbs, @NonNull TextView tvAddress,
            @NonNull TextView tvAddressUser, @NonNull TextView tvDeleteAddress,
            @NonNull TextView tvEditAddress) {
        this.rootView = rootView;
        this.cbDefAddress = cbDefAddress;
        this.imvAddressLbs = imvAddressLbs;
        this.tvAddress = tvAddress;
        this.tvAddressUser = tvAddressUser;
        this.tvDeleteAddress = tvDeleteAddress;
        this.tvEditAddress = tvEditAddress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout_width and layout_height on the root are not turned
        // into LayoutParams. If the row's size depends on its container, use the overload that
        // takes the container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent but never attaching lets the inflater build LayoutParams from the
        // parent while still returning the row root. The root is only added when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_address_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddressManageBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, so a break leaves id naming the missing view. If
        // tv_delete_address is absent, cb_def_address through tv_address_user are found and the
        // message reports tv_delete_address.
        missingId: {
            id = R.id.cb_def_address;
            CheckBox cbDefAddress = rootView.findViewById(id);
            if (cbDefAddress == null) {
                break missingId;
            }

            id = R.id.imv_address_lbs;
            ImageView imvAddressLbs = rootView.findViewById(id);
            if (imvAddressLbs == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_user;
            TextView tvAddressUser = rootView.findViewById(id);
            if (tvAddressUser == null) {
                break missingId;
            }

            id = R.id.tv_delete_address;
            TextView tvDeleteAddress = rootView.findViewById(id);
            if (tvDeleteAddress == null) {
                break missingId;
            }

            id = R.id.tv_edit_address;
            TextView tvEditAddress = rootView.findViewById(id);
            if (tvEditAddress == null) {
                break missingId;
            }

            // The RelativeLayout cast throws ClassCastException if the root is of another type.
            return new ItemAddressManageBinding((RelativeLayout) rootView, cbDefAddress,
                    imvAddressLbs, tvAddress, tvAddressUser, tvDeleteAddress, tvEditAddress);
        }
        // Turns the failed id into its package:type/entry resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

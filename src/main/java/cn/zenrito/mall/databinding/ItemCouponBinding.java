/*
 * Maps the item_coupon layout onto typed fields: two ImageViews, two RelativeLayout containers and
 * ten TextViews under a RelativeLayout root. The inflate overloads produce the view tree and
 * always finish through bind. bind performs fourteen lookups in a fixed sequence and fails on the
 * first one that returns null, so a returned binding always has every field set. Callers keep the
 * binding and read the public fields instead of searching the hierarchy again.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mall.R;

public final class ItemCouponBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it with its RelativeLayout
     * type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCoupon;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final RelativeLayout llCoupon;

    @NonNull
    public final RelativeLayout rlDesc;

    @NonNull
    public final TextView tvCoupon;

    @NonNull
    public final TextView tvCouponData;

    @NonNull
    public final TextView tvCouponDataDesc;

    @NonNull
    public final TextView tvCouponDesc;

    @NonNull
    public final TextView tvCouponMoney;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvGoodsDesc;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvSymbol;

    @NonNull
    public final TextView tvUse;

    /**
     * Private, so bind is the only caller. The parameter order here must match the argument order
     * in bind's return statement, because many parameters share the TextView type and a swap would
     * compile without complaint.
     */
    private ItemCouponBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCoupon,
                              @NonNull ImageView ivStatus, @NonNull RelativeLayout llCoupon,
                              @NonNull RelativeLayout rlDesc, @NonNull TextView tvCoupon,
                              @NonNull TextView tvCouponData, @NonNull TextView tvCouponDataDesc,
                              @NonNull TextView tvCouponDesc, @NonNull TextView tvCouponMoney,
                              @NonNull TextView tvDiscount, @NonNull TextView tvGoodsDesc,
                              @NonNull TextView tvMoney, @NonNull TextView tvSymbol,
                              @NonNull TextView tvUse) {
        this.rootView = rootView;
        this.ivCoupon = ivCoupon;
        this.ivStatus = ivStatus;
        this.llCoupon = llCoupon;
        this.rlDesc = rlDesc;
        this.tvCoupon = tvCoupon;
        this.tvCouponData = tvCouponData;
        this.tvCouponDataDesc = tvCouponDataDesc;
        this.tvCouponDesc = tvCouponDesc;
        this.tvCouponMoney = tvCouponMoney;
        this.tvDiscount = tvDiscount;
        this.tvGoodsDesc = tvGoodsDesc;
        this.tvMoney = tvMoney;
        this.tvSymbol = tvSymbol;
        this.tvUse = tvUse;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root without the view being attached yet. It
        // is added only when attachToParent is true, and that case requires a non-null parent.
        View root = inflater.inflate(R.layout.item_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return, so the statements after it run only
        // when a lookup failed. At that point id holds the failing id.
        missingId:
        {
            id = R.id.iv_coupon;
            ImageView ivCoupon = (ImageView) rootView.findViewById(id);
            if (ivCoupon == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView ivStatus = (ImageView) rootView.findViewById(id);
            if (ivStatus == null) {
                break missingId;
            }

            // This view is looked up and cast as a RelativeLayout. A view with this id of any
            // other type makes the cast throw ClassCastException.
            id = R.id.ll_coupon;
            RelativeLayout llCoupon = (RelativeLayout) rootView.findViewById(id);
            if (llCoupon == null) {
                break missingId;
            }

            id = R.id.rl_desc;
            RelativeLayout rlDesc = (RelativeLayout) rootView.findViewById(id);
            if (rlDesc == null) {
                break missingId;
            }

            id = R.id.tv_coupon;
            TextView tvCoupon = (TextView) rootView.findViewById(id);
            if (tvCoupon == null) {
                break missingId;
            }

            id = R.id.tv_coupon_data;
            TextView tvCouponData = (TextView) rootView.findViewById(id);
            if (tvCouponData == null) {
                break missingId;
            }

            id = R.id.tv_coupon_data_desc;
            TextView tvCouponDataDesc = (TextView) rootView.findViewById(id);
            if (tvCouponDataDesc == null) {
                break missingId;
            }

            id = R.id.tv_coupon_desc;
            TextView tvCouponDesc = (TextView) rootView.findViewById(id);
            if (tvCouponDesc == null) {
                break missingId;
            }

            id = R.id.tv_coupon_money;
            TextView tvCouponMoney = (TextView) rootView.findViewById(id);
            if (tvCouponMoney == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView tvDiscount = (TextView) rootView.findViewById(id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_goods_desc;
            TextView tvGoodsDesc = (TextView) rootView.findViewById(id);
            if (tvGoodsDesc == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = (TextView) rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_symbol;
            TextView tvSymbol = (TextView) rootView.findViewById(id);
            if (tvSymbol == null) {
                break missingId;
            }

            id = R.id.tv_use;
            TextView tvUse = (TextView) rootView.findViewById(id);
            if (tvUse == null) {
                break missingId;
            }

            // Casting the root only here means a root of the wrong type is detected after all
            // fourteen children have been found.
            return new ItemCouponBinding((RelativeLayout) rootView, ivCoupon, ivStatus, llCoupon, rlDesc,
                    tvCoupon, tvCouponData, tvCouponDataDesc, tvCouponDesc, tvCouponMoney, tvDiscount,
                    tvGoodsDesc, tvMoney, tvSymbol, tvUse);
        }
        // For example, if every view through tv_coupon_money exists but tv_discount does not, the
        // tenth lookup breaks with id set to R.id.tv_discount. The exception message then ends
        // with that entry's resource name, and the four later lookups are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

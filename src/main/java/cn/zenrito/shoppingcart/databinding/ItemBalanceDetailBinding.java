/*
 * Binds the item_balance_detail layout, a ConstraintLayout holding four TextViews. It has no
 * nested bindings. inflate inflates the layout and passes its root to bind, which looks up the
 * four ids in order and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package cn.zenrito.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.shoppingcart.R;

public final class ItemBalanceDetailBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the supplied view to ConstraintLayout, so getRoot returns
     * that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvPoints;

    @NonNull
    public final TextView tvTime;

    private ItemBalanceDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvBalance, @NonNull TextView tvGoodsName,
            @NonNull TextView tvPoints, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvBalance = tvBalance;
        this.tvGoodsName = tvGoodsName;
        this.tvPoints = tvPoints;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes get no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes inflate return the layout root. Adding it below requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_balance_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBalanceDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it naming the absent view. If tv_points
        // is missing, the error names tv_points and tv_time is never searched.
        missingId: {
            id = R.id.tv_balance;
            TextView tvBalance = rootView.findViewById(id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = rootView.findViewById(id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_points;
            TextView tvPoints = rootView.findViewById(id);
            if (tvPoints == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemBalanceDetailBinding((ConstraintLayout) rootView, tvBalance,
                    tvGoodsName, tvPoints, tvTime);
        }
        // Turns the failed id into its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

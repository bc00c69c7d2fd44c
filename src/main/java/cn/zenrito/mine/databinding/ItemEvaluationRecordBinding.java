/*
 * Binds the item_evaluation_record layout, exposing a delete icon, an image, a rating bar from the
 * materialratingbar library and two text views. The inflate overloads inflate the layout and then
 * call bind. bind finds the five children in a fixed order and throws a NullPointerException
 * naming the first missing id. The root must be a LinearLayout.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mine.R;

import com.google.android.material.imageview.ShapeableImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemEvaluationRecordBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 删除
     */
    @NonNull
    public final ImageView imvDelete;

    /**
     * 图片
     */
    @NonNull
    public final ShapeableImageView imvMaterialDes;

    /**
     * Rating bar found under R.id.rb_delivery_service; it is required like the other children.
     */
    @NonNull
    public final MaterialRatingBar rbDeliveryService;

    /**
     * Text view under R.id.tv_evaluation_des; it is required.
     */
    @NonNull
    public final TextView tvEvaluationDes;

    /**
     * 商品名字
     */
    @NonNull
    public final TextView tvGoodsName;

    /**
     * Private; bind passes only non-null views that have already been looked up.
     */
    private ItemEvaluationRecordBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imvDelete, @NonNull ShapeableImageView imvMaterialDes,
            @NonNull MaterialRatingBar rbDeliveryService, @NonNull TextView tvEvaluationDes,
            @NonNull TextView tvGoodsName) {
        this.rootView = rootView;
        this.imvDelete = imvDelete;
        this.imvMaterialDes = imvMaterialDes;
        this.rbDeliveryService = rbDeliveryService;
        this.tvEvaluationDes = tvEvaluationDes;
        this.tvGoodsName = tvGoodsName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEvaluationRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEvaluationRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters only; addView follows when attachToParent is
        // true and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_evaluation_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEvaluationRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The lookup order is imv_delete, imv_material_des, rb_delivery_service,
        // tv_evaluation_des, tv_goods_name, and the first missing id is the one reported.
        missingId: {
            id = R.id.imv_delete;
            ImageView imvDelete = rootView.findViewById(id);
            if (imvDelete == null) {
                break missingId;
            }

            id = R.id.imv_material_des;
            ShapeableImageView imvMaterialDes = rootView.findViewById(id);
            if (imvMaterialDes == null) {
                break missingId;
            }

            id = R.id.rb_delivery_service;
            // findViewById is generic, so a view with this id but of another type throws
            // ClassCastException at this assignment instead of reaching the null check.
            MaterialRatingBar rbDeliveryService = rootView.findViewById(id);
            if (rbDeliveryService == null) {
                break missingId;
            }

            id = R.id.tv_evaluation_des;
            TextView tvEvaluationDes = rootView.findViewById(id);
            if (tvEvaluationDes == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = rootView.findViewById(id);
            if (tvGoodsName == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the layout root is not a
            // LinearLayout.
            return new ItemEvaluationRecordBinding((LinearLayout) rootView, imvDelete, imvMaterialDes,
                    rbDeliveryService, tvEvaluationDes, tvGoodsName);
        }
        // Only the id that broke out is named, even if later views are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

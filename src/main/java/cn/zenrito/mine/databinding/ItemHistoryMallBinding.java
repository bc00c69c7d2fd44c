/*
 * Exposes the LinearLayout root of item_history_mall and five of its child views through final
 * fields. inflate creates the layout and passes its root to bind. bind finds each id in order and
 * throws on the first absent one, so an instance exists only when every field is set.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mine.R;
import cn.zenrito.views.lable.TagFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHistoryMallBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final CheckBox cbCheckbox;

    public final ShapeableImageView imvCoursePic;

    public final TagFlowLayout tflSelectLable;

    public final TextView tvGoodsPrice;

    public final TextView tvVideoTitle;

    /**
     * Called only from bind, once all five views have been found.
     */
    private ItemHistoryMallBinding(LinearLayout rootView, CheckBox cbCheckbox,
            ShapeableImageView imvCoursePic, TagFlowLayout tflSelectLable, TextView tvGoodsPrice,
            TextView tvVideoTitle) {
        this.rootView = rootView;
        this.cbCheckbox = cbCheckbox;
        this.imvCoursePic = imvCoursePic;
        this.tflSelectLable = tflSelectLable;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvVideoTitle = tvVideoTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryMallBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached; the caller must add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryMallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here so that bind receives the inflated root, not parent.
        View root = inflater.inflate(R.layout.item_history_mall, parent, false);
        // parent must be non-null when this branch runs, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryMallBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // A failed lookup breaks here to the throw below, with the failed id kept in id.
        missingId: {
            id = R.id.cb_checkbox;
            CheckBox cbCheckbox = rootView.findViewById(id);
            if (cbCheckbox == null) {
                break missingId;
            }

            id = R.id.imv_course_pic;
            ShapeableImageView imvCoursePic = rootView.findViewById(id);
            if (imvCoursePic == null) {
                break missingId;
            }

            id = R.id.tfl_select_lable;
            TagFlowLayout tflSelectLable = rootView.findViewById(id);
            if (tflSelectLable == null) {
                break missingId;
            }

            id = R.id.tv_goods_price;
            TextView tvGoodsPrice = rootView.findViewById(id);
            if (tvGoodsPrice == null) {
                break missingId;
            }

            id = R.id.tv_video_title;
            TextView tvVideoTitle = rootView.findViewById(id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            // Casting rootView assumes the layout's root element is a LinearLayout.
            return new ItemHistoryMallBinding((LinearLayout) rootView, cbCheckbox, imvCoursePic,
                    tflSelectLable, tvGoodsPrice, tvVideoTitle);
        }
        // Example: if tfl_select_lable is missing, the third lookup breaks out and the message
        // ends with id/tfl_select_lable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

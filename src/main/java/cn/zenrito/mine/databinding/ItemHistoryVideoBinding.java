/*
 * Provides typed access to the item_history_video layout: a LinearLayout root and ten child views,
 * among them a CheckBox, an ImageView, two ShapeableImageViews and a TagFlowLayout. Both inflate
 * overloads inflate R.layout.item_history_video and end in bind, which can also be called directly
 * on a view already inflated from that layout. bind resolves the ids one by one in a fixed order.
 * It throws a NullPointerException naming the first missing id, so a returned binding has every
 * field non-null.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mine.R;
import cn.zenrito.views.lable.TagFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHistoryVideoBinding implements ViewBinding {

    /**
     * Root cast from the view given to bind; only a LinearLayout root passes that cast.
     */
    private final LinearLayout rootView;

    public final CheckBox cbCheckbox;

    public final ShapeableImageView imvCourseHead;

    public final ShapeableImageView imvCoursePic;

    public final ImageView imvMsg;

    public final TextView imvPeopleNum;

    public final LinearLayout llPrice;

    public final TagFlowLayout tflSelectLable;

    public final TextView tvCourseAuthorJob;

    public final TextView tvCourseAuthorName;

    public final TextView tvVideoTitle;

    /**
     * Private and unchecked: bind is its only caller and has verified each view before the call.
     */
    private ItemHistoryVideoBinding(LinearLayout rootView, CheckBox cbCheckbox,
            ShapeableImageView imvCourseHead, ShapeableImageView imvCoursePic, ImageView imvMsg,
            TextView imvPeopleNum, LinearLayout llPrice, TagFlowLayout tflSelectLable,
            TextView tvCourseAuthorJob, TextView tvCourseAuthorName, TextView tvVideoTitle) {
        this.rootView = rootView;
        this.cbCheckbox = cbCheckbox;
        this.imvCourseHead = imvCourseHead;
        this.imvCoursePic = imvCoursePic;
        this.imvMsg = imvMsg;
        this.imvPeopleNum = imvPeopleNum;
        this.llPrice = llPrice;
        this.tflSelectLable = tflSelectLable;
        this.tvCourseAuthorJob = tvCourseAuthorJob;
        this.tvCourseAuthorName = tvCourseAuthorName;
        this.tvVideoTitle = tvVideoTitle;
    }

    /**
     * Returns the LinearLayout itself, so callers can use its type without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the root's XML layout params are dropped, and the caller
        // must add the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root; with true, inflate would
        // return parent and bind would search the wrong view.
        View root = inflater.inflate(R.layout.item_history_video, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryVideoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // A break jumps past the return to the throw, leaving id set to the lookup that came back
        // null.
        missingId: {
            id = R.id.cb_checkbox;
            // Each findViewById searches rootView and all its descendants.
            CheckBox cbCheckbox = rootView.findViewById(id);
            if (cbCheckbox == null) {
                break missingId;
            }

            id = R.id.imv_course_head;
            ShapeableImageView imvCourseHead = rootView.findViewById(id);
            if (imvCourseHead == null) {
                break missingId;
            }

            id = R.id.imv_course_pic;
            ShapeableImageView imvCoursePic = rootView.findViewById(id);
            if (imvCoursePic == null) {
                break missingId;
            }

            id = R.id.imv_msg;
            ImageView imvMsg = rootView.findViewById(id);
            if (imvMsg == null) {
                break missingId;
            }

            id = R.id.imv_people_num;
            TextView imvPeopleNum = rootView.findViewById(id);
            if (imvPeopleNum == null) {
                break missingId;
            }

            id = R.id.ll_price;
            LinearLayout llPrice = rootView.findViewById(id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.tfl_select_lable;
            TagFlowLayout tflSelectLable = rootView.findViewById(id);
            if (tflSelectLable == null) {
                break missingId;
            }

            id = R.id.tv_course_author_job;
            TextView tvCourseAuthorJob = rootView.findViewById(id);
            if (tvCourseAuthorJob == null) {
                break missingId;
            }

            id = R.id.tv_course_author_name;
            TextView tvCourseAuthorName = rootView.findViewById(id);
            if (tvCourseAuthorName == null) {
                break missingId;
            }

            id = R.id.tv_video_title;
            TextView tvVideoTitle = rootView.findViewById(id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view.
            return new ItemHistoryVideoBinding((LinearLayout) rootView, cbCheckbox, imvCourseHead,
                    imvCoursePic, imvMsg, imvPeopleNum, llPrice, tflSelectLable, tvCourseAuthorJob,
                    tvCourseAuthorName, tvVideoTitle);
        }
        // Example: if cb_checkbox is absent, the first lookup fails, no others run, and the
        // message ends with id/cb_checkbox.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the item_expert_video layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the layout from
 * R.layout.item_expert_video and hand its root to bind. bind looks up nine child views by id and
 * passes them, with the root, to the private constructor. bind stops at the first id it cannot
 * find and throws rather than return a partial binding, so every public field of a constructed
 * instance is non-null.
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
import cn.zenrito.views.lable.TagFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemExpertVideoBinding implements ViewBinding {

    /**
     * bind casts the view it is given to LinearLayout, so the layout's top element must be one or
     * that cast throws ClassCastException.
     */
    private final LinearLayout rootView;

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
     * Only bind calls this, and only after every lookup has succeeded.
     */
    private ItemExpertVideoBinding(LinearLayout rootView, ShapeableImageView imvCourseHead,
            ShapeableImageView imvCoursePic, ImageView imvMsg, TextView imvPeopleNum,
            LinearLayout llPrice, TagFlowLayout tflSelectLable, TextView tvCourseAuthorJob,
            TextView tvCourseAuthorName, TextView tvVideoTitle) {
        this.rootView = rootView;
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

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached instance; with no parent, the root's XML layout params are not resolved
     * against any container.
     */
    @NonNull
    public static ItemExpertVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExpertVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than parent,
        // which is the view bind needs; parent is still used to create fitting layout params.
        View root = inflater.inflate(R.layout.item_expert_video, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExpertVideoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // A break from this labeled block skips the constructor call and lands at the throw below,
        // with id still holding the lookup that failed.
        missingId: {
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

            // Reached only when all nine lookups returned views.
            return new ItemExpertVideoBinding((LinearLayout) rootView, imvCourseHead, imvCoursePic,
                    imvMsg, imvPeopleNum, llPrice, tflSelectLable, tvCourseAuthorJob,
                    tvCourseAuthorName, tvVideoTitle);
        }
        // Turns the numeric id into its resource name, so a failed imv_msg lookup gives a message
        // ending in id/imv_msg rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

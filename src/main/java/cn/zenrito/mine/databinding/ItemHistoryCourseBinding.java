/*
 * Wraps the item_history_course layout in an object that exposes its LinearLayout root and
 * thirteen child views, including a CheckBox, two ShapeableImageViews, a TagFlowLayout and several
 * text views. inflate builds the layout from R.layout.item_history_course, attaches it if asked,
 * and calls bind. bind can also be called directly with a view already inflated from that layout.
 * bind walks the ids in a fixed order and keeps the current id in a local, so on the first miss it
 * can jump out and throw a NullPointerException naming that id.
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

public final class ItemHistoryCourseBinding implements ViewBinding {

    /**
     * Kept private; callers reach it through getRoot().
     */
    private final LinearLayout rootView;

    public final CheckBox cbCheckbox;

    public final ShapeableImageView imvCourseHead;

    public final ShapeableImageView imvCoursePic;

    public final TextView imvPeopleNum;

    public final LinearLayout llPrice;

    public final TagFlowLayout tflSelectLable;

    public final TextView tvBought;

    public final TextView tvCourseAuthorJob;

    public final TextView tvCourseAuthorName;

    public final TextView tvPrice;

    public final TextView tvVideoCollection;

    public final TextView tvVideoLength;

    public final TextView tvVideoTitle;

    /**
     * Takes the root and thirteen views in the same order bind finds them, and assigns them
     * without checks because bind has already rejected nulls.
     */
    private ItemHistoryCourseBinding(LinearLayout rootView, CheckBox cbCheckbox,
            ShapeableImageView imvCourseHead, ShapeableImageView imvCoursePic,
            TextView imvPeopleNum, LinearLayout llPrice, TagFlowLayout tflSelectLable,
            TextView tvBought, TextView tvCourseAuthorJob, TextView tvCourseAuthorName,
            TextView tvPrice, TextView tvVideoCollection, TextView tvVideoLength,
            TextView tvVideoTitle) {
        this.rootView = rootView;
        this.cbCheckbox = cbCheckbox;
        this.imvCourseHead = imvCourseHead;
        this.imvCoursePic = imvCoursePic;
        this.imvPeopleNum = imvPeopleNum;
        this.llPrice = llPrice;
        this.tflSelectLable = tflSelectLable;
        this.tvBought = tvBought;
        this.tvCourseAuthorJob = tvCourseAuthorJob;
        this.tvCourseAuthorName = tvCourseAuthorName;
        this.tvPrice = tvPrice;
        this.tvVideoCollection = tvVideoCollection;
        this.tvVideoLength = tvVideoLength;
        this.tvVideoTitle = tvVideoTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the result is unattached, and its root's XML layout
     * params are not applied.
     */
    @NonNull
    public static ItemHistoryCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because inflate would otherwise
        // return parent, and bind would then search for the ids in, and cast, the wrong view.
        View root = inflater.inflate(R.layout.item_history_course, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryCourseBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // Leaving this block through break skips the return and reaches the throw, where id still
        // holds the id that was not found.
        missingId: {
            id = R.id.cb_checkbox;
            // findViewById returns the first match in rootView's subtree, rootView included.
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

            id = R.id.tv_bought;
            TextView tvBought = rootView.findViewById(id);
            if (tvBought == null) {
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

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_video_collection;
            TextView tvVideoCollection = rootView.findViewById(id);
            if (tvVideoCollection == null) {
                break missingId;
            }

            id = R.id.tv_video_length;
            TextView tvVideoLength = rootView.findViewById(id);
            if (tvVideoLength == null) {
                break missingId;
            }

            id = R.id.tv_video_title;
            TextView tvVideoTitle = rootView.findViewById(id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            // All thirteen lookups succeeded; rootView is cast to LinearLayout, which throws
            // ClassCastException if the layout root is of another type.
            return new ItemHistoryCourseBinding((LinearLayout) rootView, cbCheckbox, imvCourseHead,
                    imvCoursePic, imvPeopleNum, llPrice, tflSelectLable, tvBought,
                    tvCourseAuthorJob, tvCourseAuthorName, tvPrice, tvVideoCollection,
                    tvVideoLength, tvVideoTitle);
        }
        // Example: with every view present except tv_video_length, the twelfth lookup fails, id is
        // R.id.tv_video_length and the message ends with id/tv_video_length; tv_video_title is
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

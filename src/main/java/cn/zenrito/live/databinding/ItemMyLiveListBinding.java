/*
 * Wraps item_my_live_list, a LinearLayout row with thirteen required child views: a CheckBox, two
 * ShapeableImageViews, a TagFlowLayout, a nested LinearLayout and eight TextViews. bind looks each
 * one up by id in the order the fields are declared. It either builds the binding with all
 * thirteen or throws a NullPointerException naming the first id that is missing, so no field is
 * null on a returned instance. Field names follow the layout ids, so the imv prefix on
 * imvClassIsbay, imvLiveClassPrice and imvLiveVisitNum does not make them image views; their type
 * is TextView.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.live.R;
import cn.zenrito.views.lable.TagFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding class for the layout item_my_live_list
 *
 */
public final class ItemMyLiveListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbCheckbox;

    /**
     * Declared TextView despite the imv prefix. findViewById's generic result is cast on
     * assignment, so a layout that makes this view an ImageView would throw ClassCastException in
     * bind.
     */
    @NonNull
    public final TextView imvClassIsbay;

    @NonNull
    public final ShapeableImageView imvCourseHead;

    @NonNull
    public final ShapeableImageView imvCoursePic;

    @NonNull
    public final TextView imvLiveClassPrice;

    @NonNull
    public final TextView imvLiveVisitNum;

    @NonNull
    public final LinearLayout llLiveing;

    /**
     * Typed as the TagFlowLayout from cn.zenrito.views.lable, so bind requires the view under
     * tfl_select_lable to be that class or a subclass.
     */
    @NonNull
    public final TagFlowLayout tflSelectLable;

    @NonNull
    public final TextView tvCourseAuthorName;

    @NonNull
    public final TextView tvExpertJob;

    @NonNull
    public final TextView tvLiveingTime;

    @NonNull
    public final TextView tvLivingStatus;

    @NonNull
    public final TextView tvVideoTitle;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. The thirteen
     * arguments are positional, and their order must match the one used in bind's return.
     */
    private ItemMyLiveListBinding(
        @NonNull LinearLayout rootView,
        @NonNull CheckBox cbCheckbox,
        @NonNull TextView imvClassIsbay,
        @NonNull ShapeableImageView imvCourseHead,
        @NonNull ShapeableImageView imvCoursePic,
        @NonNull TextView imvLiveClassPrice,
        @NonNull TextView imvLiveVisitNum,
        @NonNull LinearLayout llLiveing,
        @NonNull TagFlowLayout tflSelectLable,
        @NonNull TextView tvCourseAuthorName,
        @NonNull TextView tvExpertJob,
        @NonNull TextView tvLiveingTime,
        @NonNull TextView tvLivingStatus,
        @NonNull TextView tvVideoTitle
    ) {
        this.rootView = rootView;
        this.cbCheckbox = cbCheckbox;
        this.imvClassIsbay = imvClassIsbay;
        this.imvCourseHead = imvCourseHead;
        this.imvCoursePic = imvCoursePic;
        this.imvLiveClassPrice = imvLiveClassPrice;
        this.imvLiveVisitNum = imvLiveVisitNum;
        this.llLiveing = llLiveing;
        this.tflSelectLable = tflSelectLable;
        this.tvCourseAuthorName = tvCourseAuthorName;
        this.tvExpertJob = tvExpertJob;
        this.tvLiveingTime = tvLiveingTime;
        this.tvLivingStatus = tvLivingStatus;
        this.tvVideoTitle = tvVideoTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyLiveListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyLiveListBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent only contributes layout params for the root. The row is attached by addView
        // below when requested, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_my_live_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyLiveListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Thirteen lookups run in sequence, and id is overwritten before each one, so after a
        // break it names exactly the view that came back null. For example, a layout lacking only
        // tv_expert_job reports that id, even though the nine views checked before it were found.
        missingId: {
            id = R.id.cb_checkbox;
            CheckBox cbCheckbox = rootView.findViewById(id);
            if (cbCheckbox == null) {
                break missingId;
            }

            id = R.id.imv_class_isbay;
            TextView imvClassIsbay = rootView.findViewById(id);
            if (imvClassIsbay == null) {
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

            id = R.id.imv_live_class_price;
            TextView imvLiveClassPrice = rootView.findViewById(id);
            if (imvLiveClassPrice == null) {
                break missingId;
            }

            id = R.id.imv_live_visit_num;
            TextView imvLiveVisitNum = rootView.findViewById(id);
            if (imvLiveVisitNum == null) {
                break missingId;
            }

            id = R.id.ll_liveing;
            LinearLayout llLiveing = rootView.findViewById(id);
            if (llLiveing == null) {
                break missingId;
            }

            id = R.id.tfl_select_lable;
            TagFlowLayout tflSelectLable = rootView.findViewById(id);
            if (tflSelectLable == null) {
                break missingId;
            }

            id = R.id.tv_course_author_name;
            TextView tvCourseAuthorName = rootView.findViewById(id);
            if (tvCourseAuthorName == null) {
                break missingId;
            }

            id = R.id.tv_expert_job;
            TextView tvExpertJob = rootView.findViewById(id);
            if (tvExpertJob == null) {
                break missingId;
            }

            id = R.id.tv_liveing_time;
            TextView tvLiveingTime = rootView.findViewById(id);
            if (tvLiveingTime == null) {
                break missingId;
            }

            id = R.id.tv_living_status;
            TextView tvLivingStatus = rootView.findViewById(id);
            if (tvLivingStatus == null) {
                break missingId;
            }

            id = R.id.tv_video_title;
            TextView tvVideoTitle = rootView.findViewById(id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            // The cast to LinearLayout is reached only after all children are found, so a wrong
            // root type shows up as ClassCastException rather than the missing-view message.
            return new ItemMyLiveListBinding((LinearLayout) rootView, cbCheckbox, imvClassIsbay,
                imvCourseHead, imvCoursePic, imvLiveClassPrice, imvLiveVisitNum, llLiveing,
                tflSelectLable, tvCourseAuthorName, tvExpertJob, tvLiveingTime, tvLivingStatus,
                tvVideoTitle);
        }
        // Reached only through a break. It resolves the last assigned id to its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

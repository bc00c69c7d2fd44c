/*
 * Keeps typed, final references to the ten views of the item_live layout, including a CheckBox,
 * two ShapeableImageViews and a TagFlowLayout, with no nested bindings. Both inflate overloads
 * build the tree and hand its root to bind. bind looks up each id in constructor order, throws for
 * the first one absent, and calls the private constructor only when all ten were found. The fields
 * never change afterwards, so each binding belongs to exactly one inflated tree.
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
 * A view binding class for the layout: {@code R.layout.item_live}.
 * <p>
 * To get an instance of this class, call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 * To bind to an existing root, call {@link #bind(View)} with the root View instance to bind to.
 *
 * @see ItemLiveBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see ItemLiveBinding#bind(View)
 */
public final class ItemLiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbCheckbox;

    /**
     * Both image fields use ShapeableImageView, so their lookups cast to that type rather than to
     * plain ImageView.
     */
    @NonNull
    public final ShapeableImageView imvCourseHead;

    @NonNull
    public final ShapeableImageView imvCoursePic;

    @NonNull
    public final LinearLayout llLiveing;

    /**
     * Typed as TagFlowLayout from cn.zenrito.views.lable; the tfl_select_lable lookup must return
     * that class or a subclass.
     */
    @NonNull
    public final TagFlowLayout tflSelectLable;

    @NonNull
    public final TextView tvCourseAuthorName;

    @NonNull
    public final TextView tvLiveingTime;

    @NonNull
    public final TextView tvLivingStatus;

    @NonNull
    public final TextView tvVideoTitle;

    @NonNull
    public final TextView tvVisitNum;

    private ItemLiveBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheckbox,
                            @NonNull ShapeableImageView imvCourseHead,
                            @NonNull ShapeableImageView imvCoursePic, @NonNull LinearLayout llLiveing,
                            @NonNull TagFlowLayout tflSelectLable, @NonNull TextView tvCourseAuthorName,
                            @NonNull TextView tvLiveingTime, @NonNull TextView tvLivingStatus,
                            @NonNull TextView tvVideoTitle, @NonNull TextView tvVisitNum) {
        this.rootView = rootView;
        this.cbCheckbox = cbCheckbox;
        this.imvCourseHead = imvCourseHead;
        this.imvCoursePic = imvCoursePic;
        this.llLiveing = llLiveing;
        this.tflSelectLable = tflSelectLable;
        this.tvCourseAuthorName = tvCourseAuthorName;
        this.tvLiveingTime = tvLiveingTime;
        this.tvLivingStatus = tvLivingStatus;
        this.tvVideoTitle = tvVideoTitle;
        this.tvVisitNum = tvVisitNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root's layout_ attributes have no container to resolve
        // against, and the caller must add the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so this returns the item root itself for bind; a given parent
        // only shapes its LayoutParams.
        View root = inflater.inflate(R.layout.item_live, parent, false);
        // Needs a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block as an early exit: each null lookup breaks with id holding the first
        // missing view's id.
        missingId: {
            id = R.id.cb_checkbox;
            // The generic findViewById result is cast to CheckBox here. A different widget type
            // under cb_checkbox throws ClassCastException rather than breaking out.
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

            id = R.id.tv_visit_num;
            TextView tvVisitNum = rootView.findViewById(id);
            if (tvVisitNum == null) {
                break missingId;
            }

            // All ten lookups passed; the root cast requires a LinearLayout and throws
            // ClassCastException otherwise.
            return new ItemLiveBinding((LinearLayout) rootView, cbCheckbox, imvCourseHead, imvCoursePic,
                    llLiveing, tflSelectLable, tvCourseAuthorName, tvLiveingTime, tvLivingStatus,
                    tvVideoTitle, tvVisitNum);
        }
        // Reached only through a break. For example, a missing tv_visit_num gives a message ending
        // in its resource name, package:id/tv_visit_num.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the fourteen views of one item_expert_course row: two images, a price
 * container, a TagFlowLayout and ten text views. The inflate overloads inflate the layout and then
 * call bind. bind checks each child by id in a fixed order and stops at the first one absent,
 * throwing a NullPointerException with its resource name. On success the private constructor
 * stores every view in a final field under the LinearLayout root.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mine.R;
import cn.zenrito.views.lable.TagFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemExpertCourseBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 头像
     */
    @NonNull
    public final ShapeableImageView imvCourseHead;

    /**
     * 图片
     */
    @NonNull
    public final ShapeableImageView imvCoursePic;

    /**
     * 单价
     */
    @NonNull
    public final LinearLayout llPrice;

    /**
     * 多选标签
     */
    @NonNull
    public final TagFlowLayout tflSelectLable;

    /**
     * 评论数量
     */
    @NonNull
    public final TextView tvCommentCount;

    /**
     * 作者名字
     */
    @NonNull
    public final TextView tvCourseAuthorName;

    /**
     * 集数
     */
    @NonNull
    public final TextView tvCourseSet;

    /**
     * 免费
     */
    @NonNull
    public final TextView tvFree;

    /**
     * 是否是购买
     */
    @NonNull
    public final TextView tvIsBuy;

    /**
     * 播放量
     */
    @NonNull
    public final TextView tvPlayCount;

    /**
     * 价格
     */
    @NonNull
    public final TextView tvPrice;

    /**
     * 价格单位
     */
    @NonNull
    public final TextView tvRmbSymbol;

    /**
     * 视频时长
     */
    @NonNull
    public final TextView tvVideoLength;

    /**
     * 视频标题
     */
    @NonNull
    public final TextView tvVideoTitle;

    /**
     * Private; its fifteen arguments arrive from bind in the same order as the fields.
     */
    private ItemExpertCourseBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView imvCourseHead, @NonNull ShapeableImageView imvCoursePic,
            @NonNull LinearLayout llPrice, @NonNull TagFlowLayout tflSelectLable,
            @NonNull TextView tvCommentCount, @NonNull TextView tvCourseAuthorName,
            @NonNull TextView tvCourseSet, @NonNull TextView tvFree, @NonNull TextView tvIsBuy,
            @NonNull TextView tvPlayCount, @NonNull TextView tvPrice, @NonNull TextView tvRmbSymbol,
            @NonNull TextView tvVideoLength, @NonNull TextView tvVideoTitle) {
        this.rootView = rootView;
        this.imvCourseHead = imvCourseHead;
        this.imvCoursePic = imvCoursePic;
        this.llPrice = llPrice;
        this.tflSelectLable = tflSelectLable;
        this.tvCommentCount = tvCommentCount;
        this.tvCourseAuthorName = tvCourseAuthorName;
        this.tvCourseSet = tvCourseSet;
        this.tvFree = tvFree;
        this.tvIsBuy = tvIsBuy;
        this.tvPlayCount = tvPlayCount;
        this.tvPrice = tvPrice;
        this.tvRmbSymbol = tvRmbSymbol;
        this.tvVideoLength = tvVideoLength;
        this.tvVideoTitle = tvVideoTitle;
    }

    /**
     * Returns the row's root; none of the fourteen exposed views is the root itself.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExpertCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExpertCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only resolves layout parameters here; a true attachToParent flag with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.item_expert_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExpertCourseBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The fourteen lookups run from imv_course_head to tv_video_title. Each failure breaks out
        // with id left on that view, so only the earliest missing id is reported.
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

            // ll_price is a child LinearLayout found by id, separate from the root LinearLayout.
            id = R.id.ll_price;
            LinearLayout llPrice = rootView.findViewById(id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.tfl_select_lable;
            // The generic findViewById call casts to TagFlowLayout, so a view of another type
            // under this id throws ClassCastException instead of breaking out.
            TagFlowLayout tflSelectLable = rootView.findViewById(id);
            if (tflSelectLable == null) {
                break missingId;
            }

            id = R.id.tv_comment_count;
            TextView tvCommentCount = rootView.findViewById(id);
            if (tvCommentCount == null) {
                break missingId;
            }

            id = R.id.tv_course_author_name;
            TextView tvCourseAuthorName = rootView.findViewById(id);
            if (tvCourseAuthorName == null) {
                break missingId;
            }

            id = R.id.tv_course_set;
            TextView tvCourseSet = rootView.findViewById(id);
            if (tvCourseSet == null) {
                break missingId;
            }

            id = R.id.tv_free;
            TextView tvFree = rootView.findViewById(id);
            if (tvFree == null) {
                break missingId;
            }

            id = R.id.tv_is_buy;
            TextView tvIsBuy = rootView.findViewById(id);
            if (tvIsBuy == null) {
                break missingId;
            }

            // From here on, each text view lookup follows the same pattern: assign id, find the
            // view, break if it is null.
            id = R.id.tv_play_count;
            TextView tvPlayCount = rootView.findViewById(id);
            if (tvPlayCount == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_rmb_symbol;
            TextView tvRmbSymbol = rootView.findViewById(id);
            if (tvRmbSymbol == null) {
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

            // Reached only when all fourteen lookups found views; the root must still be a
            // LinearLayout for the cast to succeed.
            return new ItemExpertCourseBinding((LinearLayout) rootView, imvCourseHead, imvCoursePic,
                    llPrice, tflSelectLable, tvCommentCount, tvCourseAuthorName, tvCourseSet, tvFree,
                    tvIsBuy, tvPlayCount, tvPrice, tvRmbSymbol, tvVideoLength, tvVideoTitle);
        }
        // For example, if tv_price were missing, the message would end with that view's
        // package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

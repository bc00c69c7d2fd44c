/*
 * Holds typed references to the views of one item_comment_message row. Callers obtain it through
 * inflate or bind. bind checks seven children in a fixed order and stops at the first missing one,
 * naming its id in a NullPointerException. The field rlVideoEva is not a child but the root
 * itself, so it and getRoot always refer to the same LinearLayout.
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

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCommentMessageBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 用户头像
     */
    @NonNull
    public final ShapeableImageView imvSysHead;

    /**
     * Same object as rootView; bind assigns the cast root here instead of looking up a child.
     */
    @NonNull
    public final LinearLayout rlVideoEva;

    /**
     * Text view under R.id.tv_comment_des; it is required like the other children.
     */
    @NonNull
    public final TextView tvCommentDes;

    /**
     * 时间
     */
    @NonNull
    public final TextView tvCommentTime;

    /**
     * 删除
     */
    @NonNull
    public final TextView tvDelete;

    /**
     * 评论
     */
    @NonNull
    public final TextView tvUserComment;

    /**
     * 用户昵称
     */
    @NonNull
    public final TextView tvUserName;

    /**
     * 分割线
     */
    @NonNull
    public final View viewLine;

    /**
     * Private; instances come only from bind after every lookup has succeeded.
     */
    private ItemCommentMessageBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView imvSysHead, @NonNull LinearLayout rlVideoEva,
            @NonNull TextView tvCommentDes, @NonNull TextView tvCommentTime,
            @NonNull TextView tvDelete, @NonNull TextView tvUserComment,
            @NonNull TextView tvUserName, @NonNull View viewLine) {
        this.rootView = rootView;
        this.imvSysHead = imvSysHead;
        this.rlVideoEva = rlVideoEva;
        this.tvCommentDes = tvCommentDes;
        this.tvCommentTime = tvCommentTime;
        this.tvDelete = tvDelete;
        this.tvUserComment = tvUserComment;
        this.tvUserName = tvUserName;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, then added only when attachToParent is true.
        // That case needs a non-null parent.
        View root = inflater.inflate(R.layout.item_comment_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentMessageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in the order imv_sys_head, tv_comment_des, tv_comment_time, tv_delete,
        // tv_user_comment, tv_user_name, view_line. If both tv_delete and view_line were missing,
        // the break at tv_delete leaves id on tv_delete, and only that id is reported.
        missingId: {
            id = R.id.imv_sys_head;
            ShapeableImageView imvSysHead = rootView.findViewById(id);
            if (imvSysHead == null) {
                break missingId;
            }

            // This step cannot break out, because it is a cast, not a lookup; a non-LinearLayout
            // root fails here with ClassCastException.
            LinearLayout rlVideoEva = (LinearLayout) rootView;

            id = R.id.tv_comment_des;
            TextView tvCommentDes = rootView.findViewById(id);
            if (tvCommentDes == null) {
                break missingId;
            }

            id = R.id.tv_comment_time;
            TextView tvCommentTime = rootView.findViewById(id);
            if (tvCommentTime == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_user_comment;
            TextView tvUserComment = rootView.findViewById(id);
            if (tvUserComment == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // rootView is cast a second time for the root field, so rootView and rlVideoEva are
            // the same instance.
            return new ItemCommentMessageBinding((LinearLayout) rootView, imvSysHead, rlVideoEva,
                    tvCommentDes, tvCommentTime, tvDelete, tvUserComment, tvUserName, viewLine);
        }
        // id still holds the lookup that failed, and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

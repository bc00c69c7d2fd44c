/*
 * Keeps typed, final references to the eleven views of the fragment_living layout, none of them
 * nested bindings. inflate builds the tree and hands its root to bind. bind looks up each id under
 * that root and calls the private constructor only after all eleven were found; otherwise it
 * throws, naming the first missing one. Fields are set once, so callers read widgets straight from
 * the public fields for as long as that view tree lives.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.live.R;

/**
 * A view binding class for the layout: {@code R.layout.fragment_living}.
 * <p>
 * To get an instance of this class, call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 * To bind to an existing root, call {@link #bind(View)} with the root View instance to bind to.
 *
 * @see FragmentLivingBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see FragmentLivingBinding#bind(View)
 */
public final class FragmentLivingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so whatever widget carries imm_bar satisfies the lookup without a
     * narrowing cast.
     */
    @NonNull
    public final View immBar;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final LinearLayout llNotice;

    @NonNull
    public final LinearLayout llVs;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RecyclerView rvChatList;

    @NonNull
    public final SurfaceView sfView;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVs;

    private FragmentLivingBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
                                  @NonNull ImageView ivClose, @NonNull ImageView ivVideo,
                                  @NonNull LinearLayout llNotice, @NonNull LinearLayout llVs,
                                  @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvChatList,
                                  @NonNull SurfaceView sfView, @NonNull TextView tvNotice,
                                  @NonNull TextView tvTitle, @NonNull TextView tvVs) {
        this.rootView = rootView;
        this.immBar = immBar;
        this.ivClose = ivClose;
        this.ivVideo = ivVideo;
        this.llNotice = llNotice;
        this.llVs = llVs;
        this.rlTop = rlTop;
        this.rvChatList = rvChatList;
        this.sfView = sfView;
        this.tvNotice = tvNotice;
        this.tvTitle = tvTitle;
        this.tvVs = tvVs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLivingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach; the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLivingBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is wanted, so inflate returns the layout root
        // itself; the parent is passed only to build fitting LayoutParams.
        View root = inflater.inflate(R.layout.fragment_living, parent, false);
        // Requires a non-null parent when true, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLivingBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block used as an early exit: every failed lookup breaks here, leaving id set to
        // the view that was missing.
        missingId: {
            id = R.id.imm_bar;
            View immBar = rootView.findViewById(id);
            if (immBar == null) {
                break missingId;
            }

            id = R.id.iv_close;
            // findViewById is generic, so the result is cast to ImageView at this assignment. A
            // view of another type under iv_close throws ClassCastException rather than breaking
            // out.
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_video;
            ImageView ivVideo = rootView.findViewById(id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.ll_notice;
            LinearLayout llNotice = rootView.findViewById(id);
            if (llNotice == null) {
                break missingId;
            }

            id = R.id.ll_vs;
            LinearLayout llVs = rootView.findViewById(id);
            if (llVs == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.rv_chat_list;
            RecyclerView rvChatList = rootView.findViewById(id);
            if (rvChatList == null) {
                break missingId;
            }

            id = R.id.sf_view;
            SurfaceView sfView = rootView.findViewById(id);
            if (sfView == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            TextView tvNotice = rootView.findViewById(id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_vs;
            TextView tvVs = rootView.findViewById(id);
            if (tvVs == null) {
                break missingId;
            }

            // Every lookup has passed; the root is cast to LinearLayout, and any other root type
            // fails here.
            return new FragmentLivingBinding((LinearLayout) rootView, immBar, ivClose, ivVideo, llNotice,
                    llVs, rlTop, rvChatList, sfView, tvNotice, tvTitle, tvVs);
        }
        // Reached only via a break. For example, if tv_title is absent, id equals R.id.tv_title
        // and the message ends with its resource name, such as package:id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps item_message_chat, a LinearLayout row, and exposes two TextViews found by the ids
 * tv_message and tv_message_name. Either inflate overload builds the tree and hands its root to
 * bind. bind resolves both ids in that order and throws with the resource name of the first one
 * absent. Callers then read or set the text views through the public final fields.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.live.R;

/**
 * A view binding class for the layout item_message_chat
 *
 */
public final class ItemMessageChatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvMessageName;

    private ItemMessageChatBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView tvMessage,
        @NonNull TextView tvMessageName
    ) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.tvMessageName = tvMessageName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageChatBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_message_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageChatBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The labeled block acts as an early exit. Reaching the return means both views were
        // found. Any break drops to the code after the block with id still set to the lookup that
        // failed.
        missingId: {
            id = R.id.tv_message;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_message_name;
            TextView tvMessageName = rootView.findViewById(id);
            if (tvMessageName == null) {
                break missingId;
            }

            return new ItemMessageChatBinding((LinearLayout) rootView, tvMessage, tvMessageName);
        }
        // getResourceName turns the int id into its full package:type/entry name so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

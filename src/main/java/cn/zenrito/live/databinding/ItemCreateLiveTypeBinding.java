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
 * A view binding class for the layout: {@code R.layout.item_create_live_type}.
 * <p>
 * To get an instance of this class, call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 * To bind to an existing root, call {@link #bind(View)} with the root View instance to bind to.
 *
 * @see ItemCreateLiveTypeBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see ItemCreateLiveTypeBinding#bind(View)
 */
public final class ItemCreateLiveTypeBinding implements ViewBinding {
    /**
     * Root of the item layout. tvTypeName is confirmed in bind, so it is never null after
     * construction.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTypeName;

    private ItemCreateLiveTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTypeName) {
        this.rootView = rootView;
        this.tvTypeName = tvTypeName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateLiveTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateLiveTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent resolves the root's layout params. Attaching is deferred so bind
        // works on the item root itself.
        View root = inflater.inflate(R.layout.item_create_live_type, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCreateLiveTypeBinding bind(@NonNull View rootView) {
        int id;
        // id holds the lookup in progress. After a break it names the missing view for the
        // message.
        missingId: {
            id = R.id.tv_type_name;
            TextView tvTypeName = rootView.findViewById(id);
            if (tvTypeName == null) {
                break missingId;
            }

            // Throws ClassCastException if the view given to bind is not a LinearLayout.
            return new ItemCreateLiveTypeBinding((LinearLayout) rootView, tvTypeName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

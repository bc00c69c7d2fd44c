/*
 * Wraps a LinearLayout-rooted layout that holds an ImageView and a RecyclerView, exposing both as
 * final fields. inflate builds the tree and delegates to bind. bind finds each child by ID under
 * the given root and throws NullPointerException naming the first one that is missing.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.home.R;

public final class PopuCreatePopularScienceTypeBinding implements ViewBinding {

    private final LinearLayout rootView;


    public final ImageView ivClose;


    public final RecyclerView rcvTypeTitleList;

    private PopuCreatePopularScienceTypeBinding(LinearLayout rootView, ImageView ivClose, RecyclerView rcvTypeTitleList) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rcvTypeTitleList = rcvTypeTitleList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }


    public static PopuCreatePopularScienceTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static PopuCreatePopularScienceTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout root while
        // still taking layout params from parent. The root is added by hand afterwards, and parent
        // must not be null in that case.
        View root = inflater.inflate(R.layout.popu_create_popular_science_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static PopuCreatePopularScienceTypeBinding bind(View rootView) {

        int id;
        missingId:
        {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rcv_type_title_list;
            RecyclerView rcvTypeTitleList = rootView.findViewById(id);
            if (rcvTypeTitleList == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The root cast throws ClassCastException if
            // the passed view is not a LinearLayout.
            return new PopuCreatePopularScienceTypeBinding((LinearLayout) rootView, ivClose, rcvTypeTitleList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

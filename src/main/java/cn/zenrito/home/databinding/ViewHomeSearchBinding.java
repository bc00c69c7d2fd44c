/*
 * Wraps a LinearLayout-rooted layout that contains a FrameLayout and a nested LinearLayout, both
 * required. Either inflate overload creates the tree and calls bind. bind checks flPublish first,
 * then llHomeSearch, and reports the first missing ID by its resource name.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import cn.zenrito.home.R;

public final class ViewHomeSearchBinding implements ViewBinding {

    private final LinearLayout rootView;


    public final FrameLayout flPublish;


    public final LinearLayout llHomeSearch;

    private ViewHomeSearchBinding(LinearLayout rootView, FrameLayout flPublish, LinearLayout llHomeSearch) {
        this.rootView = rootView;
        this.flPublish = flPublish;
        this.llHomeSearch = llHomeSearch;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }


    public static ViewHomeSearchBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false yields a detached root that gets no layout params from
        // any parent.
        return inflate(inflater, null, false);
    }


    public static ViewHomeSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_home_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static ViewHomeSearchBinding bind(View rootView) {

        int id;
        missingId:
        {
            id = R.id.fl_publish;
            // findViewById searches the root and its descendants. The result is cast to the
            // declared FrameLayout type on assignment, so a view of another type under this ID
            // fails with ClassCastException.
            FrameLayout flPublish = rootView.findViewById(id);
            if (flPublish == null) {
                break missingId;
            }

            id = R.id.ll_home_search;
            LinearLayout llHomeSearch = rootView.findViewById(id);
            if (llHomeSearch == null) {
                break missingId;
            }

            return new ViewHomeSearchBinding((LinearLayout) rootView, flPublish, llHomeSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

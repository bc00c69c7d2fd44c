/*
 * Wraps a LinearLayout-rooted layout with a required ImageView and RecyclerView, handing them out
 * as final fields. inflate builds the tree and always ends in bind. bind resolves both IDs in
 * order and throws NullPointerException naming the first missing one, so returned bindings never
 * hold null children.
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

public final class ViewHomeTabBinding implements ViewBinding {

    private final LinearLayout rootView;


    public final ImageView imvTabMenu;


    public final RecyclerView rvTypesTitle;

    private ViewHomeTabBinding(LinearLayout rootView, ImageView imvTabMenu, RecyclerView rvTypesTitle) {
        this.rootView = rootView;
        this.imvTabMenu = imvTabMenu;
        this.rvTypesTitle = rvTypesTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }


    public static ViewHomeTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ViewHomeTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach so that it returns the layout root rather than parent.
        // Attaching happens afterwards and requires a non-null parent.
        View root = inflater.inflate(R.layout.view_home_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static ViewHomeTabBinding bind(View rootView) {

        int id;
        missingId:
        {
            id = R.id.imv_tab_menu;
            ImageView imvTabMenu = rootView.findViewById(id);
            if (imvTabMenu == null) {
                break missingId;
            }

            id = R.id.rv_types_title;
            RecyclerView rvTypesTitle = rootView.findViewById(id);
            if (rvTypesTitle == null) {
                break missingId;
            }

            return new ViewHomeTabBinding((LinearLayout) rootView, imvTabMenu, rvTypesTitle);
        }
        // Example: if rv_types_title is absent, id still holds that ID from the second lookup, and
        // the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

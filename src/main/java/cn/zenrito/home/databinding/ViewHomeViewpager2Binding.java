/*
 * Wraps a LinearLayout-rooted layout holding one required ViewPager2. inflate creates the tree and
 * passes it to bind. bind looks up the pager by ID and, if it is absent, throws
 * NullPointerException with its resource name, so a returned binding always has a non-null pager.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.home.R;

public final class ViewHomeViewpager2Binding implements ViewBinding {

    private final LinearLayout rootView;


    public final ViewPager2 vp2Pages;

    private ViewHomeViewpager2Binding(LinearLayout rootView, ViewPager2 vp2Pages) {
        this.rootView = rootView;
        this.vp2Pages = vp2Pages;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }


    public static ViewHomeViewpager2Binding inflate(LayoutInflater inflater) {
        // Shorthand for inflating detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }


    public static ViewHomeViewpager2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_home_viewpager2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static ViewHomeViewpager2Binding bind(View rootView) {

        int id;
        missingId:
        {
            id = R.id.vp2_pages;
            ViewPager2 vp2Pages = rootView.findViewById(id);
            if (vp2Pages == null) {
                break missingId;
            }

            return new ViewHomeViewpager2Binding((LinearLayout) rootView, vp2Pages);
        }
        // With a single lookup, id here can only be the pager's ID; getResourceName turns it into
        // a package-qualified name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps a layout whose root view is itself a Banner, so no child lookup is needed and the two
 * fields point at one object.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import cn.zenrito.home.R;

import com.youth.banner.Banner;

public final class ViewHomeBannerBinding implements ViewBinding {

    private final Banner rootView;


    public final Banner ytBanner;

    private ViewHomeBannerBinding(Banner rootView, Banner ytBanner) {
        this.rootView = rootView;
        this.ytBanner = ytBanner;
    }

    @Override
    public Banner getRoot() {
        return rootView;
    }


    public static ViewHomeBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ViewHomeBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_home_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static ViewHomeBannerBinding bind(View rootView) {
        // Without this check a null root would pass the casts unchanged, since casting null
        // succeeds, and yield a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the banner itself; a root of any other type throws ClassCastException here.
        Banner ytBanner = (Banner) rootView;

        return new ViewHomeBannerBinding((Banner) rootView, ytBanner);
    }
}

/*
 * Wraps a LinearLayout-rooted layout with two required TextViews. Callers inflate it through
 * either overload or bind an existing tree. bind looks up tvAdsTitle before tvHeatValue and stops
 * at the first one missing, so any returned binding holds both views.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.zenrito.home.R;

public final class ViewflipperHeatAdsBinding implements ViewBinding {

    private final LinearLayout rootView;


    public final TextView tvAdsTitle;


    public final TextView tvHeatValue;

    private ViewflipperHeatAdsBinding(LinearLayout rootView, TextView tvAdsTitle, TextView tvHeatValue) {
        this.rootView = rootView;
        this.tvAdsTitle = tvAdsTitle;
        this.tvHeatValue = tvHeatValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }


    public static ViewflipperHeatAdsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ViewflipperHeatAdsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so the call returns the layout root, not parent, while still applying
        // parent's layout params. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.viewflipper_heat_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static ViewflipperHeatAdsBinding bind(View rootView) {

        int id;
        missingId:
        {
            id = R.id.tv_ads_title;
            TextView tvAdsTitle = rootView.findViewById(id);
            if (tvAdsTitle == null) {
                break missingId;
            }

            id = R.id.tv_heat_value;
            TextView tvHeatValue = rootView.findViewById(id);
            if (tvHeatValue == null) {
                break missingId;
            }

            return new ViewflipperHeatAdsBinding((LinearLayout) rootView, tvAdsTitle, tvHeatValue);
        }
        // Only a break reaches here, with id left at the failed lookup. The NullPointerException
        // carries the resolved resource name rather than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed references to the fragment_industry_expert_home layout: a bar view, a
 * MagicIndicator, an included toolbar and a ViewPager2 under a LinearLayout root. Both inflate
 * overloads end in bind. bind looks up the ids in a fixed order, wraps the toolbar include in its
 * own binding, and throws a NullPointerException with the resource name of the first id it cannot
 * find.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.base.databinding.CommonRightIconAndIconToolbarBinding;
import cn.zenrito.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentIndustryExpertHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final MagicIndicator magicTab;

  @NonNull
  public final CommonRightIconAndIconToolbarBinding viewTitle;

  @NonNull
  public final ViewPager2 vpViewpage2;

  private FragmentIndustryExpertHomeBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull MagicIndicator magicTab, @NonNull CommonRightIconAndIconToolbarBinding viewTitle,
      @NonNull ViewPager2 vpViewpage2) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.magicTab = magicTab;
    this.viewTitle = viewTitle;
    this.vpViewpage2 = vpViewpage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndustryExpertHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied, and the root stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndustryExpertHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_industry_expert_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndustryExpertHomeBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so a break carries it out to the error message. For
    // example, with magicTab missing, the checks stop before view_title and the message names
    // magicTab.
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.magicTab;
      MagicIndicator magicTab = (MagicIndicator) rootView.findViewById(id);
      if (magicTab == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      CommonRightIconAndIconToolbarBinding binding_viewTitle = CommonRightIconAndIconToolbarBinding.bind(viewTitle);

      id = R.id.vp_viewpage2;
      ViewPager2 vpViewpage2 = (ViewPager2) rootView.findViewById(id);
      if (vpViewpage2 == null) {
        break missingId;
      }

      return new FragmentIndustryExpertHomeBinding((LinearLayout) rootView, immBar, magicTab,
          binding_viewTitle, vpViewpage2);
    }
    // getResourceName gives the full package:id/name form, so the message names the resource
    // rather than only the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_today_product, a LinearLayout root, to four typed fields: a bare View, a
 * MagicIndicator, a ViewPager2 and the included toolbar's binding. The single-argument inflate
 * passes a null parent to the three-argument one, which inflates, optionally attaches, and calls
 * bind. bind finds the views in a fixed order and throws a NullPointerException naming the first
 * missing id.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.mall.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentTodayProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  /**
   * MagicIndicator and ViewPager2 are only referenced here; nothing in this class links the
   * indicator to the pager.
   */
  @NonNull
  public final MagicIndicator magicTab;

  @NonNull
  public final CommonToolbarBinding viewTitle;

  @NonNull
  public final ViewPager2 vpViewpage2;

  private FragmentTodayProductBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull MagicIndicator magicTab, @NonNull CommonToolbarBinding viewTitle,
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
    // Returns the same LinearLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentTodayProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root; adding it to parent happens
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_today_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      // Reached only when imm_bar exists; a missing magicTab leaves id at R.id.magicTab for the
      // message below.
      id = R.id.magicTab;
      MagicIndicator magicTab = rootView.findViewById(id);
      if (magicTab == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // The toolbar's nested binding is built before vp_viewpage2 is checked.
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      id = R.id.vp_viewpage2;
      ViewPager2 vpViewpage2 = rootView.findViewById(id);
      if (vpViewpage2 == null) {
        break missingId;
      }

      return new FragmentTodayProductBinding((LinearLayout) rootView, immBar, magicTab,
          binding_viewTitle, vpViewpage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

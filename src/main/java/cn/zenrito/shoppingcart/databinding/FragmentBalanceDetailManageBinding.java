/*
 * Gives typed access to the fragment_balance_detail_manage layout: an imm_bar view, a
 * MagicIndicator, a ViewPager2, and an included toolbar wrapped in CommonToolbarBinding. inflate
 * creates the root without attaching, optionally adds it to the parent, and calls bind. bind finds
 * the views by id in a fixed order, throws a NullPointerException naming the first id it cannot
 * find, and on success casts the root to LinearLayout.
 */
package cn.zenrito.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.shoppingcart.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A view binding for a layout file. This class provides access to all of the views that have an id
 * attribute in the layout file..
 */
public final class FragmentBalanceDetailManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  /**
   * Indicator view from the MagicIndicator library, found by the id magicIndicator.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CommonToolbarBinding viewTitle;

  /**
   * Pager found by vp_viewpage, the last lookup in bind.
   */
  @NonNull
  public final ViewPager2 vpViewpage;

  /**
   * Private, so only bind creates instances, once all four views are found.
   */
  private FragmentBalanceDetailManageBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull MagicIndicator magicIndicator, @NonNull CommonToolbarBinding viewTitle,
      @NonNull ViewPager2 vpViewpage) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.magicIndicator = magicIndicator;
    this.viewTitle = viewTitle;
    this.vpViewpage = vpViewpage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceDetailManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceDetailManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_balance_detail_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceDetailManageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id naming that view; the return runs only when
    // all four succeed.
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // The toolbar binding is built before vp_viewpage is checked, so it is created even when
      // that last lookup then fails.
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      id = R.id.vp_viewpage;
      ViewPager2 vpViewpage = rootView.findViewById(id);
      if (vpViewpage == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed.
      return new FragmentBalanceDetailManageBinding((LinearLayout) rootView, immBar, magicIndicator,
          binding_viewTitle, vpViewpage);
    }
    // Example name: "cn.zenrito.shoppingcart:id/magicIndicator".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

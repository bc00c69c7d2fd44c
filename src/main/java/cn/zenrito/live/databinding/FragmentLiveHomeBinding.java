/*
 * Inflates or wraps the fragment_live_home layout and exposes its views: a MagicIndicator tab
 * strip, a ViewPager2, and a nested ViewLiveVideoSearchBinding for the included search view. bind
 * resolves imm_bar, magicTab, view_search and vp_viewpage2 in that order. The nested binding is
 * built as soon as view_search is found, before vp_viewpage2 is checked.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.live.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentLiveHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final MagicIndicator magicTab;

  /**
   * This is a binding, not a raw view; its fields reach the children of the included search
   * layout.
   */
  @NonNull
  public final ViewLiveVideoSearchBinding viewSearch;

  @NonNull
  public final ViewPager2 vpViewpage2;

  private FragmentLiveHomeBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull MagicIndicator magicTab, @NonNull ViewLiveVideoSearchBinding viewSearch,
      @NonNull ViewPager2 vpViewpage2) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.magicTab = magicTab;
    this.viewSearch = viewSearch;
    this.vpViewpage2 = vpViewpage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_home, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.magicTab;
      MagicIndicator magicTab = rootView.findViewById(id);
      if (magicTab == null) {
        break missingId;
      }

      id = R.id.view_search;
      View viewSearch = rootView.findViewById(id);
      if (viewSearch == null) {
        break missingId;
      }
      // Because this runs before the vp_viewpage2 lookup, a failure inside the search layout's own
      // bind throws first, even if vp_viewpage2 is also absent.
      ViewLiveVideoSearchBinding binding_viewSearch = ViewLiveVideoSearchBinding.bind(viewSearch);

      id = R.id.vp_viewpage2;
      ViewPager2 vpViewpage2 = rootView.findViewById(id);
      if (vpViewpage2 == null) {
        break missingId;
      }

      return new FragmentLiveHomeBinding((LinearLayout) rootView, immBar, magicTab,
          binding_viewSearch, vpViewpage2);
    }
    // On a break, id holds the failed lookup's id; for example, a missing magicTab yields a
    // message ending in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

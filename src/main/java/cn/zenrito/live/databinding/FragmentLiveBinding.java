/*
 * Holds typed references to the fragment_live layout: the imm_bar view, a MagicIndicator, a nested
 * search binding and a ViewPager2 under a LinearLayout root. bind resolves them by id in that
 * order and builds the search binding from its found view before the pager lookup. It throws
 * NullPointerException naming the first missing id.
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

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final MagicIndicator magicTab;

  /**
   * A binding object wrapping the included search view, not the view itself.
   */
  @NonNull
  public final ViewLiveVideoSearchBinding viewSearch;

  @NonNull
  public final ViewPager2 vpViewpage2;

  private FragmentLiveBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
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
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the flag below; true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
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
      // Fetched as a plain View so that a missing include fails under this id before
      // ViewLiveVideoSearchBinding.bind is called.
      View viewSearch = rootView.findViewById(id);
      if (viewSearch == null) {
        break missingId;
      }
      // Built before vp_viewpage2 is checked, so it is discarded if the pager is missing.
      ViewLiveVideoSearchBinding binding_viewSearch = ViewLiveVideoSearchBinding.bind(viewSearch);

      id = R.id.vp_viewpage2;
      ViewPager2 vpViewpage2 = rootView.findViewById(id);
      if (vpViewpage2 == null) {
        break missingId;
      }

      return new FragmentLiveBinding((LinearLayout) rootView, immBar, magicTab, binding_viewSearch,
          vpViewpage2);
    }
    // id holds the failed lookup, for example R.id.magicTab, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the three required children of the fragment_popular_science layout: a plain view, a
 * MagicIndicator and a ViewPager2 under a LinearLayout root. inflate creates the tree and calls
 * bind, which throws naming the first missing id or else fills the final fields.
 */
package cn.zenrito.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.shortvideo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentPopularScienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final MagicIndicator magicTab;

  @NonNull
  public final ViewPager2 vpViewpage2;

  private FragmentPopularScienceBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull MagicIndicator magicTab, @NonNull ViewPager2 vpViewpage2) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.magicTab = magicTab;
    this.vpViewpage2 = vpViewpage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopularScienceBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is left unattached without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopularScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when present, only supplies layout params. Attaching happens below on request and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_popular_science, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopularScienceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks to the throw with id naming that view, and later ids are not checked.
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

      id = R.id.vp_viewpage2;
      ViewPager2 vpViewpage2 = rootView.findViewById(id);
      if (vpViewpage2 == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentPopularScienceBinding((LinearLayout) rootView, immBar, magicTab,
          vpViewpage2);
    }
    // A missing magicTab yields a message ending in id/magicTab, from the package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

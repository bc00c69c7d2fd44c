/*
 * Binds the fragment_course layout by looking up its four child views by id once and keeping them
 * as final fields, with the root cast to LinearLayout. inflate() always inflates without
 * attaching, attaches afterwards when asked, then passes the root to bind(). bind() throws
 * NullPointerException naming the first id it cannot find, so a view renamed or removed in the
 * layout fails at bind time and not at first use.
 */
package cn.zenrito.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.course.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A view binding to the layout {@link R.layout#fragment_course}.
 */
public final class FragmentCourseBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MagicIndicator magicTab;

  @NonNull
  public final ViewPager2 vpViewpage2;

  private FragmentCourseBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull ImageView ivSearch, @NonNull MagicIndicator magicTab,
      @NonNull ViewPager2 vpViewpage2) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.ivSearch = ivSearch;
    this.magicTab = magicTab;
    this.vpViewpage2 = vpViewpage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the inflated view itself; attaching in this step would
    // return the parent instead, which bind() could not use as the root.
    View root = inflater.inflate(R.layout.fragment_course, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.magic_tab;
      MagicIndicator magicTab = rootView.findViewById(id);
      if (magicTab == null) {
        break missingId;
      }

      id = R.id.vp_viewpage2;
      ViewPager2 vpViewpage2 = rootView.findViewById(id);
      if (vpViewpage2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentCourseBinding((LinearLayout) rootView, immBar, ivSearch, magicTab,
          vpViewpage2);
    }
    // For example, a missing iv_search leaves id at R.id.iv_search, and that resource's name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the fragment_like_live layout: a RecyclerView and a ViewPager2 under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which finds both by id and
 * throws NullPointerException naming the first one missing.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.live.R;

public final class FragmentLikeLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTypesTitle;

  @NonNull
  public final ViewPager2 vp2Pages;

  private FragmentLikeLiveBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTypesTitle, @NonNull ViewPager2 vp2Pages) {
    this.rootView = rootView;
    this.rvTypesTitle = rvTypesTitle;
    this.vp2Pages = vp2Pages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the flag below; true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_like_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikeLiveBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id set to the lookup that failed.
    missingId: {
      id = R.id.rv_types_title;
      RecyclerView rvTypesTitle = rootView.findViewById(id);
      if (rvTypesTitle == null) {
        break missingId;
      }

      id = R.id.vp2_pages;
      // Reached only after rv_types_title was found, so a missing pager is reported under its own
      // id.
      ViewPager2 vp2Pages = rootView.findViewById(id);
      if (vp2Pages == null) {
        break missingId;
      }

      // The root is cast, not searched; a root of another type throws ClassCastException.
      return new FragmentLikeLiveBinding((LinearLayout) rootView, rvTypesTitle, vp2Pages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

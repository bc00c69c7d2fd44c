/*
 * Binds the fragment_my_video_home layout: the imm_bar view, the TextViews tv_my_course and
 * tv_my_live, the included view_title toolbar held as a CommonRightIconAndIconToolbarBinding, and
 * the ViewPager2 vp_viewpage2. inflate creates the view tree without attaching it, adds it to a
 * parent when asked, and calls bind. bind checks every id in turn before the private constructor
 * stores the views. The first id not found is reported in a NullPointerException.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.base.databinding.CommonRightIconAndIconToolbarBinding;
import cn.zenrito.mine.R;

public final class FragmentMyVideoHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final TextView tvMyCourse;

  @NonNull
  public final TextView tvMyLive;

  /**
   * Toolbar binding made in bind from the view with id view_title; the raw view itself is not
   * kept.
   */
  @NonNull
  public final CommonRightIconAndIconToolbarBinding viewTitle;

  @NonNull
  public final ViewPager2 vpViewpage2;

  private FragmentMyVideoHomeBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull TextView tvMyCourse, @NonNull TextView tvMyLive,
      @NonNull CommonRightIconAndIconToolbarBinding viewTitle, @NonNull ViewPager2 vpViewpage2) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.tvMyCourse = tvMyCourse;
    this.tvMyLive = tvMyLive;
    this.viewTitle = viewTitle;
    this.vpViewpage2 = vpViewpage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVideoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root bind expects. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_video_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVideoHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.tv_my_course;
      TextView tvMyCourse = rootView.findViewById(id);
      if (tvMyCourse == null) {
        break missingId;
      }

      id = R.id.tv_my_live;
      TextView tvMyLive = rootView.findViewById(id);
      if (tvMyLive == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // The toolbar is bound before vp_viewpage2 is checked. If the pager is missing, this binding
      // is built and then dropped when the block is left.
      CommonRightIconAndIconToolbarBinding binding_viewTitle = CommonRightIconAndIconToolbarBinding.bind(viewTitle);

      id = R.id.vp_viewpage2;
      ViewPager2 vpViewpage2 = rootView.findViewById(id);
      if (vpViewpage2 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new FragmentMyVideoHomeBinding((LinearLayout) rootView, immBar, tvMyCourse, tvMyLive,
          binding_viewTitle, vpViewpage2);
    }
    // getResourceName expands the first missing id into its package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

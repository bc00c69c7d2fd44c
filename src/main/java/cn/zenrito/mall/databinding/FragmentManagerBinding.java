/*
 * Binds the fragment_manager layout: a LinearLayout root with a view under imm_bar, a
 * MagicIndicator, an included toolbar bound through CommonToolbarBinding, and a ViewPager2.
 * Callers inflate it or bind an existing tree. bind checks the four ids in turn, throws on the
 * first one absent, and casts the root only when building the instance.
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

/** View binding class for {@link R.layout#fragment_manager} */
public final class FragmentManagerBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  /** {@link R.id#imm_bar} */
  @NonNull public final View immBar;

  /** {@link R.id#magicIndicator} */
  @NonNull public final MagicIndicator magicIndicator;

  /** {@link R.id#view_title} */
  @NonNull public final CommonToolbarBinding viewTitle;

  /** {@link R.id#vp_viewpage} */
  @NonNull public final ViewPager2 vpViewpage;

  /**
   * The private constructor means every instance comes from bind, after all four lookups returned
   * non-null views.
   */
  private FragmentManagerBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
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
  public static FragmentManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params; any attach happens through addView
    // before bind.
    View root = inflater.inflate(R.layout.fragment_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imm_bar;
      // Taken as plain View, so any view class carrying this id is accepted.
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      // MagicIndicator is from the net.lucode.hackware.magicindicator library; the cast requires
      // the view with this id to be that class or a subclass.
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_title;
      // The included toolbar is found as a plain View and then converted by
      // CommonToolbarBinding.bind; the field stores the returned binding.
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      id = R.id.vp_viewpage;
      ViewPager2 vpViewpage = (ViewPager2) rootView.findViewById(id);
      if (vpViewpage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a wrong root class shows
      // up as ClassCastException rather than as a missing id.
      return new FragmentManagerBinding((LinearLayout) rootView, immBar, magicIndicator,
          binding_viewTitle, vpViewpage);
    }
    // id still names the failed lookup. For example, a tree without vp_viewpage passes the first
    // three checks and is reported as missing id/vp_viewpage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

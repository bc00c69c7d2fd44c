/*
 * Binds fragment_manager: bind finds imm_bar, a MagicIndicator, the included view_title wrapped in
 * CommonToolbarBinding, and a ViewPager2, then stores them in final fields. inflate only builds
 * the view tree and calls bind. The binding holds references only; nothing here connects the
 * indicator to the pager.
 */
package cn.zenrito.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.order.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  /**
   * Typed as net.lucode.hackware.magicindicator.MagicIndicator; the view with id magicIndicator in
   * the layout must be that class.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CommonToolbarBinding viewTitle;

  @NonNull
  public final ViewPager2 vpViewpage;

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
    // Inflates detached: null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null lookup breaks here with id naming the missing view.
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
      // Created before vp_viewpage is checked; if that lookup then fails, this nested binding is
      // dropped along with the exception.
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      id = R.id.vp_viewpage;
      ViewPager2 vpViewpage = rootView.findViewById(id);
      if (vpViewpage == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new FragmentManagerBinding((LinearLayout) rootView, immBar, magicIndicator,
          binding_viewTitle, vpViewpage);
    }
    // Example: a layout without vp_viewpage passes three lookups and throws with the resource name
    // of R.id.vp_viewpage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

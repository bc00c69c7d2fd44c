/*
 * Binds fragment_buy_history to typed fields: inflate builds the view tree and hands it to bind.
 * bind finds four required views by id and wraps the included view_title in its own binding. The
 * private constructor is reached only from bind, so each looked-up view is non-null in a finished
 * instance.
 */
package cn.zenrito.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.base.databinding.CommonRightIconAndIconToolbarBinding;
import cn.zenrito.order.R;

public final class FragmentBuyHistoryBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so the layout root must be a LinearLayout or a
   * ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final RecyclerView rvTypesTitle;

  @NonNull
  public final CommonRightIconAndIconToolbarBinding viewTitle;

  @NonNull
  public final ViewPager2 vp2Pages;

  private FragmentBuyHistoryBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull RecyclerView rvTypesTitle, @NonNull CommonRightIconAndIconToolbarBinding viewTitle,
      @NonNull ViewPager2 vp2Pages) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.rvTypesTitle = rvTypesTitle;
    this.viewTitle = viewTitle;
    this.vp2Pages = vp2Pages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still lets it supply layout params; addView below does
    // the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_buy_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup jumps straight past the constructor, with id still holding the id that
    // was not found.
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.rv_types_title;
      RecyclerView rvTypesTitle = rootView.findViewById(id);
      if (rvTypesTitle == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // The include's root is bound here, before vp2_pages is checked.
      CommonRightIconAndIconToolbarBinding binding_viewTitle = CommonRightIconAndIconToolbarBinding.bind(viewTitle);

      id = R.id.vp2_pages;
      ViewPager2 vp2Pages = rootView.findViewById(id);
      if (vp2Pages == null) {
        break missingId;
      }

      return new FragmentBuyHistoryBinding((LinearLayout) rootView, immBar, rvTypesTitle,
          binding_viewTitle, vp2Pages);
    }
    // Example: if rv_types_title is absent, id stays R.id.rv_types_title and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_trade_information layout. inflate creates the view tree and then calls bind
 * on it. bind finds imm_bar, recyclerview and the included view_title by ID, wraps view_title in a
 * CommonToolbarBinding, and hands all of them to the private constructor. All fields are final, so
 * an instance always reflects the tree it was bound to.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.mine.R;

/**
 * @see #inflate(LayoutInflater) Use the inflate(...) static method to get an instance of this class.
 * @see #bind(View) Use the bind(...) static method to get an instance of this class.
 */
public final class FragmentTradeInformationBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. It must be a LinearLayout, or the cast in bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * A nested binding for the included toolbar layout; its children are reached through it, not
   * through this class.
   */
  @NonNull
  public final CommonToolbarBinding viewTitle;

  private FragmentTradeInformationBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull RecyclerView recyclerview, @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.recyclerview = recyclerview;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. A given parent is still
    // used for layout params, and attachToParent true adds the root afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_trade_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeInformationBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports its resource name.
    int id;
    // id is updated before each lookup, so a break carries the failing ID to the error below.
    // Checking stops at the first gap: with recyclerview and view_title both absent, only
    // recyclerview is named.
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // Runs only once the include root is known to exist, and wraps that subtree in its own
      // binding object.
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      return new FragmentTradeInformationBinding((LinearLayout) rootView, immBar, recyclerview,
          binding_viewTitle);
    }
    // Turns the numeric ID into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

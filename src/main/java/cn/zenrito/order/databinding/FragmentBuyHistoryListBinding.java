/*
 * Binds fragment_buy_history_list: bind finds five required views by id in a fixed order, wraps
 * the included view_refresh layout in RefreshAndLoadMoreRecycleviewBinding, and passes everything
 * to the private constructor. Both inflate overloads only create the view tree and delegate to
 * bind. A missing id therefore surfaces in bind as a NullPointerException naming the first absent
 * view.
 */
package cn.zenrito.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.RefreshAndLoadMoreRecycleviewBinding;
import cn.zenrito.order.R;

public final class FragmentBuyHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtHotkey;

  @NonNull
  public final View immBar;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout llHotSearch;

  /**
   * Holds the binding of the included layout, not the include's raw View.
   */
  @NonNull
  public final RefreshAndLoadMoreRecycleviewBinding viewRefresh;

  private FragmentBuyHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtHotkey, @NonNull View immBar, @NonNull ImageView imvBack,
      @NonNull LinearLayout llHotSearch,
      @NonNull RefreshAndLoadMoreRecycleviewBinding viewRefresh) {
    this.rootView = rootView;
    this.edtHotkey = edtHotkey;
    this.immBar = immBar;
    this.imvBack = imvBack;
    this.llHotSearch = llHotSearch;
    this.viewRefresh = viewRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root its layout params; attaching is left to
    // the check below, which fails if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_buy_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyHistoryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the constructor's argument order; the first null breaks out with id naming
    // that view, so later views are not searched.
    missingId: {
      id = R.id.edt_hotkey;
      EditText edtHotkey = rootView.findViewById(id);
      if (edtHotkey == null) {
        break missingId;
      }

      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = rootView.findViewById(id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.ll_hot_search;
      LinearLayout llHotSearch = rootView.findViewById(id);
      if (llHotSearch == null) {
        break missingId;
      }

      id = R.id.view_refresh;
      View viewRefresh = rootView.findViewById(id);
      if (viewRefresh == null) {
        break missingId;
      }
      // Only reached once view_refresh exists, so the nested bind never receives null.
      RefreshAndLoadMoreRecycleviewBinding binding_viewRefresh = RefreshAndLoadMoreRecycleviewBinding.bind(viewRefresh);

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentBuyHistoryListBinding((LinearLayout) rootView, edtHotkey, immBar, imvBack,
          llHotSearch, binding_viewRefresh);
    }
    // Example: with ll_hot_search absent, the first three lookups succeed, id stays
    // R.id.ll_hot_search, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_choice_goods to typed fields. inflate builds the tree from the layout resource.
 * bind then finds imm_bar, rv_goods_list, tv_next_return and the included view_title in that
 * order, wrapping the include in CommonToolbarBinding. The result only holds references, and
 * getRoot gives back the LinearLayout root.
 */
package cn.zenrito.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.order.R;

public final class FragmentChoiceGoodsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TextView tvNextReturn;

  @NonNull
  public final CommonToolbarBinding viewTitle;

  private FragmentChoiceGoodsBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull RecyclerView rvGoodsList, @NonNull TextView tvNextReturn,
      @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.rvGoodsList = rvGoodsList;
    this.tvNextReturn = tvNextReturn;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoiceGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the caller's flag alone decides whether parent.addView runs;
    // a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_choice_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break leaves id at the view that could not be found, which the code after the block
    // turns into a message.
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.rv_goods_list;
      RecyclerView rvGoodsList = rootView.findViewById(id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_next_return;
      TextView tvNextReturn = rootView.findViewById(id);
      if (tvNextReturn == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // The include is the last lookup, so its binding is created only after every other view was
      // found.
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      return new FragmentChoiceGoodsBinding((LinearLayout) rootView, immBar, rvGoodsList,
          tvNextReturn, binding_viewTitle);
    }
    // Example: a missing tv_next_return leaves id at R.id.tv_next_return, and getResourceName
    // turns it into that resource's full name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

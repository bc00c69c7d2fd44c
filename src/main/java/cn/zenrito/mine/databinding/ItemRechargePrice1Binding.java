/*
 * Binds the item_recharge_price1 layout, whose root is itself a TextView, so getRoot and the
 * single named field refer to the same view object. bind casts the root rather than searching by
 * ID, and inflate delegates to it after optionally adding the view to parent.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mine.R;

public final class ItemRechargePrice1Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRechargePrice;

  private ItemRechargePrice1Binding(@NonNull TextView rootView,
      @NonNull TextView tvRechargePrice) {
    this.rootView = rootView;
    this.tvRechargePrice = tvRechargePrice;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargePrice1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargePrice1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge_price1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargePrice1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no findViewById here because the price text view is the root, so passing a view
    // that is not a TextView fails with ClassCastException rather than a missing-ID error.
    TextView tvRechargePrice = (TextView) rootView;

    return new ItemRechargePrice1Binding((TextView) rootView, tvRechargePrice);
  }
}

/*
 * Binds the view_payment_method layout, a LinearLayout root holding the rv_pay_type RecyclerView.
 * inflate creates the tree, bind resolves the list, and getRoot returns the root so the binding
 * can be placed in a screen.
 */
package cn.zenrito.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.shoppingcart.R;

public final class ViewPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPayType;

  private ViewPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPayType) {
    this.rootView = rootView;
    this.rvPayType = rvPayType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching requires a non-null parent. Otherwise the parent only supplies layout parameters,
    // or none when it is null.
    View root = inflater.inflate(R.layout.view_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentMethodBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.rv_pay_type;
      // findViewById searches the root and its descendants, so the list may sit at any depth under
      // the root.
      RecyclerView rvPayType = rootView.findViewById(id);
      if (rvPayType == null) {
        break missingId;
      }

      // The same root object fills the rootView field, so getRoot returns exactly the view passed
      // to bind.
      return new ViewPaymentMethodBinding((LinearLayout) rootView, rvPayType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the pay-way selection popup layout, a LinearLayout root holding three option rows and a
 * cancel text, and exposes those four children as final fields. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated root to bind. Both paths
 * end in bind, which looks up each child by id and builds the instance only when all four are
 * found; otherwise it throws with the missing id's resource name.
 */
package cn.zenrito.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.order.R;

public final class PopOrderPayWaySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final LinearLayout llWechatPay;

  @NonNull
  public final TextView tvCancel;

  private PopOrderPayWaySelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llWallet,
      @NonNull LinearLayout llWechatPay, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llAlipay = llAlipay;
    this.llWallet = llWallet;
    this.llWechatPay = llWechatPay;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOrderPayWaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOrderPayWaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_order_pay_way_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOrderPayWaySelectBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so when a break leaves the labeled block, id names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.ll_alipay;
      LinearLayout llAlipay = (LinearLayout) rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      LinearLayout llWallet = (LinearLayout) rootView.findViewById(id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.ll_wechat_pay;
      LinearLayout llWechatPay = (LinearLayout) rootView.findViewById(id);
      if (llWechatPay == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new PopOrderPayWaySelectBinding((LinearLayout) rootView, llAlipay, llWallet,
          llWechatPay, tvCancel);
    }
    // For example, if ll_wallet is absent, id still holds R.id.ll_wallet and the message ends in a
    // name of the form package:id/ll_wallet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package cn.zenrito.shoppingcart

import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.zenrito.views.popwindow.BasePopup
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

/**
 * Told at checkout when the balance does not cover the order: "知道了" closes it, and the order waits
 * for another payment method.
 */
class PopuWalletNoMoney(fragment: Fragment) : BasePopup(fragment) {
    override fun onContentView(): View {
        return createPopupById(R.layout.popu_wallet_no_money)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
    }

    override fun onViewCreated(contentView: View) {
        contentView.findViewById<TextView>(R.id.tv_sure).setOnClickListener { dismiss() }
    }
}

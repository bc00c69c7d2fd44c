/*
 * Hosts the wallet screen at its router path by inflating a frame layout and placing a
 * WalletFragment in that layout's container.
 */
package cn.zenrito.wallet

import cn.zenrito.base.BaseActivity
import cn.zenrito.shoppingcart.R
import cn.zenrito.wallet.fragment.WalletFragment

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The type Wallet activity.
 * 钱包activity
 */
@Route(path = "/wallet/wallet")
class WalletActivity : BaseActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {
        // The root fragment is loaded only when no WalletFragment is found, so a repeated call
        // does not add a second copy.
        val fragment = findFragment(WalletFragment::class.java)
        if (fragment == null) {
            loadRootFragment(R.id.fl_container, WalletFragment.newInstance())
        }
    }

    override fun initData() {

    }
}

/*
 * Hosts the recharge screen by loading a BalanceRechargeFragment into the shared frame container.
 */
package cn.zenrito.balance

import cn.zenrito.balance.fragment.BalanceRechargeFragment
import cn.zenrito.base.BaseActivity
import cn.zenrito.shoppingcart.R

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/balance/recharge")
class BalanceRechargeActivity : BaseActivity() {

    override fun getContentView() = R.layout.activity_frame

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {


        // Loads only when no fragment of that class is found, so a recreated activity does not get
        // a second copy stacked on top.
        if (findFragment(BalanceRechargeFragment::class.java) == null) {
            loadRootFragment(
                R.id.fl_container,
                BalanceRechargeFragment.newInstance()
            )
        }

    }

    override fun initData() {

    }
}

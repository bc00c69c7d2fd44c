/*
 * Hosts the withdrawal screen and passes the launching intent's amount extra into a new
 * BalanceWithdrawalFragment in the frame container.
 */
package cn.zenrito.balance

import cn.zenrito.balance.fragment.BalanceWithdrawalFragment
import cn.zenrito.base.BaseActivity
import cn.zenrito.shoppingcart.R

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/balance/withdrawal")
class BalanceWithdrawalActivity : BaseActivity() {

    override fun getContentView() = R.layout.activity_frame

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {


        if (findFragment(BalanceWithdrawalFragment::class.java) == null) {
            // The amount is read as a Double, and a missing extra gives 0.0. It is read only when
            // the fragment is first loaded.
            val surplus = intent.getDoubleExtra("amount",0.0)
            loadRootFragment(
                R.id.fl_container,
                BalanceWithdrawalFragment.newInstance(surplus)
            )
        }

    }

    override fun initData() {

    }
}

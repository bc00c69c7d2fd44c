/*
 * Hosts the balance detail screen by loading a BalanceDetailManageFragment into the shared frame
 * container.
 */
package cn.zenrito.balance

import cn.zenrito.balance.fragment.BalanceDetailManageFragment
import cn.zenrito.base.BaseActivity
import cn.zenrito.shoppingcart.R

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/balance/detail")
class BalanceDetailActivity : BaseActivity() {

    override fun getContentView() = R.layout.activity_frame

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {


        // Loads only when no fragment of that class is found, so a recreated activity does not get
        // a second copy stacked on top.
        if (findFragment(BalanceDetailManageFragment::class.java) == null) {
            loadRootFragment(
                R.id.fl_container,
                BalanceDetailManageFragment.newInstance()
            )
        }

    }

    override fun initData() {

    }
}

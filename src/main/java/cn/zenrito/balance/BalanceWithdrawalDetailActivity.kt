/*
 * Hosts the withdrawal detail screen. When no fragment of that class is loaded yet, it copies the
 * launching intent's extras into a new BalanceWithdrawalDetailFragment.
 */
package cn.zenrito.balance

import cn.zenrito.balance.fragment.BalanceWithdrawalDetailFragment
import cn.zenrito.base.BaseActivity
import cn.zenrito.shoppingcart.R

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/balance/recharge/detail")
class BalanceWithdrawalDetailActivity : BaseActivity() {

    override fun getContentView() = R.layout.activity_frame

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {


        if (findFragment(BalanceWithdrawalDetailFragment::class.java) == null) {
            // type and money are read as Int and default to 0 when absent, so money here is a
            // whole number, unlike the Double amount read by BalanceWithdrawalActivity.
            val serviceChargeType = intent.getIntExtra("type", 0)
            val money = intent.getIntExtra("money", 0)
            // getStringExtra returns null for a missing key, so either name can reach the fragment
            // as null.
            val nikeName = intent.getStringExtra("nikeName")
            val openId = intent.getStringExtra("openId")
            loadRootFragment(
                R.id.fl_container,
                BalanceWithdrawalDetailFragment.newInstance(
                    type = serviceChargeType,
                    // The account (an Alipay user id or a WeChat openid) is the openId extra, the name nikeName
                    userId = openId,
                    nikeName = nikeName,
                    openId = openId,
                    money = money
                )
            )
        }

    }

    override fun initData() {

    }
}

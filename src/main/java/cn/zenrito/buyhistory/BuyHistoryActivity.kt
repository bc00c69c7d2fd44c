package cn.zenrito.buyhistory

import cn.zenrito.base.BaseActivity
import cn.zenrito.buyhistory.fragment.BuyHistoryFragment
import cn.zenrito.order.R
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 已购历史: hosts BuyHistoryFragment at the path ARouterPaths keeps for it.
 */
@Route(path = "/goodsbuy/history")
class BuyHistoryActivity : BaseActivity() {

    override fun getContentView() = R.layout.activity_frame

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {
        // A restored BuyHistoryFragment is reused; a new root is loaded only when absent.
        if (findFragment(BuyHistoryFragment::class.java) == null) {
            loadRootFragment(R.id.fl_container, BuyHistoryFragment.newInstance())
        }
    }

    override fun initData() {}
}

/*
 * Hosts a ReturnTypeFragment in fl_container, built from the orderNo and finishDate intent extras.
 */
package cn.zenrito.order.ui.returns.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.order.R
import cn.zenrito.order.ui.returns.fragment.ReturnTypeFragment
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Describe  申请成功
 *
 */
@Route(path = "/return/order")
class ReturnOrderSucActivity : BaseActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {
        val orderNo = intent.getStringExtra("orderNo")
        val finishDate = intent.getStringExtra("finishDate")
        // Both extras are required; if either is missing, the screen closes before any fragment is
        // created.
        if (orderNo == null || finishDate == null) {
            finish()
            return
        }
        // Loads only when findFragment finds no ReturnTypeFragment, so an already present one is
        // not doubled.
        if (findFragment(ReturnTypeFragment::class.java) == null) {
            loadRootFragment(
                R.id.fl_container,
                ReturnTypeFragment.newInstance(
                    orderNo,
                    finishDate
                )
            )
        }
    }

    override fun initData() {

    }
}

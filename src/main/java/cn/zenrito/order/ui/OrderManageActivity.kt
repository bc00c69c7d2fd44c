/*
 * Hosts OrderManageFragment in fl_container, opening it on the page given by the pageSelected
 * intent extra (default 0).
 */
package cn.zenrito.order.ui

import cn.zenrito.base.BaseActivity
import cn.zenrito.order.R
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/order/home")
class OrderManageActivity :BaseActivity(){
    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {
        // The root fragment is loaded only when none exists, so an activity that has restored its
        // fragments does not add a second one.
        val topFragment = findFragment(OrderManageFragment::class.java)
        if (topFragment==null){
            val pagePosition = intent.getIntExtra("pageSelected", 0)
            loadRootFragment(R.id.fl_container, OrderManageFragment.newInstance(pagePosition))
        }

    }

    override fun initData() {

    }
}

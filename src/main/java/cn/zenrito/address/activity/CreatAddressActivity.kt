/*
 * A routed screen that places an address-creation fragment, built with a null argument, into the
 * frame container.
 */
package cn.zenrito.address.activity

import cn.zenrito.address.fragment.AddAddressFragment
import cn.zenrito.base.BaseActivity
import cn.zenrito.shoppingcart.R
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Dest 创建地址
 */
@Route(path = "/creat/address")
class CreatAddressActivity : BaseActivity() {


    override fun getContentView(): Int = R.layout.activity_frame
    override fun initTitle() {
    }
    override fun initView() {
        var fragment = findFragment(AddAddressFragment::class.java)
        // Skipping the load when the fragment already exists avoids a duplicate after the activity
        // is recreated.
        if (fragment == null) {
            fragment = AddAddressFragment.newInstance(null)
            loadRootFragment(R.id.fl_container, fragment)
        }
    }
    override fun initData() {
    }
}

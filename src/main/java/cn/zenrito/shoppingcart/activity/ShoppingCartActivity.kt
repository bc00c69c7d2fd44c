/*
 * Hosts the shopping cart screen, routed at /shopping/home, as a single ShoppingCartFragment
 * inside the frame container.
 */
package cn.zenrito.shoppingcart.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.shoppingcart.R
import cn.zenrito.shoppingcart.fragment.ShoppingCartFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/shopping/home")
class ShoppingCartActivity : BaseActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initView() {
        var fromFragment = findFragment(ShoppingCartFragment::class.java)
        // The root fragment is loaded only when none is found, so the container never holds a
        // second copy.
        if (fromFragment == null) {
            loadRootFragment(R.id.fl_container, ShoppingCartFragment.newInstance())
        }
    }

    override fun initData() {

    }

    override fun initTitle() {

    }
}

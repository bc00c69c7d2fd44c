/*
 * A routed screen that shows address management by placing one AddressManageFragment in the frame
 * container.
 */
package cn.zenrito.address.activity

import cn.zenrito.address.fragment.AddressManageFragment
import cn.zenrito.base.BaseActivity
import cn.zenrito.shoppingcart.R
import me.yokeyword.fragmentation.ISupportFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/address/manage")
class AddressManageActivity : BaseActivity() {


    override fun getContentView(): Int = R.layout.activity_frame
    override fun initTitle() {
    }
    override fun initView() {
        var fragment = findFragment(AddressManageFragment::class.java)
        // The load is skipped when a fragment already exists, so a recreated activity keeps its
        // restored fragment; a missing isSelect extra means false.
        if (fragment == null) {
            val isSelect = this.intent.getBooleanExtra("isSelect", false)
            val mFragment: ISupportFragment = AddressManageFragment.newInstance(isSelect)
            loadRootFragment(R.id.fl_container, mFragment)
        }
    }
    override fun initData() {
    }
}

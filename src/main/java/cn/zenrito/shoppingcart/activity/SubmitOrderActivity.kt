/*
 * Opens order submission at route /submit/order. It reads the address, business type, both
 * purchase lists and the trolley flag from the launching intent and hands them to
 * SubmitOrderFragment.
 */
package cn.zenrito.shoppingcart.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.shoppingcart.R
import cn.zenrito.shoppingcart.fragment.SubmitOrderFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/submit/order")
class SubmitOrderActivity : BaseActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initView() {
        var fromFragment = findFragment(SubmitOrderFragment::class.java)
        if (fromFragment == null) {
            // addrss is null when the extra is absent, bizType defaults to 0 and useTrolley
            // defaults to false.
            val addrss = if (intent.hasExtra("addrss")) intent.getStringExtra("addrss") else null
            val bizType = intent.getIntExtra("bizType", 0)
            val buylist = intent.getStringExtra("buylist")
            val buyGoodsList = intent.getStringExtra("buyGoodsList")
            val useTrolley = intent.getBooleanExtra("useTrolley", false)

            // Both list extras are required; if either is missing, no fragment is loaded and the
            // container stays empty.
            if (buylist != null && buyGoodsList != null){
                loadRootFragment(R.id.fl_container, SubmitOrderFragment.newInstance(addrss, bizType,buylist,buyGoodsList,useTrolley))
            }

        }
    }

    override fun initData() {

    }

    override fun initTitle() {
    }
}

/*
 * Routed activity whose layout is a frame container holding the success fragment as its only
 * content.
 */
package cn.zenrito.evaluate.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.evaluate.fragment.PresenterSucFragment
import cn.zenrito.order.R
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/comment/suc")
class PresenterSucActivity: BaseActivity(){
    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initTitle() {
    }

    override fun initView() {
        // Loads the fragment only when none is found, so a restored activity does not stack a
        // second root copy.
        if (findFragment(PresenterSucFragment::class.java) == null) {
            loadRootFragment(R.id.fl_container, PresenterSucFragment.newInstance())
        }
    }

    override fun initData() {
    }

}

/*
 * Hosts the purchased-live screen: a routed activity that inflates a frame layout and puts
 * PurchasedCourseFragment into it as the root fragment, leaving title and data setup empty.
 */
package cn.zenrito.live.buycourse.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.live.R
import cn.zenrito.live.buycourse.fragment.PurchasedCourseFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/me/live/course/home")
class PurchasedCourseActivity : BaseActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_frame
    }


    override fun initTitle() {

    }

    override fun initView() {
        val createFragment: PurchasedCourseFragment? =
            findFragment<PurchasedCourseFragment>(PurchasedCourseFragment::class.java)
        // The root fragment is loaded only when findFragment finds no existing instance, so an
        // instance that is already present is not added again.
        if (createFragment == null) {
            loadRootFragment(R.id.fl_container, PurchasedCourseFragment.newInstance())
        }
    }

    override fun initData() {

    }
}

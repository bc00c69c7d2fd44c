/*
 * Hosts the purchased-courses screen in a frame layout whose only content is a
 * CoursesPurchasedFragment.
 */
package cn.zenrito.purchasedcourses

import cn.zenrito.base.BaseActivity
import cn.zenrito.home.R
import cn.zenrito.purchasedcourses.fragment.CoursesPurchasedFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/purchased/courese")
class CoursesPurchasedActivity : BaseActivity() {

    override fun getContentView(): Int = R.layout.activity_frame

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {
        // An existing fragment is reused, so a new root fragment is loaded into fl_container only
        // when none is found.
        var fragment = findFragment(
            CoursesPurchasedFragment::class.java
        )
        if (fragment == null) {
            fragment = CoursesPurchasedFragment.newInstance()
            loadRootFragment(R.id.fl_container, fragment)
        }

    }

    override fun initData() {


    }

}

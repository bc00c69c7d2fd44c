/*
 * Hosts the purchased-course search screen, reachable through its ARouter path. It inflates a
 * frame layout and places one SearchCoursesPurchasedFragment into its container; the fragment does
 * all the work.
 */
package cn.zenrito.purchasedcourses.search.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.home.R
import cn.zenrito.purchasedcourses.search.fragment.SearchCoursesPurchasedFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/searchpurchased/courese")
class SearchCoursesPurchasedActivity : BaseActivity() {

    override fun getContentView(): Int = R.layout.activity_frame

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {
        // If a fragment of this class is already attached, for example one restored after the
        // activity was recreated, a second copy is not loaded on top of it.
        if (findFragment(SearchCoursesPurchasedFragment::class.java) == null) {
            loadRootFragment(R.id.fl_container, SearchCoursesPurchasedFragment.newInstance())
        }
    }

    override fun initData() {

    }

}

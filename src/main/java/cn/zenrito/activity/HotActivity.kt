/*
 * Hosts the hot-activity list screen, opened through its router path, by placing
 * HotActivityFragment into the frame container.
 */
package cn.zenrito.activity

import cn.zenrito.activity.fragment.HotActivityFragment
import cn.zenrito.base.BaseActivity
import cn.zenrito.home.R
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/hot/activity/list")
class HotActivity : BaseActivity() {
    override fun getContentView(): Int = R.layout.activity_frame
    override fun initTitle() {
    }

    override fun initView() {
        // Skipped when the fragment already exists, so no duplicate is stacked on top of it.
        if (findFragment(HotActivityFragment::class.java) == null) {
            loadRootFragment(R.id.fl_container, HotActivityFragment.newInstance())
        }
    }

    override fun initData() {
    }

}

/*
 * Hosts InformationHomeFragment in a frame layout under the route /mine/message/list; the activity
 * supplies no data or title of its own.
 */
package cn.zenrito.mine.information.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.mine.R
import cn.zenrito.mine.information.fragment.InformationHomeFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/mine/message/list")
class InformationHomeActivity : BaseActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initView() {
        // Adds a root fragment only when findFragment returns none, so a repeated initView does
        // not stack a second copy.
        var fragment = findFragment(InformationHomeFragment::class.java)
        if (fragment == null) {
            loadRootFragment(R.id.fl_container, InformationHomeFragment.newInstance())
        }
    }

    override fun initData() {
    }

    override fun initTitle() {
    }
}

/*
 * Screen routed at /industry/expert. It inflates activity_frame and loads an
 * IndustryExpertHomeFragment into fl_container as the root fragment.
 */
package cn.zenrito.industryexpert

import cn.zenrito.base.BaseActivity
import cn.zenrito.home.R
import cn.zenrito.industryexpert.fragment.IndustryExpertHomeFragment

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/industry/expert")
class IndustryExpertActivity : BaseActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initView() {
        // Loads only when no fragment of this class exists yet, so a second copy is never added.
        var fragment = findFragment(IndustryExpertHomeFragment::class.java)
        if (fragment == null) {
            loadRootFragment(
                R.id.fl_container,
                IndustryExpertHomeFragment.newInstance()
            )
        }
    }

    override fun initData() {
    }

    override fun initTitle() {
    }
}

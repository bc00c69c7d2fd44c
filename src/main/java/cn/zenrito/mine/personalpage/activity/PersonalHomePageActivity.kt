/*
 * Opens at the router path /personal/page as a container screen that hosts one
 * PersonalHomePageFragment for the userId passed in the intent.
 */
package cn.zenrito.mine.personalpage.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.mine.R
import cn.zenrito.mine.personalpage.fragment.PersonalHomePageFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/personal/page")
class PersonalHomePageActivity : BaseActivity() {

    override fun getContentView(): Int {
        return R.layout.activity_frame;
    }

    override fun initView() {
        // Loads only when no PersonalHomePageFragment is already present, so a second copy is not
        // stacked on an existing one.
        if (findFragment(PersonalHomePageFragment::class.java) == null) {

            val intExtra = intent.getIntExtra("userId", 0)

            // A missing userId reads as 0, so it and any non-positive id close the screen.
            if (intExtra > 0)
                loadRootFragment(
                    R.id.fl_container,
                    PersonalHomePageFragment.newInstance(intExtra)
                );
            else
                finish()
        }
    }

    override fun initTitle() {

    }

    override fun initData() {

    }
}

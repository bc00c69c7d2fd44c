/*
 * Hosts the settings screen by loading its fragment as the root of the container.
 */
package cn.zenrito.mine.setup.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.mine.R
import cn.zenrito.mine.setup.fragment.SettingFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/myset/setting")
class SettingActivity : BaseActivity() {
    override fun getContentView()=R.layout.activity_frame

    override fun initTitle()=initImmersionBar()

    override fun initView() {
        // This guard stops a second root fragment from being added when one is already present.
        if (findFragment(SettingFragment::class.java) == null) {
            loadRootFragment(R.id.fl_container, SettingFragment.newInstance())//将SettingFragment作为栈底的根Fragment
        }
    }

    override fun initData() {
    }
}

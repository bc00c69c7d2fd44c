/*
 * Hosts live creation in a single container layout and places CreateLiveFragment there as its root
 * fragment.
 */
package cn.zenrito.live.createlive.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.live.R
import cn.zenrito.live.createlive.fragment.CreateLiveFragment
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * @Desc: 创建直播
 */
@Route(path = "/live/create/home")
class CreateLiveActivity : BaseActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initTitle() {
    }

    override fun initView() {
        // Looks for an existing instance first, so when the activity is recreated with restored
        // fragments a second copy is not stacked into fl_container.
        val fragment: CreateLiveFragment? = findFragment(CreateLiveFragment::class.java)
        if (fragment == null) {
            loadRootFragment(
                R.id.fl_container,
                CreateLiveFragment.newInstance()
            )
        }
    }

    override fun initData() {
    }
}

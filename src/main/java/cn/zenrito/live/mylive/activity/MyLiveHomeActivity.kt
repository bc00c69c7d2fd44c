/*
 * Routed screen that shows MyLiveHomeFragment inside its frame container.
 */
package cn.zenrito.live.mylive.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.live.R
import cn.zenrito.live.mylive.fragment.MyLiveHomeFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/my/live/home")
class MyLiveHomeActivity: BaseActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initView() {
        // Adds the root fragment only when none is found, so an instance that already exists, such
        // as one restored with the activity, is not added twice.
        if (findFragment(MyLiveHomeFragment::class.java) == null) {
            loadRootFragment(R.id.fl_container, MyLiveHomeFragment.newInstance())
        }
    }

    override fun initData() {

    }

    override fun initTitle() {

    }
}

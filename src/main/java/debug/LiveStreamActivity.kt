/*
 * In the debug package, puts LiveStreamFragment into the frame container as its root fragment,
 * skipping the load when one already exists.
 */
package debug

import cn.zenrito.base.BaseActivity
import cn.zenrito.live.R
import cn.zenrito.live.home.fragment.LiveStreamFragment

class LiveStreamActivity : BaseActivity() {

    override fun getContentView() = R.layout.activity_frame

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {
        findFragment(LiveStreamFragment::class.java) ?: run {
            loadRootFragment(R.id.fl_container, LiveStreamFragment.newInstance())
        }

    }
    override fun initData() {}
}

/*
 * In the debug package, shows PopularScienceFragment as the root of the frame container, loading
 * it only when none already exists.
 */
package debug

import cn.zenrito.base.BaseActivity
import cn.zenrito.shortvideo.R
import cn.zenrito.shortvideo.home.PopularScienceFragment

class ShortVideoActivity : BaseActivity() {

    override fun getContentView() = R.layout.activity_frame

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {
        findFragment(PopularScienceFragment::class.java) ?: run {
            loadRootFragment(R.id.fl_container, PopularScienceFragment.newInstance())
        }

    }
    override fun initData() {}
}

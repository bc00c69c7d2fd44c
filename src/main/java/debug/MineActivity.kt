/*
 * In the debug package, hosts MineFragment as the frame container's root, loading it only when
 * none is present.
 */
package debug

import cn.zenrito.base.BaseActivity
import cn.zenrito.mine.R
import cn.zenrito.mine.home.MineFragment

class MineActivity : BaseActivity() {

    override fun getContentView() = R.layout.activity_frame

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {
        findFragment(MineFragment::class.java) ?: run {
            loadRootFragment(R.id.fl_container, MineFragment.newInstance())
        }

    }
    override fun initData() {}
}

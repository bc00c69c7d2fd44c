/*
 * In the debug package, shows MallFragment as the root of the frame container, loading it only
 * when no MallFragment exists.
 */
package debug

import cn.zenrito.base.BaseActivity
import cn.zenrito.mall.R
import cn.zenrito.mall.home.MallFragment

class MallActivity : BaseActivity() {

    override fun getContentView() = R.layout.activity_frame

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {
        findFragment(MallFragment::class.java) ?: run {
            loadRootFragment(R.id.fl_container, MallFragment.newInstance())
        }

    }
    override fun initData() {}
}

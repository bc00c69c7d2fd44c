/*
 * In the debug package, shows HomeFragment as the frame container's root, loading it only when
 * none is already present.
 */
package debug

import cn.zenrito.base.BaseActivity
import cn.zenrito.home.HomeFragment
import cn.zenrito.home.R

class HomeActivity : BaseActivity() {

    override fun getContentView() = R.layout.activity_frame

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {
        findFragment(HomeFragment::class.java) ?: run {
            loadRootFragment(R.id.fl_container, HomeFragment.newInstance())
        }
    }
    override fun initData() {}
}

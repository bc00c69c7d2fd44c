/*
 * In the debug package, hosts HotSearchFragment, created with the argument 10, as the frame
 * container's root, loading it only when none exists.
 */
package debug

import cn.zenrito.base.BaseActivity
import cn.zenrito.search.R
import cn.zenrito.search.fragment.HotSearchFragment

class SearchActivity : BaseActivity() {

    override fun getContentView() = R.layout.activity_frame

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {
        findFragment(HotSearchFragment::class.java) ?: run {
            loadRootFragment(R.id.fl_container, HotSearchFragment.newInstance(10))
        }

    }
    override fun initData() {}
}

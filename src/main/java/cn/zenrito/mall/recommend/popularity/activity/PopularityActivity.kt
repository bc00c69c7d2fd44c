/*
 * Routed screen that hosts one PopularityFragment in the fl_container frame. initView reuses a
 * fragment that is already attached, as after recreation, and only creates and loads a new one
 * when none is found.
 */
package cn.zenrito.mall.recommend.popularity.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.mall.R
import cn.zenrito.mall.recommend.popularity.fragment.PopularityFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/popularity/page")
class PopularityActivity: BaseActivity() {
    override fun getContentView() = R.layout.activity_frame

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {
        var fragment = findFragment(PopularityFragment::class.java)
        if (fragment == null) {
            fragment = PopularityFragment.newInstance()
            loadRootFragment(R.id.fl_container, fragment)
        }
    }


    override fun initData() {

    }
}

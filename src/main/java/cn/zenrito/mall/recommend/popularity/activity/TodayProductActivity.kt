/*
 * Routed screen that hosts one TodayProductFragment in fl_container. It uses the same
 * find-or-create step as the popularity screen, so a restored fragment is not loaded again;
 * initData is left empty.
 */
package cn.zenrito.mall.recommend.popularity.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.mall.R
import cn.zenrito.mall.recommend.todayproduct.fragment.TodayProductFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/todayproduct/page")
class TodayProductActivity : BaseActivity() {
    override fun getContentView() = R.layout.activity_frame

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {
        var fragment = findFragment(TodayProductFragment::class.java)
        if (fragment == null) {
            fragment = TodayProductFragment.newInstance()
            loadRootFragment(R.id.fl_container, fragment)
        }
    }


    override fun initData() {

    }
}

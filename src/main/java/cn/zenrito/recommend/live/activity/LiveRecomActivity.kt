/*
 * Hosts one LiveRecomFragment inside the fl_container frame of activity_frame. The title hook only
 * sets up the immersion bar, and initData does nothing.
 */
package cn.zenrito.recommend.live.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.home.R
import cn.zenrito.recommend.live.fragment.LiveRecomFragment
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 发现列表-直播更多列表
 */
@Route(path = "/homelive/recom")
class LiveRecomActivity : BaseActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initTitle() {
        initImmersionBar()
    }


    override fun initView() {
        // The fragment is added only when none is found, such as one restored with the activity,
        // so the container never holds two copies.
        if (findFragment(LiveRecomFragment::class.java) == null) {
            loadRootFragment(
                R.id.fl_container,
                LiveRecomFragment.newInstance()
            )
        }
    }

    override fun initData() {

    }


}

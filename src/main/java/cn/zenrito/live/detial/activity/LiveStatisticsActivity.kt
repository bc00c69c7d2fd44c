/*
 * Hosts the statistics screen on the /live/statistics/home route, loading a LiveStatisticsFragment
 * for the intent's liveId.
 */
package cn.zenrito.live.detial.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.live.R
import cn.zenrito.live.detial.fragment.LiveStatisticsFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/live/statistics/home")
class LiveStatisticsActivity : BaseActivity() {

    override fun initTitle() {
    }

    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initView() {
        if (findFragment(LiveStatisticsFragment::class.java) == null) {
            var liveId = intent.getIntExtra("liveId",0)
            // getIntExtra returns 0 when the extra is absent, so a missing id also ends in
            // finish().
            if (liveId > 0){
                loadRootFragment(R.id.fl_container, LiveStatisticsFragment.newInstance(liveId) )
            } else{
                finish()
            }
        }
    }

    override fun initData() {

    }
}

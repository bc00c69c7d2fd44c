/*
 * Hosts PlayVideoFragment for the routed single-video screen and passes it the video id and the
 * isBuy flag from the intent. The fragment is only created when none is present, and the activity
 * finishes if no positive video id was supplied.
 */
package cn.zenrito.playvideo.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.playvideo.fragment.PlayVideoFragment
import cn.zenrito.shortvideo.R
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/play/video")
class PlayVideoActivity : BaseActivity() {
    override fun getContentView() = R.layout.activity_frame

    override fun initData() {
    }

    override fun initTitle() {
    }

    override fun initView() {
        var mFragment = findFragment(PlayVideoFragment::class.java)
        if (mFragment == null) {
            val featuredId = intent.getIntExtra("videoId", -1)
            val isbuy = intent.getBooleanExtra("isBuy", false)
            // Ids of zero or below, including the -1 default for a missing extra, close the
            // screen.
            if (featuredId > 0)
                loadRootFragment(R.id.fl_container, PlayVideoFragment.newInstance(featuredId, isbuy))
            else
                finish()
        }
    }
}

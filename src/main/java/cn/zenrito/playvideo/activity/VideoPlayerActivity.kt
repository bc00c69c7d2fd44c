/*
 * Hosts VideoPlayerFragment for a routed player that plays a single video from a URL passed in the
 * intent. The activity finishes when no URL was supplied, and it reuses an existing fragment
 * instead of adding another.
 */
package cn.zenrito.playvideo.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.playvideo.fragment.VideoPlayerFragment
import cn.zenrito.shortvideo.R
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/singlevideo/player")
class VideoPlayerActivity : BaseActivity() {
    override fun getContentView() = R.layout.activity_frame

    override fun initData() {
    }

    override fun initTitle() {
    }

    override fun initView() {
        var mFragment = findFragment(VideoPlayerFragment::class.java)
        if (mFragment == null) {
            val videoUrl = intent.getStringExtra("videoUrl")
            // Only a null URL is rejected, so an empty string is still passed on to the fragment.
            if (videoUrl != null)
                loadRootFragment(R.id.fl_container, VideoPlayerFragment.newInstance(videoUrl))
            else
                finish()
        }
    }
}

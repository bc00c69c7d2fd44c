/*
 * Hosts VideoMsgFragment as the root fragment, passing it the video id read from the launching
 * intent. Apart from that id it mirrors LeaveMessageActivity, but takes its layout from the
 * shortvideo module's resources.
 */
package cn.zenrito.mine.leavingmessage

import cn.zenrito.base.BaseActivity
import cn.zenrito.mine.leavingmessage.fragment.VideoMsgFragment
import cn.zenrito.shortvideo.R
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * @Title: VideoMsgActivity
 */
@Route(path = "/videoplayer/message")
class VideoMsgActivity : BaseActivity() {

    override fun getContentView(): Int = R.layout.activity_frame


    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {
        // Skipped when a restored fragment already exists, so the id is read only on first load.
        if (findFragment(VideoMsgFragment::class.java) == null) {
            // Without a videoId extra the fragment receives 1 rather than failing.
            val videoId = intent.getIntExtra("videoId",1)
            loadRootFragment(R.id.fl_container, VideoMsgFragment.newInstance(videoId))
        }
    }

    override fun initData() {
    }

    override fun isRegisterBus(): Boolean {
        return false
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

}

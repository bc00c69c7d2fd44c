/*
 * Plays one video URL taken from the fragment arguments, with black system bars, and keeps a
 * running total of watched seconds in MMKV under "video_class_time". onActivityCreated reads the
 * URL, sets up the bars and calls initView, which wires up the player listeners and starts
 * playback. The lifecycle methods load the total in onResume and write it in onPause and
 * onDestroy, and they also pause, resume or release the player. A back press clears the player
 * callbacks and releases every video held by GSYVideoManager.
 */
package cn.zenrito.playvideo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.zenrito.base.BaseFragment
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.shortvideo.R
import cn.zenrito.shortvideo.databinding.FragmentVideoPlayerBinding
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager

class VideoPlayerFragment : BaseFragment() {

    private var videoUrl = ""
    private var mViewBinding: FragmentVideoPlayerBinding? = null
    private var playTime: Int = 0
    private var lastPlaySecond: Int = 0

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(cn.zenrito.base.R.color.cl_000000)
            .navigationBarColor(R.color.cl_000000)
            .statusBarDarkFont(false)
            .keyboardEnable(keyboardEnable())
            .init()
    }

    companion object {
        fun newInstance(videoUrl: String): VideoPlayerFragment {
            val args = Bundle()
            // The key "videoUrl" must match the one read in onActivityCreated.
            args.putString("videoUrl", videoUrl)
            val fragment = VideoPlayerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentVideoPlayerBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the fragment has no context or no arguments, it returns here, so initView never runs
        // and the player is never set up.
        context ?: return
        val bundle = arguments ?: return
        // The !! throws if the arguments bundle lacks "videoUrl".
        videoUrl = bundle.getString("videoUrl")!!
        initImmersionBar()
        initView()
    }

    override fun onPause() {
        MMKvManager.putInt("video_class_time", playTime)
        super.onPause()
        mViewBinding?.gsVideoPlayer?.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        // The stored total is reloaded on every resume, and onPause and onDestroy write it back.
        playTime = MMKvManager.getInt("video_class_time", 0)
        mViewBinding?.gsVideoPlayer?.onVideoResume()
    }

    override fun onDestroy() {
        MMKvManager.putInt("video_class_time", playTime)
        super.onDestroy()
        mViewBinding?.gsVideoPlayer?.release()
    }

    override fun onBackPressedSupport(): Boolean {
        mViewBinding?.gsVideoPlayer?.setVideoAllCallBack(null)
        GSYVideoManager.releaseAllVideos()
        return super.onBackPressedSupport()
    }

    private fun initView() {
        mViewBinding?.gsVideoPlayer?.setUp(videoUrl, true, "");
        mViewBinding?.gsVideoPlayer?.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            // Only the advance of the playback position since the previous tick is added, in
            // whole seconds.
            val positionSeconds = currentPosition / 1000
            // Example: lastPlaySecond 3, currentPosition 5400 ms gives 5, so 2 is added. A
            // backward seek adds nothing but lowers lastPlaySecond, so seconds watched again are
            // counted again.
            if (positionSeconds > lastPlaySecond) playTime += positionSeconds - lastPlaySecond
            lastPlaySecond = positionSeconds
        }
        mViewBinding?.gsVideoPlayer?.setGSYStateUiListener { state ->
            println("state： $state")
            // When the player reports state 6, playback is started again.
            if (state == 6) {
                mViewBinding?.gsVideoPlayer?.startPlayLogic()
            }
        }

        // With an empty URL, setUp still runs but playback does not start on its own.
        if (videoUrl.isNotEmpty()) {
            // 自动播放
            mViewBinding?.gsVideoPlayer?.startPlayLogic()
        }
        mViewBinding?.imvClose?.setOnClickListener {
            // The close button takes effect only when clickControl returns true.
            if (clickControl(mViewBinding?.imvClose)) {
                _mActivity?.onBackPressed()
            }
        }
    }
}

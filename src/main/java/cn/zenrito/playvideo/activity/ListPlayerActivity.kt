/*
 * Hosts ListPlayerFragment for a routed list-playback screen and ties the video player's lifecycle
 * to the activity. On first creation, initView reads the launch extras and loads the fragment. It
 * finishes the activity instead when no positive video id was passed. Pause, resume and destroy
 * are forwarded to GSYVideoManager. A back press first leaves full-screen playback before it
 * closes the screen.
 */
package cn.zenrito.playvideo.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.playvideo.fragment.ListPlayerFragment
import cn.zenrito.shortvideo.R

import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/listplayer/video")
class ListPlayerActivity : BaseActivity() {
    override fun getContentView() = R.layout.activity_frame

    override fun initData() {
    }

    override fun initTitle() {
    }

    override fun initImmersionBar() {
        // Both the status bar and the navigation bar are black, with dark status-bar text and no
        // keyboard adjustment.
        ImmersionBar.with(this)
            .statusBarColor(cn.zenrito.base.R.color.cl_000000)
            .navigationBarColor(R.color.cl_000000)
            .statusBarDarkFont(true)
            .keyboardEnable(false)
            .init()
    }

    override fun initView() {
        // A fragment that is already present, for example after recreation, is reused, and the
        // extras are not read again.
        var mFragment = findFragment(ListPlayerFragment::class.java)
        if (mFragment == null) {
            // A missing videoId defaults to -1, which fails the check below and finishes the
            // activity.
            val featuredId = intent.getIntExtra("videoId", -1)
            val pdType = intent.getIntExtra("type", 0)
            val follow = intent.getIntExtra("follow", 0)
            val pageNum = intent.getIntExtra("pageNum", 1)
            var categoryId = intent.getIntExtra("categoryId", 0)
            val deptOptCode = intent.getStringExtra("name")
            val historyFlag = intent.getIntExtra("historyFlag", 0)
            if (featuredId > 0)
                loadRootFragment(
                    R.id.fl_container,
                    ListPlayerFragment.newInstance(
                        featuredId,
                        pdType,
                        follow,
                        pageNum,
                        categoryId,
                        deptOptCode,
                        historyFlag
                    )
                )
            else
                finish()
        }
    }

    override fun onBackPressedSupport() {
        //先退出全屏
        if (GSYVideoManager.backFromWindowFull(this)) {
            // The press is consumed here, so the activity stays open after leaving full screen.
            return
        }
        super.onBackPressedSupport()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing all videos on destroy stops playback that would otherwise outlive the screen.
        GSYVideoManager.releaseAllVideos()
    }
}

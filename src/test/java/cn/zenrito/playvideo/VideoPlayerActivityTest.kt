/*
 * A Robolectric test that navigates to /singlevideo/player with a videoUrl extra for a file on
 * localhost, then expects a VideoPlayerActivity and GSYVideoManager playback; unlike the list
 * player tests, it stores no sign-in token.
 */
package cn.zenrito.playvideo

import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.playvideo.activity.VideoPlayerActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A plain video URL (a review's video) plays on its own screen. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest {
    private val server = LocalTls.server()

    @After
    fun reset() = AppHost.reset()

    @Test
    fun aVideoUrlPlays() {
        ARouter.getInstance().build("/singlevideo/player").withString("videoUrl", "https://localhost/files/video-1.mp4").navigation()
        val screen = AppHost.launchNext()
        assertTrue(screen is VideoPlayerActivity)
        AppHost.idleUntil { GSYVideoManager.instance().isPlaying }
        assertTrue(GSYVideoManager.instance().isPlaying)
    }
}

/*
 * Robolectric tests that go from the /select/video screen, through a camera intent answered by
 * hand, to the PublishVideoFragment form. Each test taps the start button and takes the
 * activity-for-result intent the screen started. It then writes a 1024-byte clip to the cache
 * directory, registers a frame for that path with ShadowMediaMetadataRetriever, and returns the
 * clip as the result. The first test publishes without a title and expects a toast. The second
 * answers the cover picker with a PNG, types a title and picks the first category from a popup,
 * then expects the success toast and the activity finishing.
 */
package cn.zenrito.publishvideo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.publishvideo.fragment.PublishVideoFragment
import cn.zenrito.shortvideo.R
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** Publishing a short video: a recorded video goes on to the publish form, which wants a title first. */
@RunWith(RobolectricTestRunner::class)
class PublishVideoTest {
    private val server = LocalTls.server()

    @After
    fun reset() = AppHost.reset()

    @Test
    fun aRecordedVideoGoesToTheFormWhichWantsATitle() {
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn("13800000001"))
        ARouter.getInstance().build("/select/video").navigation()
        val screen = AppHost.launchNext() as FragmentActivity
        AppHost.tap(screen.findViewById<View>(R.id.iv_start))
        AppHost.idle()

        // the camera app answers with the video it recorded
        val asked = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, asked.intent.action)
        // A 1024-byte file is enough for a clip to exist at that path; it is not a playable video,
        // which is why a frame is registered for it below.
        val video = File(screen.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(1024)) }
        // what the device's decoder gives for the clip's first frame
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video.absolutePath), 10, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        // receiveResult matches the intent to the pending request and hands RESULT_OK with the
        // clip's file URI to the activity's result handling.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        // fragments.last() throws NoSuchElementException on an empty list, so the condition relies
        // on the activity already holding at least one fragment.
        AppHost.idleUntil { screen.supportFragmentManager.fragments.last() is PublishVideoFragment }
        assertTrue(screen.supportFragmentManager.fragments.last() is PublishVideoFragment)
        // the form is laid out on the next frame
        AppHost.idle()

        AppHost.tap(screen.findViewById<View>(R.id.tv_publish))
        // The toast is read right after the tap with no idle, so the title check takes effect
        // within the click itself.
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRecordedVideoWithCoverTitleAndCategoryIsPublished() {
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn("13800000001"))
        // Storage and camera permissions are granted in this test only; the first test reaches the
        // form without them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        ARouter.getInstance().build("/select/video").navigation()
        val screen = AppHost.launchNext() as FragmentActivity
        AppHost.tap(screen.findViewById<View>(R.id.iv_start))
        AppHost.idle()
        val asked = shadowOf(screen).nextStartedActivityForResult
        val video = File(screen.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(1024)) }
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video.absolutePath), 10, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        AppHost.idleUntil { screen.supportFragmentManager.fragments.last() is PublishVideoFragment }
        AppHost.idle()

        // a cover picked from the gallery
        AppHost.tap(screen.findViewById<View>(R.id.iv_cover))
        AppHost.idle()
        // The cover tap starts another activity for a result, answered like the camera with a file
        // URI.
        val picker = shadowOf(screen).nextStartedActivityForResult
        val cover = File(screen.cacheDir, "cover.png").apply {
            // A 64 by 64 PNG at quality 100, so the chosen cover is a decodable image file.
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(cover)))
        AppHost.idle()

        screen.findViewById<EditText>(R.id.et_title).setText("居家血压测量")
        AppHost.tap(screen.findViewById<View>(R.id.tv_type))
        AppHost.idle()
        // The category list sits in a popup, not in the activity's own views, so it is found
        // through AppHost.popup().
        val types = AppHost.popup().findViewById<RecyclerView>(R.id.recycler_view)
        AppHost.idleUntil { types.childCount > 0 }
        // Row 0 is the first category offered; the publish below carries a title, a cover and this
        // category.
        AppHost.clickRow(types, 0)
        AppHost.tap(screen.findViewById<View>(R.id.tv_publish))
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "视频发布成功" }
        assertEquals("视频发布成功", ShadowToast.getTextOfLatestToast())
        // isFinishing shows the screen closes itself after the success toast.
        assertTrue(screen.isFinishing)
    }

}

/*
 * Signs in before each test with a token from server.signIn, then walks two publishing flows
 * reached by ARouter paths. The audio page refuses to record until a title and a field are set,
 * passes the title to the recording screen, and comes back as a publish page. The article editor
 * needs a title before moving on to the push screen, where a field and a gallery cover are
 * required before the final confirm. Each step is checked either by the latest toast or by the
 * activity that AppHost.launchNext returns.
 */
package cn.zenrito.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.main.article.ArticlePushActivity
import cn.zenrito.main.audio.AudioPageActivity
import cn.zenrito.main.audio.AudioRecordingActivity
import cn.zenrito.main.audio.MediaRecordHelper
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** An expert's audio item (recorded on the recording screen) and illustrated article (written in the editor). */
@RunWith(RobolectricTestRunner::class)
class PublishAudioAndArticleTest {
    private val server = LocalTls.server()

    @Before
    fun signIn() = MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn("13800000001"))

    @After
    fun reset() = AppHost.reset()


    @Test
    fun anAudioNeedsTitleAndFieldThenIsRecordedAndPublished() {
        // Granted before navigating, so the record tap is not stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ARouter.getInstance().build("/audio/record").withString("type", "Page").navigation()
        val page = AppHost.launchNext()
        assertTrue(page is AudioPageActivity)
        assertEquals("发布音频", page.findViewById<TextView>(R.id.tv_toolbar_title).text)
        AppHost.tap(page.findViewById<View>(R.id.ic_audio_record))
        // With neither a title nor a field set, the tap only shows a toast and opens no screen.
        assertEquals("请补全内容区域", ShadowToast.getTextOfLatestToast())

        page.findViewById<EditText>(R.id.et_audio_title).setText("秋季养生")
        // Opens the field popup; once its list has rows, clickRow picks row 0.
        AppHost.tap(page.findViewById<View>(R.id.ll_select_type))
        AppHost.idle()
        val fields = AppHost.popup().findViewById<RecyclerView>(R.id.recycler_view)
        AppHost.idleUntil { fields.childCount > 0 }
        AppHost.clickRow(fields, 0)
        AppHost.tap(page.findViewById<View>(R.id.ic_audio_record))
        val recording = AppHost.launchNext()
        assertTrue(recording is AudioRecordingActivity)
        assertEquals("录制音频", recording.findViewById<TextView>(R.id.tv_toolbar_title).text)
        // The title typed on the page reaches the recording screen as the "title" extra.
        assertEquals("秋季养生", recording.intent.getStringExtra("title"))

        // a second of recording, then done: the page comes back to publish it
        repeat(5) { AppHost.idle() }
        AppHost.tap(recording.findViewById<View>(R.id.fl_record_finish))
        val publish = AppHost.launchNext()
        assertTrue(publish is AudioPageActivity)
        // The page returns with type "Publish" in place of "Page", which turns it into the publish
        // form.
        assertEquals("Publish", publish.intent.getStringExtra("type"))
        // what the phone's recorder wrote (Robolectric's MediaRecorder writes nothing)
        File(MediaRecordHelper.getAudioPath(publish)).writeBytes("#!AMR\n".toByteArray())
        AppHost.tap(publish.findViewById<View>(R.id.tv_publish))
        // A successful publish finishes the page; the toast is checked after that.
        AppHost.idleUntil { publish.isFinishing }
        assertEquals("音频科普上传成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anArticleNeedsATitleFieldAndCoverThenIsPublished() {
        ARouter.getInstance().build("/article/record").navigation()
        val editor = AppHost.launchNext()
        assertEquals("下一步", editor.findViewById<TextView>(R.id.tv_toolbar_right).text)
        // Tapping next with no title is refused with a toast and opens nothing.
        AppHost.tap(editor.findViewById<View>(R.id.tv_toolbar_right))
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast())

        editor.findViewById<EditText>(R.id.edit_title).setText("高血压饮食")
        // what the editor page's script reports as the body typed in
        val bridge = shadowOf(editor.findViewById<WebView>(R.id.rich_editor)).getJavascriptInterface("RichEditorBridge")
        // The body reaches the activity only through the object registered on the WebView as
        // "RichEditorBridge". Calling its onTextChange by reflection feeds in HTML, and
        // isAccessible lets reflection call it whatever the method's visibility.
        bridge.javaClass.getMethod("onTextChange", String::class.java).apply { isAccessible = true }.invoke(bridge, "<p>少盐少油</p>")
        AppHost.idle()
        AppHost.tap(editor.findViewById<View>(R.id.tv_toolbar_right))
        val push = AppHost.launchNext()
        assertTrue(push is ArticlePushActivity)
        assertEquals("高血压饮食", push.intent.getStringExtra("title"))

        // a field and a cover picked from the gallery, then published
        AppHost.tap(push.findViewById<View>(R.id.tv_push))
        // The first publish tap comes before any field is chosen, so it is refused.
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast())
        AppHost.tap(push.findViewById<View>(R.id.ll_select_type))
        AppHost.idle()
        val fields = AppHost.popup().findViewById<RecyclerView>(R.id.recycler_view)
        AppHost.idleUntil { fields.childCount > 0 }
        AppHost.clickRow(fields, 0)
        // Granted before the cover tap, so the picker starts without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        AppHost.tap(push.findViewById<View>(R.id.iv_upload_cover))
        AppHost.idle()
        // The picker's intent is taken from the activity's started-for-result queue so the result
        // can be delivered against it.
        val picker = shadowOf(push).nextStartedActivityForResult
        // A 64×64 PNG in the cache dir acts as the picked image; its file Uri goes back as the
        // result's data.
        val cover = File(push.cacheDir, "cover.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(push).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(cover)))
        AppHost.idle()
        AppHost.tap(push.findViewById<View>(R.id.tv_push))
        // Publishing uploads the cover first. After its toast, a popup appears, and its tv_define
        // button confirms the publish and finishes the screen.
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "封面图上传成功" }
        AppHost.idle()
        AppHost.tap(AppHost.popup().findViewById<View>(R.id.tv_define))
        AppHost.idleUntil { push.isFinishing }
        assertTrue(push.isFinishing)
    }
}

/*
 * Drives the expert certification form and the developer test page through routed screens backed
 * by the local TLS server. Each test stores a sign-in token for a mobile in MMKV, routes with type
 * 1 and takes the launched activity from AppHost. The application test follows the form's
 * validation order: ID card before the real-name page, then field, department, photo, hospital and
 * title. Each refusal shows as a toast, which is read back with ShadowToast. Photo slots are
 * answered by writing a small PNG to the cache directory and handing its file URI to the picker.
 */
package cn.zenrito.mine

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.mine.authentication.ExpertAuditFragment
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
import org.robolectric.shadows.ShadowToast

/** The expert certification form, and the developer test page with my comments. */
@RunWith(RobolectricTestRunner::class)
class ExpertAuditTest {
    private val server = LocalTls.server()

    @After
    fun reset() = AppHost.reset()

    /**
     * Only the token is stored here, not a user id. mobile defaults to an existing user, and the
     * launched screen is cast to FragmentActivity, so any other activity type fails the cast.
     */
    private fun open(path: String, mobile: String = "13800000002"): FragmentActivity {
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn(mobile))
        ARouter.getInstance().build(path).withInt("type", 1).navigation()
        return AppHost.launchNext() as FragmentActivity
    }

    @Test
    fun aFieldIsPickedButTheFormWaitsForTheRealNameCheck() {
        val form = open("/audit/expert")
        val field = form.findViewById<TextView>(R.id.tv_card_type)
        // Idling before the tap lets the form finish its first layout; idling after it lets the
        // popup show before its list is looked up.
        AppHost.idle()
        AppHost.tap(field)
        AppHost.idle()
        val fields = AppHost.popup().findViewById<RecyclerView>(R.id.recycler_view)
        // The field list fills asynchronously, so its items are waited for, and row 0 is then
        // expected to read 内科.
        AppHost.idleUntil { (fields.adapter?.itemCount ?: 0) > 0 }
        AppHost.clickRow(fields, 0)
        assertEquals("内科", field.text.toString())

        // A field is picked but the real-name check has not been done, so submitting is refused
        // with a toast.
        AppHost.tap(form.findViewById(R.id.tv_sub))
        assertEquals("请您先实名认证，再提交", ShadowToast.getTextOfLatestToast())
    }

    /** Taps a photo slot of the form and answers the gallery with a picture. */
    private fun pick(form: FragmentActivity, slot: Int) {
        AppHost.tap(form.findViewById(slot))
        AppHost.idle()
        val photo = File(form.cacheDir, "photo-$slot.png").apply {
            // A 64 by 64 ARGB bitmap compressed as PNG at quality 100 gives a real image file, and
            // the slot id in the name gives each slot its own file.
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        AppHost.answerPicker(form, Uri.fromFile(photo))
    }

    /** The ID card's two sides read by the server, the real-name page passed, a photo of me: the application is sent. */
    @Test
    fun anApplicationWithIdCardRealNameAndPhotoIsSent() {
        // These permissions are granted on the Robolectric application before the form opens, so
        // they are already held when the photo and ID card slots are tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)
        MMKvManager.putString("user_avatar", "")
        // a new user, whose application stays in review for the rest of the run
        val form = open("/audit/expert", "13800000081")
        // The fragment is fetched so its esignUrl field can be read directly. single() fails if
        // the form hosts zero or several ExpertAuditFragments.
        val audit = AppHost.fragments(form).filterIsInstance<ExpertAuditFragment>().single()
        // With no ID card photo yet, the real-name row only answers with a toast.
        AppHost.tap(form.findViewById(R.id.ll_autonym))
        assertEquals("请先上传身份证", ShadowToast.getTextOfLatestToast())

        val front = form.findViewById<ImageView>(R.id.iv_front)
        // The placeholder drawable is kept so that the wait below ends when the picked image
        // replaces it; the check compares identity, not equality.
        val placeholder = front.drawable
        pick(form, R.id.iv_front)
        AppHost.idleUntil { front.drawable !== placeholder }
        pick(form, R.id.iv_back)
        // the card read gives the real name, then the real-name page's address
        AppHost.idleUntil { audit.esignUrl.isNotEmpty() }
        assertTrue(form.findViewById<TextView>(R.id.tv_real_name).text.isNotEmpty())
        AppHost.tap(form.findViewById(R.id.ll_autonym))
        AppHost.idleUntil { form.findViewById<TextView>(R.id.tv_authon).text.toString() == "已实名" }

        AppHost.tap(form.findViewById(R.id.tv_card_type))
        AppHost.idle()
        val fields = AppHost.popup().findViewById<RecyclerView>(R.id.recycler_view)
        AppHost.idleUntil { (fields.adapter?.itemCount ?: 0) > 0 }
        AppHost.clickRow(fields, 0)
        form.findViewById<EditText>(R.id.tv_section).setText("心内科")
        AppHost.tap(form.findViewById(R.id.tv_sub))
        assertEquals("请上传真实头像", ShadowToast.getTextOfLatestToast())
        pick(form, R.id.imv_avatar)
        // the photo uploads in the background; with no hospital yet nothing is sent meanwhile
        AppHost.idleUntil {
            AppHost.tap(form.findViewById(R.id.tv_sub))
            ShadowToast.getTextOfLatestToast() != "请上传真实头像"
        }
        assertEquals("就职医院/公司不能为空", ShadowToast.getTextOfLatestToast())
        // Hospital and then title are filled one at a time, so each validation toast is checked in
        // turn.
        form.findViewById<EditText>(R.id.tv_company).setText("市人民医院")
        AppHost.tap(form.findViewById(R.id.tv_sub))
        assertEquals("职称不能为空", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.tv_level).setText("主治医师")
        AppHost.tap(form.findViewById(R.id.tv_sub))
        // The success toast only comes after the server replies, hence the wait.
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "您的申请已提交成功 审核中请耐心等待" }
        assertEquals("您的申请已提交成功 审核中请耐心等待", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theTestPageListsMyComments() {
        val page = open("/mine/test")
        val list = page.findViewById<RecyclerView>(R.id.rcv_list)
        AppHost.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Exactly 10 items are expected once the list first fills.
        assertEquals(10, list.adapter!!.itemCount)
    }
}

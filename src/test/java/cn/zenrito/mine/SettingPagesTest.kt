/*
 * Drives the settings page, the profile edit page and the share poster as a signed-in user would.
 * Each test opens its page through open, which stores a token from the local server and follows
 * the router to the launched activity. Steps go through AppHost taps, row clicks and idling, and
 * results are read from toasts, dialogs, the next started activity and the stored token.
 */
package cn.zenrito.mine

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.constans.Constants
import cn.zenrito.base.views.loading.LoadingDialog
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.login.LoginActivity
import cn.zenrito.webview.JsWebViewActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The settings (update check, cache, agreements, logout, account cancellation), the edit page and the invitation poster. */
@RunWith(RobolectricTestRunner::class)
class SettingPagesTest {
    /**
     * Supplies the sign-in tokens that open stores before routing.
     */
    private val server = LocalTls.server()

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    fun reset() = AppHost.reset()

    /**
     * The token is stored before navigation so the routed page starts signed in. Extras are read
     * as key and value pairs: ("userName", "张医生", "userHead", "") gives two withString calls, and
     * an odd count throws on the missing value. The cast fails if the launched screen is not a
     * FragmentActivity.
     */
    private fun open(mobile: String, path: String, vararg extras: String): FragmentActivity {
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn(mobile))
        val card = ARouter.getInstance().build(path)
        for (i in extras.indices step 2) card.withString(extras[i], extras[i + 1])
        card.navigation()
        return AppHost.launchNext() as FragmentActivity
    }

    @Test
    fun theCacheIsClearedTheAgreementOpensAndLogoutLeaves() {
        val settings = open("13800000002", "/myset/setting")
        val rows = settings.findViewById<RecyclerView>(R.id.recyclerview)
        // A 4096-byte file inside a subfolder gives the clear-cache row something to delete. The
        // check that follows needs the cache directory emptied of the subfolder as well, not just
        // of the file.
        File(settings.cacheDir, "image_manager_disk_cache").apply { mkdirs() }.resolve("a").writeBytes(ByteArray(4096))
        // Row 2 is the clear-cache entry, and both its toast and the emptied directory are
        // checked.
        AppHost.clickRow(rows, 2)
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast())
        assertTrue(settings.cacheDir.listFiles()!!.isEmpty())

        AppHost.clickRow(rows, 3)
        // Row 3 starts the agreement as a web page, whose title travels as the title extra.
        val agreement = AppHost.launchNext()
        assertTrue(agreement is JsWebViewActivity)
        assertEquals("用户协议", agreement.intent.getStringExtra("title"))

        // On this page tv_update_recharge is the logout button. Its confirmation popup must be
        // accepted before the page leaves.
        AppHost.tap(settings.findViewById<View>(R.id.tv_update_recharge))
        AppHost.tap(AppHost.popup().findViewById<View>(R.id.tv_news_delete_sure))
        // Logging out both opens the login screen and clears the stored token.
        assertTrue(AppHost.launchNext() is LoginActivity)
        assertTrue(MMKvManager.getString(Key.LoginKey.MMKVMANAGER_TOKEN).isNullOrEmpty())
    }

    /** 注销账号: there is no cancel call, so confirming the warning only ends the session. */
    @Test
    fun cancellingTheAccountWarnsThenEndsTheSession() {
        val settings = open("13800000002", "/myset/setting")
        // Row 5 is the cancellation entry. It opens a warning popup instead of acting at once.
        AppHost.clickRow(settings.findViewById(R.id.recyclerview), 5)
        val warning = AppHost.popup()
        assertEquals("选择注销代表您主动放弃账号数据及相关版权 ，是否确认继续注销？",
            warning.findViewById<TextView>(R.id.tv_news_delete_subtitle).text.toString())
        AppHost.tap(warning.findViewById<View>(R.id.tv_news_delete_sure))
        assertTrue(AppHost.launchNext() is LoginActivity)
        assertTrue(MMKvManager.getString(Key.LoginKey.MMKVMANAGER_TOKEN).isNullOrEmpty())
    }

    /** 检查更新 has nothing to ask: its waiting dialog closes itself after the request timeout. */
    @Test
    fun checkingForUpdatesWaitsOutTheTimeout() {
        val settings = open("13800000002", "/myset/setting")
        // Row 1 starts the update check, which shows a LoadingDialog straight away.
        AppHost.clickRow(settings.findViewById(R.id.recyclerview), 1)
        val waiting = ShadowDialog.getLatestDialog()
        assertTrue(waiting is LoadingDialog && waiting.isShowing)
        assertEquals("检测更新...", waiting.findViewById<TextView>(R.id.textview_message).text.toString())
        // Idles the main looper for exactly the request timeout so that the dialog's own delayed
        // dismissal runs; nothing is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.DEFAULT_TIMEOUT.toLong()))
        assertFalse(waiting.isShowing)
    }

    @Test
    fun aNewNameIsSavedAndAnEmptyOneRefused() {
        // This test signs in as user 13800000001, not the 13800000002 of the other tests, and
        // passes the name and head as route extras.
        val edit = open("13800000001", "/edit/userinfo", "userName", "张医生", "userHead", "")
        val name = edit.findViewById<EditText>(R.id.edt_user_name)
        name.setText("")
        AppHost.tap(edit.findViewById<View>(R.id.tv_update_recharge))
        // The refusal may show only after a round of the looper, so the test waits for any toast
        // before reading it.
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("昵称需为1到20个字", ShadowToast.getTextOfLatestToast())

        name.setText("张主任")
        // Idling lets the text change reach the page before the save button is tapped.
        AppHost.idle()
        AppHost.tap(edit.findViewById<View>(R.id.tv_update_recharge))
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "修改成功" }
        // the seed's name again, for the other tests of this JVM
        ShadowToast.reset()
        // The toast reset just above clears the first 修改成功, so the last wait can only end on this
        // second save's toast.
        name.setText("张医生")
        AppHost.idle()
        AppHost.tap(edit.findViewById<View>(R.id.tv_update_recharge))
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "修改成功" }
    }

    @Test
    fun myPosterShowsMyInvitationCode() {
        val share = open("13800000002", "/mine/share")
        val qr = share.findViewById<ImageView>(R.id.iv_qr)
        // The QR image is set after the page opens, so the test waits until a bitmap drawable
        // replaces whatever the view held first.
        AppHost.idleUntil { qr.drawable is BitmapDrawable }
        assertNotNull((qr.drawable as BitmapDrawable).bitmap)
    }
}

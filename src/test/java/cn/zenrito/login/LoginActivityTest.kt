/*
 * Starts the app at the splash screen with no token stored, which leads to the login screen, and
 * tries each way in against the local stub server: SMS code, the agreement check, WeChat with and
 * without its app, one tap from the SIM number, Alipay, then the register and forgotten-password
 * steps. A login is judged by the next activity started and by the token, mobile and username left
 * in MMKV. What outside apps would do is played through Robolectric shadows, an installed package
 * and a SIM line number, and through a direct onResp call on WXEntryActivity. @After hands cleanup
 * between tests to AppHost.reset.
 */
package cn.zenrito.login

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.telephony.TelephonyManager
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.forget.ui.ForgetPassActivity
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.main.MainActivity
import cn.zenrito.medical.wxapi.WXEntryActivity
import cn.zenrito.register.ui.InputPassworldFragment
import cn.zenrito.register.ui.RegisterActivity
import cn.zenrito.splash.SplashActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The login screen the splash screen opens without a token, and the screens reached from it. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * The server hands out SMS codes; smsCode reads the one it issued for a number, or null before
     * one exists.
     */
    private val server = LocalTls.server()

    @After
    fun reset() = AppHost.reset()

    private fun loginScreen(): Activity {
        AppHost.launch(SplashActivity::class.java, null)
        // launchNext returns whatever activity the splash screen started next.
        return AppHost.launchNext()
    }

    private fun Activity.text(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) = AppHost.tap(findViewById<View>(id))

    private fun stored(key: String) = MMKvManager.getString(key)

    /** The title of the fragment on top. */
    private fun Activity.title() = (this as FragmentActivity).supportFragmentManager.fragments.last()
        .requireView().findViewById<TextView>(R.id.tv_toolbar_title).text.toString()

    @Test
    fun smsCodeLoginLandsOnMain() {
        val login = loginScreen()
        assertTrue(login is LoginActivity)
        login.text(R.id.et_input_phone, "13800000002")
        login.click(R.id.tv_send_vercode)
        // The code is sent asynchronously, so the wait lasts until the server holds one for this
        // number.
        AppHost.idleUntil { server.smsCode("13800000002") != null }
        login.text(R.id.et_input_vercode, server.smsCode("13800000002")!!)
        // The agreement must be ticked before tapping login, as the next test shows.
        login.findViewById<CheckBox>(R.id.cb_read_agree).isChecked = true
        login.click(R.id.tv_login)

        val main = AppHost.launchNext()
        assertTrue(main is MainActivity)
        // A successful login finishes the login screen as it opens the main screen.
        assertTrue(login.isFinishing)
        assertTrue(MMKvManager.getString(Key.LoginKey.MMKVMANAGER_TOKEN)!!.isNotEmpty())
    }

    @Test
    fun loginNeedsTheAgreementAccepted() {
        val login = loginScreen()
        login.text(R.id.et_input_phone, "13800000002")
        login.text(R.id.et_input_vercode, "123456")
        login.click(R.id.tv_login)
        AppHost.idle()

        // With the box unticked, the agreement toast is the answer, and the assertion after it
        // shows no token was stored.
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())
        assertTrue(MMKvManager.getString(Key.LoginKey.MMKVMANAGER_TOKEN).isNullOrEmpty())
    }

    @Test
    fun weChatLoginStopsAtWeChatNotInstalled() {
        // No package named com.tencent.mm is installed, so the click stops at a toast.
        loginScreen().click(R.id.ll_wechat_login)
        assertEquals("您还没有安装微信客户端", ShadowToast.getTextOfLatestToast())
    }

    /** WeChat answers with the code of an account the server has not seen: its new user binds a number first. */
    @Test
    fun weChatLoginOfANewAccountBindsANumber() {
        val login = loginScreen()
        // Installing a package under WeChat's name is what lets the click go on to start WeChat.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        login.click(R.id.ll_wechat_login)
        assertEquals("com.tencent.mm", AppHost.nextStarted()?.component?.packageName)
        // WeChat answers the app's WXEntryActivity with the auth code
        AppHost.launch(WXEntryActivity::class.java, Intent()).get()
            .onResp(SendAuth.Resp().apply { code = "new-account"; state = "login" })

        val bind = AppHost.launchNext()
        assertTrue(bind is BindMobileActivity)
        assertEquals("绑定手机号", bind.findViewById<TextView>(R.id.tv_toolbar_title).text)
        bind.text(R.id.et_input_phone, "13900000077")
        bind.click(R.id.tv_send_vercode)
        AppHost.idleUntil { server.smsCode("13900000077") != null }
        bind.text(R.id.et_input_vercode, server.smsCode("13900000077")!!)
        bind.click(R.id.tv_bind)
        // Binding the number completes the login and opens the main screen.
        assertTrue(AppHost.launchNext() is MainActivity)
        assertEquals("13900000077", stored(Key.LoginKey.MMKVMANAGER_LOGIN_USER_MOBILE))
        assertTrue(stored(Key.LoginKey.MMKVMANAGER_TOKEN)!!.isNotEmpty())
    }

    /** One tap logs in with the number the SIM gives the phone (the seed's expert). */
    @Test
    fun oneTapLogsInWithTheSimNumber() {
        val login = loginScreen()
        // The shadow TelephonyManager reports this number as the phone's own line.
        shadowOf(login.getSystemService(TelephonyManager::class.java)).setLine1Number("13800000001")
        login.click(R.id.ll_own_platform_login)
        assertTrue(AppHost.launchNext() is MainActivity)
        assertEquals("13800000001", stored(Key.LoginKey.MMKVMANAGER_LOGIN_USER_MOBILE))
        // The stored name is the expert's, so the login was for the account of 13800000001.
        assertEquals("张医生", stored(Key.LoginKey.MMKVMANAGER_LOGIN_USERNAME))
    }

    /** Without a number from the SIM the one-tap SDK fails: a toast, and nothing is sent (a refused login would toast). */
    @Test
    fun oneTapWithoutASimNumberSendsNothing() {
        loginScreen().click(R.id.ll_own_platform_login)
        AppHost.idle()
        assertEquals("未能获取本机号码", ShadowToast.getTextOfLatestToast())
        assertTrue(stored(Key.LoginKey.MMKVMANAGER_TOKEN).isNullOrEmpty())
        // Nothing was started, so the screen stayed on login.
        assertEquals(null, AppHost.nextStarted())
    }

    /** Alipay's own SDK answers without the app; no code, no login. */
    @Test
    fun alipayLoginStopsAtTheSdkAnswer() {
        loginScreen().click(R.id.ll_alipay_login)
        // The SDK's answer arrives asynchronously, so the test waits for its toast.
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "授权失败" }
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast())
        assertTrue(MMKvManager.getString(Key.LoginKey.MMKVMANAGER_TOKEN).isNullOrEmpty())
    }

    @Test
    fun registerOpensItsPasswordStep() {
        loginScreen().click(R.id.tv_register)
        val register = AppHost.launchNext()
        assertTrue(register is RegisterActivity)
        assertEquals("注册", register.title())
        register.click(R.id.tv_register_next)
        AppHost.idle()
        // The next button pushes the password fragment onto the same activity.
        assertTrue((register as RegisterActivity).supportFragmentManager.fragments.last() is InputPassworldFragment)
        assertEquals("注册", register.title())
    }

    @Test
    fun forgottenPasswordOpensItsNewPasswordStep() {
        loginScreen().click(R.id.tv_forget_pass)
        val forget = AppHost.launchNext()
        assertTrue(forget is ForgetPassActivity)
        assertEquals("忘记密码", forget.title())
        forget.click(R.id.tv_register_next)
        AppHost.idle()
        assertTrue((forget as ForgetPassActivity).supportFragmentManager.fragments.last() is InputPassworldFragment)
        // The same password fragment shows a different title in the forgotten-password flow than
        // during registration.
        assertEquals("设置新密码", forget.title())
    }
}

/*
 * Checks LoginVm's SMS-code login and SplashVm's login check against the test server held in
 * `server`. Results are read from the view models' LiveData after AppHost.idleUntil has run work
 * until the awaited value is set. The assertions also read MMKvManager, so they check what was
 * stored as well as what was returned, and AppHost.reset clears state after each test.
 */
package cn.zenrito.login

import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.splash.SplashVm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Account requests from the app's own code to the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginVmTest {
    private val server = LocalTls.server()
    private val mobile = "13900000009"

    @After
    fun reset() = AppHost.reset()

    private fun token() = MMKvManager.getString(Key.LoginKey.MMKVMANAGER_TOKEN)

    /**
     * Creates a fresh SplashVm on each call, so the answer reflects the token stored at that
     * moment and not an earlier result.
     */
    private fun isLogin(): Boolean? {
        val splash = SplashVm()
        splash.isLogin()
        AppHost.idleUntil { splash.isLoginLiveData.value != null }
        return splash.isLoginLiveData.value
    }

    @Test
    fun smsCodeLoginStoresTheIssuedToken() {
        val vm = LoginVm()
        vm.sendSmdCode(mobile)
        // The right code can only be read back from the server, so the test waits until the send
        // has reached it before logging in.
        AppHost.idleUntil { server.smsCode(mobile) != null }

        vm.smsCodeLogin(mobile, server.smsCode(mobile)!!)
        AppHost.idleUntil { vm.smsCodeLoginLiveData.value != null }

        val login = vm.smsCodeLoginLiveData.value!!
        assertEquals(mobile, login.mobile)
        assertTrue(login.token!!.isNotEmpty())
        assertEquals(login.token, token())
        assertEquals(mobile, MMKvManager.getString(Key.LoginKey.MMKVMANAGER_LOGIN_USER_MOBILE))
        assertEquals(true, isLogin())
    }

    @Test
    fun wrongSmsCodeIsRefusedAndStoresNothing() {
        val vm = LoginVm()
        vm.sendSmdCode(mobile)
        AppHost.idleUntil { server.smsCode(mobile) != null }

        // The real code is left unused, so the refusal comes from the code itself and not from a
        // missing send.
        vm.smsCodeLogin(mobile, "wrong")
        AppHost.idleUntil { vm.errorLiveData.value != null }

        assertEquals("验证码错误", vm.errorLiveData.value!!.errorMessage)
        assertEquals(null, vm.smsCodeLoginLiveData.value)
        // Nothing is stored on refusal: a null or empty token both pass.
        assertTrue(token().isNullOrEmpty())
    }

    @Test
    fun unknownTokenIsNotLoggedIn() {
        // This token was never issued by the server, so the check must answer false even though a
        // non-empty token is stored.
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, "expired-token")
        assertEquals(false, isLogin())
    }
}

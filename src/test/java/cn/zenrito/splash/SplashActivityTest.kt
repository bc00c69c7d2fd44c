/*
 * Checks where the splash screen routes. With no token stored it opens login, and with a stored
 * token it opens main. In both cases it finishes itself.
 */
package cn.zenrito.splash

import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.host.AppHost
import cn.zenrito.http.Key
import cn.zenrito.login.LoginActivity
import cn.zenrito.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Opening the app lands on login without a stored token, on main with one. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @After
    fun reset() = AppHost.reset()

    @Test
    fun withoutTokenGoesToLoginAndFinishes() {
        // No token is written in this test, so splash finds none.
        val splash = AppHost.launch(SplashActivity::class.java, null).get()
        assertTrue(AppHost.launchNext() is LoginActivity)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun storedTokenGoesToMainAndFinishes() {
        // A literal token is enough, since this class starts no server.
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, "token-1")
        val splash = AppHost.launch(SplashActivity::class.java, null).get()
        assertTrue(AppHost.launchNext() is MainActivity)
        assertTrue(splash.isFinishing)
    }
}

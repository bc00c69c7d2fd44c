/*
 * Starts the app at SplashActivity with a token stored in MMKvManager and follows it into
 * MainActivity. From there it checks the bottom bar's tab switching and the bus events it posts,
 * the two-press back exit, and the return to LoginActivity when the stored token is refused. The
 * exit test installs a SecurityManager so that the process exit is recorded and thrown, not
 * carried out. Each token comes from server.signIn, except the expired one.
 */
package cn.zenrito.main

import android.content.Intent
import android.view.KeyEvent
import cn.zenrito.base.views.buttombar.BottomBar
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.login.LoginActivity
import cn.zenrito.mine.home.MineFragment
import cn.zenrito.splash.SplashActivity
import java.security.Permission
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The main screen: its tabs, its exit, and the way back to login when the session expires. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = LocalTls.server()

    @After
    fun reset() = AppHost.reset()

    /**
     * The token must be stored before launching so the splash screen's check sees it. The cast
     * fails if the activity started next is not MainActivity.
     */
    private fun mainScreen(token: String): MainActivity {
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, token)
        AppHost.launch(SplashActivity::class.java, null)
        return AppHost.launchNext() as MainActivity
    }

    /**
     * Collects the obj of each bus message whose arg1 is 905, in arrival order. It must be
     * unregistered in finally so that no receiver stays live after the test.
     */
    class Events : Subscribeable.Receive() {
        val tabsLeft = ArrayList<Any?>()

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            if (msg?.arg1 == 905) tabsLeft += msg.obj
        }
    }

    @Test
    fun tabsSwitchAndTellWhichTabWasLeft() {
        val main = mainScreen(server.signIn("13800000002"))
        val bar = main.findViewById<BottomBar>(R.id.mBottomBar)
        val mine = AppHost.fragments(main).filterIsInstance<MineFragment>().single()
        val events = Events()
        BusProvider.newInstance().register(events)
        try {
            assertEquals(5, bar.childCount)
            // Moving from tab 0 to tab 2 hides MineFragment; tab 4 shows it again.
            AppHost.tap(bar.getChildAt(2))
            assertTrue(mine.isHidden)
            AppHost.tap(bar.getChildAt(4))
            AppHost.idle()
            assertTrue(!mine.isHidden)
            assertEquals(4, bar.currentItem)
            assertTrue(bar.getChildAt(4).isSelected)
            // Each switch posts the index of the tab it left, so going 0 → 2 → 4 records 0 and
            // then 2.
            assertEquals(listOf<Any?>(0, 2), events.tabsLeft)
        } finally {
            BusProvider.newInstance().unregister(events)
        }
    }

    @Test
    fun secondBackWithinTwoSecondsExits() {
        val main = mainScreen(server.signIn("13800000002"))
        // The first press only shows the toast; the activity keeps running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        assertEquals(main.getString(R.string.exit_the_program_toast), ShadowToast.getTextOfLatestToast())
        assertTrue(!main.isFinishing)

        // the app exits the process; the host's security manager (surefire allows one) stops that at the call
        val exits = ArrayList<Int>()
        System.setSecurityManager(object : SecurityManager() {
            // Every other permission check is allowed, so the rest of the test keeps working while
            // this manager is installed.
            override fun checkPermission(perm: Permission) {}

            // Records the status and throws, so System.exit never completes; the catch below
            // swallows the throw.
            override fun checkExit(status: Int) {
                exits += status
                throw SecurityException("exit")
            }
        })
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        } catch (e: SecurityException) {
        } finally {
            // Removed in finally whether or not the exit was reached, so later tests run without
            // it.
            System.setSecurityManager(null)
        }
        assertTrue(main.isFinishing)
        // Exactly one exit attempt, with status 0.
        assertEquals(listOf(0), exits)
    }

    @Test
    fun expiredSessionGoesBackToLogin() {
        // the mine tab asks who is signed in as soon as the main screen starts: the expired token meets a 401 there
        val main = mainScreen("expired-token")
        // The login screen opens with no tap at all; the refused token alone starts it.
        val login = AppHost.launchNext()
        assertTrue(login is LoginActivity)
        // Masking keeps only the two flags, so other flags on the intent don't affect the check;
        // together they clear the task that main belongs to.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK,
            login.intent.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        assertTrue(main.isFinishing)
        assertTrue(MMKvManager.getString(Key.LoginKey.MMKVMANAGER_TOKEN).isNullOrEmpty())
    }
}

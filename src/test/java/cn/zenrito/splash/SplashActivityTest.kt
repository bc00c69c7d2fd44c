package cn.zenrito.splash

import android.util.Log
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.host.AppHost
import cn.zenrito.http.Key
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun openLog() = ARouter.openLog()

    @After
    fun reset() = AppHost.resetARouter()

    /** The paths the app asked ARouter for that have no route yet (ARouter's own warning). */
    private fun askedWithoutRoute(): List<String> = ShadowLog.getLogs()
        .filter { it.tag.startsWith("ARouter") && it.type == Log.WARN && it.msg.contains("no route") }
        .map { it.msg.substringAfter("path [").substringBefore("]") }

    @Test
    fun withoutTokenGoesToLoginAndFinishes() {
        val splash = AppHost.launch(SplashActivity::class.java, null).get()
        assertTrue(splash.isFinishing)
        val asked = askedWithoutRoute()
        assertTrue(asked.toString(), asked == listOf("/login/login"))
    }

    @Test
    fun storedTokenGoesToMainAndFinishes() {
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, "token-1")
        val splash = AppHost.launch(SplashActivity::class.java, null).get()
        assertTrue(splash.isFinishing)
        val asked = askedWithoutRoute()
        assertTrue(asked.toString(), asked == listOf("/mdhd/main"))
    }
}

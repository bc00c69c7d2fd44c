/*
 * Covers the fans list, the follows list and a personal home page against the local TLS server.
 * open stores a token and a login user id derived from the mobile number, routes with userId 101
 * and launches the next activity; rows waits for a non-empty adapter. The tests follow a fan back
 * and open his page, and create a new fan with a raw OkHttp call before the list loads. They also
 * follow an expert from his page, checking that the fan count rises by one, and open a live from
 * the page's third tab, matching the intent's liveId to the adapter item.
 */
package cn.zenrito.mine

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.mine.fans.FansActivity
import cn.zenrito.mine.personalpage.activity.PersonalHomePageActivity
import cn.zenrito.mine.personalpage.adapter.MyLiveAdapter
import cn.zenrito.shortvideo.find.fragment.MyLiveFragment
import com.alibaba.android.arouter.launcher.ARouter
import net.lucode.hackware.magicindicator.MagicIndicator
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My fans (following one back), whom I follow, and a personal page with its follow button and its lives tab. */
@RunWith(RobolectricTestRunner::class)
class FollowPagesTest {
    private val server = LocalTls.server()

    @After
    fun reset() = AppHost.reset()

    private fun open(mobile: String, path: String): FragmentActivity {
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn(mobile))
        // The user id is the mobile's last character minus '0': a mobile ending in 3 gives 3, so
        // only single-digit ids come out of this.
        MMKvManager.putInt(Key.LoginKey.MMKVMANAGER_LOGIN_USER_ID, mobile.last() - '0')
        // Every route carries userId 101, whichever page it opens.
        ARouter.getInstance().build(path).withInt("userId", 101).navigation()
        return AppHost.launchNext() as FragmentActivity
    }

    /**
     * Waits on the adapter's item count, not on laid-out children, and returns that count.
     */
    private fun rows(list: RecyclerView): Int {
        AppHost.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return list.adapter!!.itemCount
    }

    @Test
    fun aFanIsFollowedBackAndOpensHisPage() {
        // user 2 follows the expert, user 1; the expert follows him back from his fans
        val fans = open("13800000001", "/mine/fans")
        assertTrue(fans is FansActivity)
        assertEquals("我的粉丝", fans.findViewById<TextView>(R.id.tv_toolbar_title).text)
        val list = fans.findViewById<RecyclerView>(R.id.recyclerview)
        rows(list)
        // The button is fetched again on every call through this lambda, so a rebound row is never
        // read through an old view reference.
        val focus = { list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_focus) }
        val fan = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("李同学", fan.findViewById<TextView>(R.id.tv_name).text)
        // no expert: no 医生认证 badge
        assertFalse(fan.findViewById<View>(R.id.tv_user_name).isShown)
        assertEquals("关注", focus().text)
        AppHost.tap(focus())
        AppHost.idleUntil { focus().text == "已互关" }

        AppHost.clickRow(list, 0)
        val page = AppHost.launchNext()
        assertTrue(page is PersonalHomePageActivity)
        // The fan in row 0 is user 2, so his page opens with userId 2 in its extras.
        assertEquals(2, page.intent.extras!!.getInt("userId"))
    }

    @Test
    fun theExpertOpensTheFanWhoJustRegistered() {
        // a user registered since the start follows the expert, user 1, as his page's 关注 asks the server
        val token = server.signIn("13800000259")
        // The follow is made over HTTP with the new user's token before the expert's list is
        // opened, so the list must include it on its first load. The response is closed without
        // being read.
        OkHttpClient().newCall(Request.Builder().url("https://localhost/api/app/fans/focus?userId=1").header("token", token)
            .header("platform", "android").build()).execute().close()

        val list = open("13800000001", "/mine/fans").findViewById<RecyclerView>(R.id.recyclerview)
        val name = { i: Int -> list.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.tv_name)?.text }
        // The new fan's position is not known, so every adapter position is scanned. name returns
        // null for a position with no view holder, which does not match.
        AppHost.idleUntil { (0 until (list.adapter?.itemCount ?: 0)).any { name(it) == "用户0259" } }
        // The click goes to the first position whose name matches, found again after the wait.
        AppHost.clickRow(list, (0 until list.adapter!!.itemCount).first { name(it) == "用户0259" })
        val page = AppHost.launchNext()
        AppHost.idleUntil { page.findViewById<TextView>(R.id.tv_user_name)?.text == "用户0259" }
        assertEquals("用户0259", page.findViewById<TextView>(R.id.tv_user_name).text)
    }

    @Test
    fun myFollowsListThePeopleIFollow() {
        val focus = open("13800000002", "/mine/focus")
        assertEquals("我的关注", focus.findViewById<TextView>(R.id.tv_toolbar_title).text)
        val list = focus.findViewById<RecyclerView>(R.id.recyclerview)
        assertTrue(rows(list) >= 1)
        AppHost.clickRow(list, 0)
        assertTrue(AppHost.launchNext() is PersonalHomePageActivity)
    }

    @Test
    fun anExpertsPageShowsHimAndIsFollowed() {
        val page = open("13800000003", "/personal/page")
        AppHost.idleUntil { page.findViewById<TextView>(R.id.tv_user_name)?.text == "王建国" }
        val follow = page.findViewById<TextView>(R.id.tv_focus_on)
        // The current count is read as a number so the wait can expect exactly one more after
        // following: for example, 12 must become 13.
        val fans = page.findViewById<TextView>(R.id.tv_fans).text.toString().toInt()
        assertEquals("关注", follow.text)
        AppHost.tap(follow)
        AppHost.idleUntil { page.findViewById<TextView>(R.id.tv_fans).text.toString() == "${fans + 1}" }
        assertEquals("已关注", follow.text)
    }

    @Test
    fun anExpertsLiveOpensFromHisPagesLiveTab() {
        val page = open("13800000003", "/personal/page")
        // The tab views come from the indicator's navigator; index 2 is the third tab and must
        // read 直播.
        val tabs = page.findViewById<MagicIndicator>(R.id.magicIndicator).navigator.titleContainer
        assertEquals("直播", (tabs.getChildAt(2) as TextView).text)
        AppHost.tap(tabs.getChildAt(2))
        var lives: RecyclerView? = null
        // The live fragment appears only after the tab tap, so the lookup is retried until exactly
        // one MyLiveFragment has a view holding a list. singleOrNull gives null while it is absent
        // or duplicated.
        AppHost.idleUntil { lives = AppHost.fragments(page).filterIsInstance<MyLiveFragment>().singleOrNull()?.view?.findViewById(R.id.recyclerview); lives != null }
        assertEquals(3, rows(lives!!))
        // The first item is captured before clicking so its liveId can be compared with the
        // started intent.
        val live = (lives!!.adapter as MyLiveAdapter).getMListItem(0)!!
        AppHost.clickRow(lives!!, 0)
        var next: Intent? = null
        // nextStarted is polled until it returns an intent, which also stores in next.
        AppHost.idleUntil { AppHost.nextStarted().also { next = it } != null }
        assertEquals(live.liveId, next!!.extras!!.getInt("liveId"))
    }
}

/*
 * Opens the message centre by ARouter for a user signed in with server.signIn, then follows its
 * first row into MessageActivity. There it checks the delete flow: the toolbar's right button
 * enters selection, rows are ticked with clickRow or by select-all, and the same button pressed
 * again deletes what is ticked. Each test signs in a different number, and both start from three
 * messages.
 */
package cn.zenrito.message

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.home.R
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.message.activity.MessageActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The message centre: its first row opens the system messages, which can be selected and deleted. */
@RunWith(RobolectricTestRunner::class)
class MessageTest {
    private val server = LocalTls.server()

    @After
    fun reset() = AppHost.reset()

    /** Signs the user in and opens the system messages from the message centre's first row, once they have loaded. */
    private fun openSystemMessages(phone: String): FragmentActivity {
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn(phone))
        ARouter.getInstance().build("/mine/message/list").navigation()
        val centre = AppHost.launchNext() as FragmentActivity
        AppHost.idle()
        AppHost.clickRow(centre.findViewById<RecyclerView>(R.id.recyclerview), 0)
        val screen = AppHost.launchNext() as FragmentActivity
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        AppHost.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return screen
    }

    @Test
    fun theMessageCentreOpensSystemMessagesAndOneIsDeleted() {
        val screen = openSystemMessages("13800000031")
        assertTrue(screen is MessageActivity)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(3, list.adapter!!.itemCount)
        // Reads a row's title through its view holder, which is null for rows that are not laid
        // out.
        val title = { i: Int -> list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tv_user_name).text.toString() }
        assertEquals("新课上线", title(0))

        val edit = screen.findViewById<android.view.View>(R.id.imv_toolbar_right)
        // The first tap enters selection; the second deletes the ticked row 0, leaving two rows
        // with the former second message on top.
        AppHost.tap(edit)
        AppHost.clickRow(list, 0)
        AppHost.tap(edit)
        AppHost.idleUntil { list.adapter!!.itemCount == 2 }
        assertEquals("系统维护通知", title(0))
    }

    /** With one message ticked, 全选 ticks every message, so the delete leaves none. */
    @Test
    fun selectAllDeletesEveryMessage() {
        val screen = openSystemMessages("13800000032")
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(3, list.adapter!!.itemCount)

        val edit = screen.findViewById<android.view.View>(R.id.imv_toolbar_right)
        AppHost.tap(edit)
        AppHost.clickRow(list, 0)
        // Select-all ticks all three messages even though row 0 is already ticked, so it does not
        // untick that row.
        AppHost.tap(screen.findViewById(R.id.tv_select_all))
        AppHost.tap(edit)
        // The wait ends as soon as the list shrinks; one more idle pass lets the rest of the
        // update land before the list is expected to be empty.
        AppHost.idleUntil { list.adapter!!.itemCount < 3 }
        AppHost.idle()
        assertEquals(0, list.adapter!!.itemCount)
    }
}

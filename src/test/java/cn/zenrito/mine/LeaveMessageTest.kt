/*
 * Checks my comment list and one video's comment page against the local TLS server. The first test
 * posts a comment through the server and finds its row by text. It opens the next row's video,
 * comparing its id with the server's list at the same position, then deletes the comment and
 * checks it is gone from both screen and server. mine reads that list straight from the server,
 * and the row indexes on screen are compared with its positions.
 */
package cn.zenrito.mine

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.live.LiveScreens
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My comments on videos (/leave/allmessage, the mine page's 留言), and one video's comments (/videoplayer/message). */
@RunWith(RobolectricTestRunner::class)
class LeaveMessageTest {
    private val server = LocalTls.server()

    @After
    fun reset() = AppHost.reset()

    /**
     * Reads the comment text of each laid-out row only.
     */
    private fun texts(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_comment_des).text.toString() }

    /** My comments as the server lists them, newest first. */
    private fun mine() = (LiveScreens.query("app/video/queryCommentList", "pageNumber" to 1) as JSONObject).getJSONArray("data")

    @Test
    fun myCommentOpensItsVideoAndIsDeleted() {
        LiveScreens.signIn(server, "13800000002", 2)
        // The comment is created on the server before the screen opens, so it must appear on the
        // list's first load.
        LiveScreens.query("app/video/saveComment", "videoId" to 5, "content" to "血压计要定期校准吗？")
        ARouter.getInstance().build("/leave/allmessage").withInt("type", 1).navigation()
        val screen = AppHost.launchNext() as FragmentActivity
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        AppHost.idleUntil { "血压计要定期校准吗？" in texts(list) }
        val row = texts(list).indexOf("血压计要定期校准吗？")

        // another row (ClickControl lets one position through per second) opens its video
        AppHost.clickRow(list, row + 1)
        // The expected videoId is taken from the server list at row + 1, the same index clicked on
        // screen.
        assertEquals(mine().getJSONObject(row + 1).getIntValue("videoId"), AppHost.nextStarted().getIntExtra("videoId", 0))

        // Delete is tapped on the comment's own row, reached through its view holder at the index
        // found above.
        AppHost.tap(list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.tv_delete))
        AppHost.idleUntil { "血压计要定期校准吗？" !in texts(list) }
        assertTrue(mine().none { (it as JSONObject).getString("content") == "血压计要定期校准吗？" })
    }

    @Test
    fun aVideosCommentsShowOnItsMessagePage() {
        LiveScreens.signIn(server, "13800000002", 2)
        ARouter.getInstance().build("/videoplayer/message").withInt("videoId", 2).navigation()
        val screen = AppHost.launchNext() as FragmentActivity
        // The list id comes from the shortvideo module's R, since this page's layout is declared
        // there.
        val list = screen.findViewById<RecyclerView>(cn.zenrito.shortvideo.R.id.recyclerview)
        AppHost.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue("宝宝发烧超过38.5度要马上去医院吗？" in texts(list))
    }
}

package cn.zenrito.live

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.live.createlive.fragment.LivingFragment
import cn.zenrito.live.detial.activity.LiveStatisticsActivity
import com.alibaba.fastjson.JSONObject
import com.alivc.live.pusher.AlivcLivePusher
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An expert hosts the live he created: the camera pushes its stream, counts and chat come in, ending it closes it. */
@RunWith(RobolectricTestRunner::class)
class LiveHostTest {
    private val server = LocalTls.server()

    @After
    fun reset() = AppHost.reset()

    private fun LivingFragment.pusher(): AlivcLivePusher? =
        LivingFragment::class.java.getDeclaredField("mAlivcLivePusher").apply { isAccessible = true }.get(this) as AlivcLivePusher?

    @Test
    fun theHostPushesChatsAndEndingTheLiveClosesItAndShowsItsStatistics() {
        val title = "测试直播：主持 " + System.nanoTime()
        val screen = LiveScreens.createLive(server, title)
        AppHost.idleUntil { screen.supportFragmentManager.fragments.lastOrNull() is LivingFragment }
        val living = screen.supportFragmentManager.fragments.last() as LivingFragment
        val liveId = living.requireArguments().getLong("id").toInt()
        assertEquals(liveId, LiveScreens.myLives(title).single().getIntValue("liveId"))

        // a second after the screen opens the camera preview starts, and with it the push to the live's URL
        AppHost.idleUntil { living.pusher()?.isPushing == true }
        assertTrue(living.pusher()!!.isPushing)
        assertEquals(living.requireArguments().getString("pushUrl"), living.pusher()!!.pushUrl)
        assertTrue(living.pusher()!!.pushUrl.startsWith("rtmp://"))

        // the counts are polled every 2 s
        val counts = screen.findViewById<TextView>(R.id.tv_vs)
        AppHost.idleUntil { counts.text.startsWith("访问量：") }
        assertTrue(counts.text.toString(), counts.text.startsWith("访问量："))

        // a viewer's line reaches the host's chat through the broker (the room is the live's id)
        val chat = screen.findViewById<RecyclerView>(R.id.rv_chat_list)
        val line = "请问冬季可以晨练吗 " + System.nanoTime()
        val viewer = MqttClient(System.getProperty("app.mqtt.host", "localhost:1883").let { "tcp://$it" }, "viewer" + System.nanoTime(), MemoryPersistence())
        viewer.connect()
        // the host's connection may still be on its way: send again until the line comes in
        val end = System.currentTimeMillis() + 10_000
        while ((chat.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            viewer.publish(liveId.toString(), """{"content":"$line","userName":"观众小李","userId":2,"liveId":$liveId}""".toByteArray(), 0, false)
            repeat(3) { AppHost.idle() }
        }
        viewer.disconnect()
        viewer.close()
        AppHost.idle()
        assertEquals(1, chat.adapter!!.itemCount)
        val row = chat.getChildAt(0)
        assertEquals("观众小李:" + line, row.findViewById<TextView>(R.id.tv_message_name).text.toString() + row.findViewById<TextView>(R.id.tv_message).text)

        // ending it: confirm, the push stops, the server closes the live, its statistics open
        AppHost.tap(screen.findViewById<View>(R.id.iv_close))
        AppHost.idle()
        AppHost.tap(AppHost.popup().findViewById<View>(R.id.tv_news_delete_sure))
        AppHost.idleUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertTrue(!living.pusher()!!.isPushing)
        val stats = LiveScreens.query("app/live/queryStats", "liveId" to liveId) as JSONObject
        assertEquals(30, stats.getJSONObject("status").getIntValue("code"))
        val next = AppHost.nextStarted()
        assertEquals(LiveStatisticsActivity::class.java.name, next.component!!.className)
        assertEquals(liveId, next.getIntExtra("liveId", 0))
    }
}

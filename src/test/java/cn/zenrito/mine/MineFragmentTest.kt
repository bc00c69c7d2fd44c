package cn.zenrito.mine

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.mine.fans.FansActivity
import cn.zenrito.mine.home.MineFragment
import com.alibaba.android.arouter.launcher.ARouter
import debug.MineActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mine tab: who I am, my counts, and the entry grids that open the other pages. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private val server = LocalTls.server()

    @After
    fun reset() = AppHost.reset()

    @Test
    fun theMineTabShowsMeAndItsEntriesOpenTheirPages() {
        ARouter.openDebug()
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn("13800000002"))
        // the module's own host of the mine page (the main screen's tab 4 comes through MineProvider)
        val main = AppHost.launch(MineActivity::class.java, null).get()
        val page = AppHost.fragments(main).filterIsInstance<MineFragment>().single().requireView()
        AppHost.idleUntil { page.findViewById<TextView>(R.id.tv_user_name).text == "李同学" }

        // the mall section's fourth entry, all orders, opens the order page on its first tab
        val sections = page.findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(4, sections.adapter!!.itemCount)
        AppHost.idle()
        val mall = sections.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<RecyclerView>(R.id.rv_function_entry)
        AppHost.clickRow(mall, 3)
        val orders = AppHost.nextStarted()!!
        assertEquals("cn.zenrito.order.ui.OrderManageActivity", orders.component!!.className)
        assertEquals(0, orders.getIntExtra("pageSelected", -1))

        AppHost.tap(page.findViewById<android.view.View>(R.id.ll_my_fans))
        assertTrue(AppHost.launchNext() is FansActivity)
    }
}

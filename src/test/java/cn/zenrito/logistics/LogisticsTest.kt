/*
 * Walks a shipped order from the list opened by OrderScreens into its LogisticsFragment and checks
 * three things there: the track list, the waybill line and the map's markers. It then confirms
 * receipt through a popup and waits for the order to drop out of the shipped list. Every step
 * waits with AppHost.idleUntil on the state it needs next.
 */
package cn.zenrito.logistics

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.host.AppHost
import cn.zenrito.logistics.fragment.LogisticsFragment
import cn.zenrito.order.OrderScreens
import cn.zenrito.order.OrderScreens.position
import cn.zenrito.order.OrderScreens.tap
import cn.zenrito.order.R
import com.amap.api.maps.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A shipped order's track (the courier's steps, the two ends on the map) and confirming its receipt there. */
@RunWith(RobolectricTestRunner::class)
class LogisticsTest {
    @After
    fun reset() = AppHost.reset()

    @Test
    fun aShipmentIsTrackedAndReceived() {
        val (screen, shipped) = OrderScreens.open(3)
        // position gives the adapter row that holds this order number, and the button checked and
        // tapped below is found in that row.
        val row = position(shipped, "ZR2021071100003")
        assertEquals("查看物流", shipped.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.tv_edit_order).text.toString())
        tap(shipped, row, R.id.tv_edit_order)
        var page: View? = null
        // The fragment and its list appear at different times, so each pass looks the fragment up
        // again. The wait holds until the track has more than one row: the address row plus at
        // least one courier step.
        AppHost.idleUntil {
            page = AppHost.fragments(screen).filterIsInstance<LogisticsFragment>().firstOrNull()?.view
            (page?.findViewById<RecyclerView>(R.id.rv_trajectory)?.adapter?.itemCount ?: 0) > 1
        }
        val track = page!!.findViewById<RecyclerView>(R.id.rv_trajectory)
        // the receiver's address first, then the courier's steps
        assertTrue(track.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_accept_station).text.startsWith("[收货地址]"))
        assertEquals("顺丰快递SF1000000000113", page!!.findViewById<TextView>(R.id.tv_logistics_no).text.toString())
        // Two markers, one for each end of the route.
        assertEquals(2, page!!.findViewById<MapView>(R.id.map_view).map.mapScreenMarkers.size)

        AppHost.tap(page!!.findViewById(R.id.tv_receipt_sure))
        // The first tap only opens a confirmation popup; the receipt is sent by its confirm
        // button.
        AppHost.tap(AppHost.popup().findViewById(R.id.tv_news_delete_sure))
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "确认收货成功" }
        // the lists reload: the order has left the shipped ones
        AppHost.idleUntil { position(shipped, "ZR2021071100003") < 0 }
        // position reports -1 once no row holds the order number.
        assertEquals(-1, position(shipped, "ZR2021071100003"))
    }
}

/*
 * Drives user 13800000002's order lists tab by tab. Pending orders are paid or cancelled,
 * cancelled ones are bought again or deleted, and finished ones are deleted in 管理 mode or ticked.
 * Each test makes its order through OrderScreens, opens the tab with open and acts on a row
 * through tap. Results are checked by the order's position in a list, by a toast or by the
 * server's balance; a position of -1 means the order has left that list.
 */
package cn.zenrito.order

import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.order.OrderScreens.open
import cn.zenrito.order.OrderScreens.placeOrder
import cn.zenrito.order.OrderScreens.position
import cn.zenrito.order.OrderScreens.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** My orders by status: paying, cancelling, buying again and deleting from the lists. */
@RunWith(RobolectricTestRunner::class)
class OrderListTest {
    /**
     * Reads the balance before and after a payment or refund.
     */
    private val server = LocalTls.server()

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    fun reset() = AppHost.reset()

    @Test
    fun aPendingOrderIsPaidFromTheBalance() {
        val orderNo = placeOrder()
        val (_, list) = open(1)
        val row = position(list, orderNo)
        // A non-negative position shows that the new order is on the pending tab.
        assertTrue(row >= 0)
        tap(list, row, R.id.tv_pay_order)
        // The balance is read after the payment dialog opens but before the wallet is chosen, so
        // this payment is the only change between the two reads.
        val balance = server.balance(2)
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wallet))
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "支付成功" }
        // 2990 is the price of the single pack of masks the order holds.
        assertEquals(balance - 2990, server.balance(2))
        // The list reloads after paying, so the row's removal is awaited rather than checked at
        // once.
        AppHost.idleUntil { position(list, orderNo) < 0 }
        assertEquals(-1, position(list, orderNo))
    }

    @Test
    fun alipayLeavesTheOrderUnpaid() {
        val orderNo = placeOrder()
        val (_, list) = open(1)
        tap(list, position(list, orderNo), R.id.tv_pay_order)
        // Choosing Alipay ends in 支付失败, and the order stays on the pending tab.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_alipay))
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "支付失败" }
        assertTrue(position(list, orderNo) >= 0)
    }

    @Test
    fun cancellingAsksForAReason() {
        val orderNo = placeOrder()
        val (_, list) = open(1)
        val row = position(list, orderNo)
        assertEquals("取消订单", list.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<TextView>(R.id.tv_cancel_order)?.text.toString())
        tap(list, row, R.id.tv_cancel_order)
        val pop = AppHost.popup()
        // Confirming before a reason is picked is refused.
        AppHost.tap(pop.findViewById(R.id.tv_comment))
        assertEquals("请先选择取消原因", ShadowToast.getTextOfLatestToast())

        AppHost.clickRow(pop.findViewById(R.id.rv_reason_list), 0)
        // the same button again only after ClickControl's interval
        Thread.sleep(900)
        AppHost.tap(pop.findViewById(R.id.tv_comment))
        AppHost.idleUntil { position(list, orderNo) < 0 }
        assertEquals(-1, position(list, orderNo))
        val (_, cancelled) = open(5)
        // Tab 5 lists cancelled orders, where the order now shows.
        assertTrue(position(cancelled, orderNo) >= 0)
    }

    @Test
    fun aPaidOrderAwaitingShipmentIsCancelledAndRefunded() {
        val orderNo = OrderScreens.paidOrder()
        val balance = server.balance(2)
        val (_, list) = open(2)
        val row = position(list, orderNo)
        list.scrollToPosition(row)
        AppHost.idle()
        // On a paid order awaiting shipment, the cancel action sits on tv_pay_order, the same
        // button that pays on a pending row.
        val cancel = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.tv_pay_order)
        assertEquals("取消订单", cancel.text.toString())
        AppHost.tap(cancel)
        AppHost.clickRow(AppHost.popup().findViewById(R.id.rv_reason_list), 0)
        // Here the confirm button is tapped only once, after the reason, so no sleep is needed.
        AppHost.tap(AppHost.popup().findViewById(R.id.tv_comment))
        AppHost.idleUntil { position(list, orderNo) < 0 }
        assertEquals(-1, position(list, orderNo))
        // The cancelled payment comes back, so the balance rises by the order's 2990.
        assertEquals(balance + 2990, server.balance(2))
    }

    @Test
    fun buyingAgainFillsTheCart() {
        val orderNo = OrderScreens.cancelledOrder()
        val (_, list) = open(5)
        val row = position(list, orderNo)
        // On a cancelled row the same tv_pay_order reads 再次购买.
        assertEquals("再次购买", list.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<TextView>(R.id.tv_pay_order)?.text.toString())
        tap(list, row, R.id.tv_pay_order)
        // the cart's page
        var next: Intent? = null
        // Polls nextStarted until an intent appears, keeping it in next.
        AppHost.idleUntil { AppHost.nextStarted().also { next = it } != null }
        // The cart screen is compared by class name as a string rather than by a class reference.
        assertEquals("cn.zenrito.shoppingcart.activity.ShoppingCartActivity", next!!.component!!.className)
    }

    @Test
    fun aCancelledOrderIsDeleted() {
        val orderNo = OrderScreens.cancelledOrder()
        val (_, cancelled) = open(5)
        // On a cancelled row tv_edit_order is the delete button, and it asks for confirmation.
        tap(cancelled, position(cancelled, orderNo), R.id.tv_edit_order)
        AppHost.tap(AppHost.popup().findViewById(R.id.tv_news_delete_sure))
        AppHost.idleUntil { position(cancelled, orderNo) < 0 }
        assertEquals(-1, position(cancelled, orderNo))
    }

    @Test
    fun finishedOrdersAreDeletedInABatch() {
        // "管理" on the finished orders, then one order ticked
        val (screen, done) = open(4)
        // ZR2021070300001 is a finished order already on the server, not one made by this test.
        val finished = position(done, "ZR2021070300001")
        // tv_toolbar_right switches the list to 管理 mode, which shows the tick boxes.
        AppHost.tap(screen.findViewById(R.id.tv_toolbar_right))
        // Scrolling first makes sure the row has a bound holder to tap.
        done.scrollToPosition(finished)
        AppHost.idle()
        AppHost.tap(done.findViewHolderForAdapterPosition(finished)!!.itemView.findViewById(R.id.cb_select_order))
        AppHost.tap(screen.findViewById(R.id.tv_delete_order))
        AppHost.tap(AppHost.popup().findViewById(R.id.tv_news_delete_sure))
        AppHost.idleUntil { position(done, "ZR2021070300001") < 0 }
        assertEquals(-1, position(done, "ZR2021070300001"))
    }

    /** In 管理 mode, ticking a finished order with two goods (a thermometer and a cuff) ticks both goods rows. */
    @Test
    fun tickingAnOrderTicksAllItsGoods() {
        val orderNo = OrderScreens.receivedOrder()
        val (screen, done) = open(4)
        AppHost.tap(screen.findViewById(R.id.tv_toolbar_right))
        val row = position(done, orderNo)
        tap(done, row, R.id.cb_select_order)
        val goods = done.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<RecyclerView>(R.id.srv_goods_list)
        // Reads the tick state of both nested goods rows, in list order.
        val ticked = (0..1).map { goods.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<CheckBox>(R.id.cb_select_order_goods).isChecked }
        assertEquals(listOf(true, true), ticked)
    }
}

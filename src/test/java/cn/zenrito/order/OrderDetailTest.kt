/*
 * Exercises the order detail page, the edit-address form, the after-sales list and the return and
 * exchange flow for user 13800000002. Tests start from lists opened by OrderScreens.open and from
 * orders made directly on the local server. The page helper finds a fragment of a given type
 * inside a screen, since several pages of a flow share one activity. Each test waits with
 * idleUntil for data loaded over the network, acts through AppHost taps, and checks the outcome on
 * screen or by asking the server for the order's detail through answer.
 */
package cn.zenrito.order

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.order.OrderScreens.answer
import cn.zenrito.order.OrderScreens.open
import cn.zenrito.order.OrderScreens.placeOrder
import cn.zenrito.order.OrderScreens.receivedOrder
import cn.zenrito.order.OrderScreens.position
import cn.zenrito.order.OrderScreens.tap
import cn.zenrito.order.ui.EditOrderFragment
import cn.zenrito.order.ui.ExchangePurchaseListFragment
import cn.zenrito.order.ui.OrderDetialFragment
import cn.zenrito.order.ui.returns.activity.ReturnOrderSucActivity
import cn.zenrito.order.ui.returns.fragment.ChoiceGoodsFragment
import cn.zenrito.order.ui.returns.fragment.ReturnOrderSucFragment
import cn.zenrito.order.ui.returns.fragment.SubmitGoodsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import cn.zenrito.views.popwindow.model.AddressInfoModel
import net.lucode.hackware.magicindicator.MagicIndicator
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** An order's details, its address, its return or exchange and the after-sales list. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailTest {
    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    fun reset() = AppHost.reset()

    /**
     * Takes the last fragment of type T in AppHost.fragments, so of several instances the one
     * listed last wins. It returns null while none is attached or its view isn't created. T must
     * be a Fragment, or the cast throws.
     */
    private inline fun <reified T> page(screen: FragmentActivity): View? =
        AppHost.fragments(screen).filterIsInstance<T>().lastOrNull()?.let { (it as androidx.fragment.app.Fragment).view }

    @Test
    fun aRowOpensTheOrdersDetails() {
        // Tab 4 is the finished orders list, where ZR2021071100004 is expected.
        val (screen, done) = open(4)
        AppHost.clickRow(done, position(done, "ZR2021071100004"))
        // The detail fills its fields after a request, so the order number's text turning
        // non-empty marks the end of the load.
        AppHost.idleUntil { page<OrderDetialFragment>(screen)?.findViewById<TextView>(R.id.tv_order_no)?.text?.isNotEmpty() == true }
        val detail = page<OrderDetialFragment>(screen)!!
        assertEquals("订单编号：ZR2021071100004", detail.findViewById<TextView>(R.id.tv_order_no).text.toString())
        assertEquals(2, detail.findViewById<RecyclerView>(R.id.rv_goods_list).adapter!!.itemCount)
        // received, no after-sale: a finished trade with its review block and buttons
        assertEquals("交易成功", detail.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.view_comment).visibility)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.ll_order_function).visibility)
    }

    /** Opens a new pending order's details from the awaiting-payment tab. */
    private fun pendingOrdersDetail(orderNo: String): View {
        // Tab 1 lists orders awaiting payment, so a just-placed order shows there.
        val (screen, list) = open(1)
        AppHost.clickRow(list, position(list, orderNo))
        // Waiting for the title 等待支付 proves both that the detail loaded and that the order is
        // still pending.
        AppHost.idleUntil { page<OrderDetialFragment>(screen)?.findViewById<TextView>(R.id.tv_toolbar_title)?.text?.toString() == "等待支付" }
        // the bottom bar's buttons: the goods rows hold their own 申请退货 under the same id
        return page<OrderDetialFragment>(screen)!!.findViewById(R.id.ll_order_function)
    }

    @Test
    fun aPendingOrderIsPaidFromItsDetails() {
        val orderNo = placeOrder()
        // Tops the balance up by the order's price so the wallet payment can go through. 2990 is
        // the masks' 29.90 in hundredths.
        LocalTls.server().deposit("13800000002", 2990)
        val bar = pendingOrdersDetail(orderNo)
        // The title is searched for from the bar's parent, so it must sit inside that view.
        val detail = bar.parent as View
        // On a pending order tv_buy_again carries 确认支付; the same view reads 再次购买 once the order is
        // paid.
        val pay = bar.findViewById<TextView>(R.id.tv_buy_again)
        assertEquals("确认支付", pay.text.toString())
        AppHost.tap(pay)
        // The payment dialog's wallet row pays from the balance.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wallet))
        // The toolbar turning to 待发货 shows that the detail reloaded after paying.
        AppHost.idleUntil { detail.findViewById<TextView>(R.id.tv_toolbar_title).text.toString() == "待发货" }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        // reloaded as paid: the unpaid order's buttons are gone
        assertEquals("再次购买", pay.text.toString())
        assertEquals("删除订单", bar.findViewById<TextView>(R.id.tv_request_refund).text.toString())
    }

    @Test
    fun aPendingOrderCancelledFromItsDetailsShowsACancelledOrder() {
        val orderNo = placeOrder()
        val bar = pendingOrdersDetail(orderNo)
        val detail = bar.parent as View
        // For a pending order tv_request_refund is the cancel button, and it opens a reason popup.
        AppHost.tap(bar.findViewById(R.id.tv_request_refund))
        val pop = AppHost.popup()
        // A reason is picked first. The confirm button is then tapped only once, so no wait
        // between taps is needed.
        AppHost.clickRow(pop.findViewById(R.id.rv_reason_list), 0)
        AppHost.tap(pop.findViewById(R.id.tv_comment))
        AppHost.idleUntil { detail.findViewById<TextView>(R.id.tv_toolbar_title).text.toString() == "已取消" }
        assertEquals("删除订单", bar.findViewById<TextView>(R.id.tv_request_refund).text.toString())
        assertEquals("再次购买", bar.findViewById<TextView>(R.id.tv_buy_again).text.toString())
        // A cancelled order hides its creation time.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tv_order_creat_time).visibility)
    }

    @Test
    fun aPendingOrdersAddressIsChanged() {
        val orderNo = placeOrder()
        val (screen, list) = open(1)
        // Taps the row's edit button rather than opening the detail.
        tap(list, position(list, orderNo), R.id.tv_edit_order)
        // The form is ready once the receiver name is filled in from the order's address.
        AppHost.idleUntil { page<EditOrderFragment>(screen)?.findViewById<EditText>(R.id.edt_user_name)?.text?.isNotEmpty() == true }
        val form = page<EditOrderFragment>(screen)!!
        form.findViewById<EditText>(R.id.edt_user_name).setText("")
        // An empty receiver name is refused at once, before any popup or request, so the toast is
        // read without idling.
        AppHost.tap(form.findViewById(R.id.tv_save_address))
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast())

        form.findViewById<EditText>(R.id.edt_user_name).setText("李四")
        // The save button was tapped just before, so a real-time sleep separates the two taps of
        // the same button.
        Thread.sleep(900)
        AppHost.tap(form.findViewById(R.id.tv_save_address))
        // Saving asks for confirmation in a popup first.
        AppHost.tap(AppHost.popup().findViewById(R.id.tv_news_delete_sure))
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "修改成功" }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
    }

    /** On the address page the screen opened, picks user 2's address in a province; it comes back on the bus (9031). */
    @Suppress("UNCHECKED_CAST")
    private fun pickAddress(province: String) {
        // The address book opened by the previous tap is the next launched activity.
        val book = AppHost.launchNext()
        var rows: RecyclerView? = null
        // More than one row is awaited so the province lookup runs on a loaded list. rows is a var
        // because it is assigned inside the lambda.
        AppHost.idleUntil { rows = book.findViewById(R.id.recyclerview); (rows?.adapter?.itemCount ?: 0) > 1 }
        // The row is chosen by provinceName, so the list needs an address in that province;
        // otherwise indexOfFirst gives -1.
        AppHost.clickRow(rows!!, (rows!!.adapter as BaseAdapter<AddressInfoModel, *>).listData.indexOfFirst { it.provinceName == province })
        // Idling lets the chosen address reach the page that asked for it.
        AppHost.idle()
    }

    @Test
    fun aPendingOrderIsSentToAnotherAddressPicked() {
        val orderNo = placeOrder()
        val (screen, list) = open(1)
        tap(list, position(list, orderNo), R.id.tv_edit_order)
        AppHost.idleUntil { page<EditOrderFragment>(screen)?.findViewById<EditText>(R.id.edt_user_name)?.text?.isNotEmpty() == true }
        val form = page<EditOrderFragment>(screen)!!
        // tv_switch_address opens the address book that pickAddress works on.
        AppHost.tap(form.findViewById(R.id.tv_switch_address))
        pickAddress("上海市")
        // The city label starting with 上海市 shows that the pick arrived in the form.
        AppHost.idleUntil { form.findViewById<TextView>(R.id.tv_city_name).text.startsWith("上海市") }
        AppHost.tap(form.findViewById(R.id.tv_save_address))
        AppHost.tap(AppHost.popup().findViewById(R.id.tv_news_delete_sure))
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "修改成功" }
        // The server's order detail, not the screen, proves that the new receiving address was
        // saved.
        assertEquals("上海市", answer("app/order/getDetail", orderNo).getJSONObject("receivingAddress").getString("provinceName"))
    }

    @Test
    fun afterSalesOrdersListTheirState() {
        val (screen, _) = open(0)
        // Child 6 of the indicator's titles is the after-sales tab. Its list belongs to an
        // ExchangePurchaseListFragment, not an order list.
        AppHost.tap(screen.findViewById<MagicIndicator>(R.id.magicIndicator).navigator.titleContainer.getChildAt(6))
        var list: RecyclerView? = null
        AppHost.idleUntil {
            list = page<ExchangePurchaseListFragment>(screen)?.findViewById(R.id.recyclerview)
            (list?.adapter?.itemCount ?: 0) > 0
        }
        val row = position(list!!, "ZR2021071100006")
        // Scrolling first gets the row laid out, since findViewHolderForAdapterPosition returns
        // null for positions that aren't bound.
        list!!.scrollToPosition(row)
        AppHost.idle()
        assertEquals("退货待确认", list!!.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.tv_order_status).text.toString())
    }

    @Test
    fun aFinishedOrdersGoodsAreReturnedWithAPhotoOnTheirLine() {
        // receivedOrder makes a fresh finished order with two goods, a thermometer and a cuff.
        val orderNo = receivedOrder()
        val (_, done) = open(4)
        // On a finished row tv_cancel_order starts after-sales, which opens
        // ReturnOrderSucActivity.
        tap(done, position(done, orderNo), R.id.tv_cancel_order)
        val screen = AppHost.launchNext() as FragmentActivity
        assertTrue(screen is ReturnOrderSucActivity)
        AppHost.idle()
        AppHost.tap(screen.findViewById(R.id.ll_return_goods))
        // Picking a reason row moves on to choosing goods, with no confirm button tapped.
        AppHost.clickRow(AppHost.popup().findViewById(R.id.rv_reason_list), 0)

        AppHost.idleUntil { (page<ChoiceGoodsFragment>(screen)?.findViewById<RecyclerView>(R.id.rv_goods_list)?.adapter?.itemCount ?: 0) > 0 }
        // An extra idle lets the nested goods rows bind before they are read.
        AppHost.idle()
        val choice = page<ChoiceGoodsFragment>(screen)!!
        // Tapping next with nothing ticked is refused with 请选择商品.
        AppHost.tap(choice.findViewById(R.id.tv_next_return))
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast())
        // The goods sit in a RecyclerView nested in the first row of the outer list.
        val goods = choice.findViewById<RecyclerView>(R.id.rv_goods_list).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<RecyclerView>(R.id.srv_goods_list)
        for (i in 0..1) AppHost.tap(goods.findViewHolderForAdapterPosition(i)!!.itemView.findViewById(R.id.cb_select_order_goods))
        AppHost.tap(choice.findViewById(R.id.tv_next_return))
        // Waiting for the second line's holder makes sure both ticked goods reached the submit
        // page.
        AppHost.idleUntil { page<SubmitGoodsFragment>(screen)?.findViewById<RecyclerView>(R.id.rv_goods_list)?.findViewHolderForAdapterPosition(1) != null }

        // a photo for the second line
        val submit = page<SubmitGoodsFragment>(screen)!!
        val lines = submit.findViewById<RecyclerView>(R.id.rv_goods_list)
        // Looks each holder up again on every call, so a rebind between steps doesn't leave a
        // stale view.
        val line = { i: Int -> lines.findViewHolderForAdapterPosition(i)!!.itemView }
        assertEquals("臂式血压计袖带", line(1).findViewById<TextView>(R.id.tv_goods_name).text.toString())
        line(0).findViewById<EditText>(R.id.edt_describe).setText("包装破损")
        // Permissions are granted up front so that the add-picture tap can go on to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // Position 0 of the second line's picture list holds the add-picture cell.
        AppHost.tap(line(1).findViewById<RecyclerView>(R.id.rv_pic).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ll_add_pic))
        // A 64 by 64 PNG written to the cache directory serves as the picked photo.
        val photo = File(screen.cacheDir, "return.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        AppHost.answerPicker(screen, Uri.fromFile(photo))
        // The picture list holds two items once the photo is added.
        AppHost.idleUntil { line(1).findViewById<RecyclerView>(R.id.rv_pic).adapter?.itemCount == 2 }
        AppHost.tap(submit.findViewById(R.id.tv_submit))
        // The popup's confirm button shares the tv_submit id with the page's own button.
        AppHost.tap(AppHost.popup().findViewById(R.id.tv_submit))
        AppHost.idleUntil { page<ReturnOrderSucFragment>(screen) != null }
        // The server's items keep the order of the submit page's lines: no pictures on the first,
        // and one non-empty picture entry on the second.
        val sent = answer("app/order/getDetail", orderNo).getJSONArray("items")
        assertEquals(0, sent.getJSONObject(0).getJSONArray("desPics").size)
        assertEquals(1, sent.getJSONObject(1).getJSONArray("desPics").size)
        assertTrue(sent.getJSONObject(1).getJSONArray("desPics").getString(0).isNotEmpty())
    }
    @Test
    fun aFinishedOrdersGoodsAreExchangedToAnAddressPicked() {
        // finishedOrder holds one good, the masks, so only one line is ticked.
        val orderNo = OrderScreens.finishedOrder()
        val (_, done) = open(4)
        tap(done, position(done, orderNo), R.id.tv_cancel_order)
        val screen = AppHost.launchNext() as FragmentActivity
        AppHost.idle()
        AppHost.tap(screen.findViewById(R.id.ll_exchange_goods))
        AppHost.clickRow(AppHost.popup().findViewById(R.id.rv_reason_list), 0)
        AppHost.idleUntil { (page<ChoiceGoodsFragment>(screen)?.findViewById<RecyclerView>(R.id.rv_goods_list)?.adapter?.itemCount ?: 0) > 0 }
        AppHost.idle()
        val choice = page<ChoiceGoodsFragment>(screen)!!
        AppHost.tap(choice.findViewById<RecyclerView>(R.id.rv_goods_list).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<RecyclerView>(R.id.srv_goods_list).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById(R.id.cb_select_order_goods))
        AppHost.tap(choice.findViewById(R.id.tv_next_return))
        AppHost.idleUntil { page<SubmitGoodsFragment>(screen)?.findViewById<RecyclerView>(R.id.rv_goods_list)?.findViewHolderForAdapterPosition(0) != null }

        // an exchange needs the address the new goods go to (the order went to Beijing; they go to Shanghai)
        val submit = page<SubmitGoodsFragment>(screen)!!
        // The same submit page, titled 申请换货, serves the exchange.
        assertEquals("申请换货", submit.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
        AppHost.tap(submit.findViewById(R.id.tv_submit))
        // An exchange without a receiving address is refused with 请选择收货地址.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast())
        val receipt = submit.findViewById<View>(R.id.view_receipt_address)
        AppHost.tap(receipt.findViewById(R.id.tv_add_address))
        pickAddress("上海市")
        AppHost.idleUntil { receipt.findViewById<TextView>(R.id.tv_address).text.startsWith("上海市") }
        // A real-time sleep again separates the two taps of tv_submit.
        Thread.sleep(900)
        AppHost.tap(submit.findViewById(R.id.tv_submit))
        AppHost.tap(AppHost.popup().findViewById(R.id.tv_submit))
        AppHost.idleUntil { page<ReturnOrderSucFragment>(screen) != null }
        // The server detail of the one line shows the exchange status and the address the new
        // goods go to.
        val line = answer("app/order/getDetail", orderNo).getJSONArray("items").getJSONObject(0)
        assertEquals("换货待确认", line.getJSONObject("status").getString("desc"))
        assertTrue(line.getJSONObject("returnVO").getString("receiveAddress").startsWith("上海市"))
    }
}

package cn.zenrito.order

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.order.presenter.model.OrderListModel
import cn.zenrito.order.ui.OrderListFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The order pages of user 2 (/order/home, as the Mine grid and the mall open them) and orders made for a test. */
object OrderScreens {
    private val server = LocalTls.server()
    private var token = ""

    /** Signs user 2 in and opens the order pages on a tab; answers the tab's list once it has loaded. */
    fun open(tab: Int): Pair<FragmentActivity, RecyclerView> {
        ARouter.openDebug()
        token = server.signIn("13800000002")
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, token)
        ARouter.getInstance().build("/order/home").withInt("pageSelected", tab).navigation()
        val screen = AppHost.launchNext() as FragmentActivity
        var list: RecyclerView? = null
        AppHost.idleUntil {
            list = AppHost.fragments(screen).filterIsInstance<OrderListFragment>()
                .firstOrNull { it.arguments?.getInt("orderType") == tab }?.view?.findViewById(R.id.recyclerview)
            (list?.adapter?.itemCount ?: 0) > 0
        }
        return screen to list!!
    }

    /** The list position of an order, or -1. */
    @Suppress("UNCHECKED_CAST")
    fun position(list: RecyclerView, orderNo: String) =
        (list.adapter as BaseAdapter<OrderListModel.DataBean, *>).listData.indexOfFirst { it.orderNo == orderNo }

    /** Taps a button of the row at a position. */
    fun tap(list: RecyclerView, position: Int, id: Int) {
        list.scrollToPosition(position)
        AppHost.idle()
        AppHost.tap(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id))
    }

    /** A new pending order of user 2 for one pack of masks (goods 3, 29.90) to his address 1, made as the checkout makes it. */
    fun placeOrder(): String {
        token = server.signIn("13800000002")
        val order = call("app/order/save", """{"bizType":10,"buyList":[{"id":3,"num":1,"specificaId":0}],"receivingAddressId":1}""")
        return JSON.parseObject(order).getJSONObject("data").getString("orderNo")
    }

    /** A new order of user 2, paid from his balance and awaiting shipment. */
    fun paidOrder(): String {
        val orderNo = placeOrder()
        call("app/pay/createPay", """{"orderNo":"$orderNo","payType":30}""")
        return orderNo
    }

    /** A new finished order of user 2 (the masks, to his Beijing address): paid from his balance, shipped by the shop, received. */
    fun finishedOrder(): String = received(paidOrder())

    /** A new order of user 2 for a thermometer and a cuff (goods 4 and 5), paid from his balance (topped up by its price), shipped and received. */
    fun receivedOrder(): String {
        token = server.signIn("13800000002")
        server.deposit("13800000002", 3900 + 4500)
        val order = call("app/order/save", """{"bizType":10,"buyList":[{"id":4,"num":1,"specificaId":0},{"id":5,"num":1,"specificaId":0}],"receivingAddressId":1}""")
        val orderNo = JSON.parseObject(order).getJSONObject("data").getString("orderNo")
        call("app/pay/createPay", """{"orderNo":"$orderNo","payType":40}""")
        return received(orderNo)
    }

    private fun received(orderNo: String): String {
        server.ship(orderNo)
        call("app/order/receiveGoods", """{"orderNo":"$orderNo"}""")
        return orderNo
    }

    /** A new cancelled order of user 2. */
    fun cancelledOrder(): String {
        val orderNo = placeOrder()
        call("app/order/cancel", """{"orderNo":"$orderNo","reason":"不想要了"}""")
        return orderNo
    }

    /** The server's answer to user 2 for a call about one order (app/order/getDetail, app/order/getComment). */
    fun answer(path: String, orderNo: String) = JSON.parseObject(call(path, """{"orderNo":"$orderNo"}""")).getJSONObject("data")

    private fun call(path: String, json: String): String {
        val request = Request.Builder().url("https://localhost/api/$path").header("token", token).header("platform", "android")
            .post(json.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { return it.body!!.string() }
    }
}

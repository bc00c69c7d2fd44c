/*
 * Opens the order page as a direct purchase does, passing the address, buy list and goods list as
 * JSON route extras. It then checks the payable price, coupons and each payment method against the
 * local server. Each test relies on buyNow() to sign in user 2 and set screen before anything else
 * runs. pay() picks a payment row by index and taps the pay button. Payment results are judged by
 * the server's balance before and after, not by the UI alone.
 */
package cn.zenrito.shoppingcart

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.mall.coupon.fragment.CouponListFragment
import cn.zenrito.shoppingcart.activity.SubmitOrderActivity
import com.alibaba.android.arouter.launcher.ARouter
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The checkout page as goods details' "buy now" opens it: payment methods, balance, coupons. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    private val server = LocalTls.server()
    private lateinit var screen: FragmentActivity

    @After
    fun reset() = AppHost.reset()

    /** User 2 buys one of a goods' specification now, sent to his default address (id 1), as goods details do. */
    private fun buyNow(goodsId: Int, specificaId: Int, name: String, price: Int) {
        // Always signs in user 2, whose address, coupons and balance the tests expect.
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn("13800000002"))
        // Name, ids and price are spliced into the JSON as they stand, so a goods name must hold
        // no double quote or backslash.
        ARouter.getInstance().build("/submit/order")
            .withString("addrss", """{"addressId":1,"receiverName":"李同学","mobile":"13800000002","provinceName":"北京市","cityName":"北京市","districtName":"海淀区","address":"中关村大街1号","defaultStatus":{"code":1}}""")
            .withInt("bizType", 10)
            .withString("buylist", """[{"id":$goodsId,"num":1,"specificaId":$specificaId}]""")
            .withString("buyGoodsList", """[{"goodsName":"$name","price":$price,"goodsPic":"","num":1}]""")
            .withBoolean("useTrolley", false)
            .navigation()
        screen = AppHost.launchNext() as FragmentActivity
        assertTrue(screen is SubmitOrderActivity)
        AppHost.idle()
        // The page masks the middle of the mobile number and keeps its first three and last four
        // digits.
        assertEquals("李同学  138****0002", screen.findViewById<TextView>(R.id.tv_address_user).text.toString())
    }

    /**
     * method is a row index in the payment list; in these tests 1 leads to WeChat and 2 to the
     * balance.
     */
    private fun pay(method: Int) {
        AppHost.clickRow(screen.findViewById(R.id.rv_pay_type), method)
        AppHost.tap(screen.findViewById(R.id.tv_creart_or_pay))
    }

    @Test
    fun theBalancePaysForGoodsBoughtNow() {
        buyNow(3, 301, "医用外科口罩（50只）", 2990)
        assertEquals("实付：¥29.90", screen.findViewById<TextView>(R.id.tv_order_price).text.toString())
        // The balance is read first so the expected drop is relative, e.g. 15000 fen less 2990
        // leaves 12010.
        val balance = server.balance(2)
        pay(2)
        // Payment completes asynchronously, so this waits for the server balance to change before
        // comparing.
        AppHost.idleUntil { server.balance(2) != balance }
        assertEquals(balance - 2990, server.balance(2))
    }

    /** Coupon 1 of user 2 takes 20.00 off 100.00 or more; his balance (150.00 at the start) can't pay the rest. */
    @Test
    fun aCouponLowersThePriceAndTooSmallABalanceIsTold() {
        // 19900 fen is 199.00, over the 100.00 threshold, so coupon 1 applies: 19900 − 2000 =
        // 17900, shown as 179.00.
        buyNow(1, 101, "电子血压计", 19900)
        AppHost.tap(screen.findViewById(R.id.ll_coupon))
        // The coupon list sits in the popup and fills after the popup opens.
        val coupons = AppHost.popup().findViewById<RecyclerView>(R.id.recycler_view)
        AppHost.idleUntil { (coupons.adapter?.itemCount ?: 0) > 0 }
        AppHost.idle()
        assertEquals("全场满100减20", coupons.getChildAt(0).findViewById<TextView>(R.id.tv_coupon).text.toString())
        AppHost.tap(coupons.getChildAt(0).findViewById(R.id.cb_coupon))
        AppHost.tap(AppHost.popup().findViewById(R.id.tv_sure))
        assertEquals("实付：¥179.00", screen.findViewById<TextView>(R.id.tv_order_price).text.toString())

        val balance = server.balance(2)
        // 179.00 is more than the 150.00 balance, so paying from the balance is refused with a
        // dialog.
        pay(2)
        // The refusal dialog is recognised by its confirm button's text before its title is
        // checked.
        AppHost.idleUntil { AppHost.popup().findViewById<TextView>(R.id.tv_sure)?.text?.toString() == "知道了" }
        assertEquals("余额不足，请选择其他支付方式", AppHost.popup().findViewById<TextView>(R.id.tv_title).text.toString())
        // The unchanged balance shows nothing was charged.
        assertEquals(balance, server.balance(2))
    }

    @Test
    fun aPaymentMethodIsNeededAndWeChatIsNotInstalled() {
        buyNow(4, 401, "电子体温计", 3900)
        AppHost.tap(screen.findViewById(R.id.tv_creart_or_pay))
        // With no method chosen, paying is refused with a toast.
        assertEquals("请选择支付类型", ShadowToast.getTextOfLatestToast())
        Thread.sleep(850)
        pay(1)
        // No WeChat client is present here, so choosing WeChat ends in this toast.
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "您还没有安装微信客户端" }
        assertEquals("您还没有安装微信客户端", ShadowToast.getTextOfLatestToast())
    }

    /** Coupon 4 (保健食品8.5折), claimed in the coupon centre's goods tab, leaves 57.80 of vitamin C's 68.00. */
    @Test
    fun aDiscountCouponShowsThePriceToPayInFen() {
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn("13800000002"))
        ARouter.getInstance().build("/coupon/home").navigation()
        val centre = AppHost.launchNext() as FragmentActivity
        // After title 1 is tapped, the list fragment is found by its scope argument rather than by
        // its position.
        AppHost.tap(centre.findViewById<MagicIndicator>(R.id.magicIndicator).navigator.titleContainer.getChildAt(1))
        var list: RecyclerView? = null
        AppHost.idleUntil {
            list = AppHost.fragments(centre).filterIsInstance<CouponListFragment>()
                .firstOrNull { it.arguments?.getInt("scope") == 1 }?.view?.findViewById(R.id.recyclerview)
            (list?.adapter?.itemCount ?: 0) > 1
        }
        val coupon = list!!.getChildAt(1)
        assertEquals("保健食品8.5折", coupon.findViewById<TextView>(R.id.tv_coupon).text.toString())
        AppHost.tap(coupon.findViewById(R.id.tv_use))
        // The claim has landed once the row's button changes to its use label.
        AppHost.idleUntil { coupon.findViewById<TextView>(R.id.tv_use).text.toString() == "立即使用" }

        // buyNow signs in the same user, so the claimed coupon is in his list.
        buyNow(6, 601, "维生素C片", 6800)
        AppHost.tap(screen.findViewById(R.id.ll_coupon))
        val coupons = AppHost.popup().findViewById<RecyclerView>(R.id.recycler_view)
        AppHost.idleUntil { (coupons.adapter?.itemCount ?: 0) > 0 }
        AppHost.idle()
        AppHost.tap(coupons.getChildAt(0).findViewById(R.id.cb_coupon))
        AppHost.tap(AppHost.popup().findViewById(R.id.tv_sure))
        // 8.5折 means 85 percent is paid: 6800 × 0.85 = 5780 fen, shown as 57.80.
        assertEquals("实付：¥57.80", screen.findViewById<TextView>(R.id.tv_order_price).text.toString())
    }
}

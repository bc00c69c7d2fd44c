/*
 * Opens the wallet by its route as a signed-in user and checks the balance, the points detail tab
 * and a recharge that fails. wallet() waits until the shown balance equals the server's balance
 * for userId in yuan, so each test starts from loaded data. userId must belong to the mobile that
 * is signed in. Rewards and balances are read straight from the local server for comparison.
 */
package cn.zenrito.wallet

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.balance.BalanceRechargeActivity
import cn.zenrito.balance.fragment.BalanceDetailListFragment
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.shoppingcart.R
import cn.zenrito.splash.SplashActivity
import com.alibaba.android.arouter.launcher.ARouter
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** My wallet: the balance, and a recharge, which Alipay answers unpaid here. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    private val server = LocalTls.server()

    @After
    fun reset() = AppHost.reset()

    /**
     * Same fen-to-yuan format as the cart tests, e.g. 12010 gives 120.10.
     */
    private fun yuan(fen: Int) = String.format("%d.%02d", fen / 100, fen % 100)

    private fun wallet(mobile: String, userId: Int): FragmentActivity {
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn(mobile))
        ARouter.getInstance().build("/wallet/wallet").navigation()
        val screen = AppHost.launchNext() as FragmentActivity
        // Compares against the server's current value, so the wait ends only when the page shows
        // that exact figure.
        AppHost.idleUntil { screen.findViewById<TextView>(R.id.tv_balance).text.toString() == yuan(server.balance(userId)) }
        return screen
    }

    @Test
    fun theWalletShowsMyBalance() {
        val screen = wallet("13800000002", 2)
        assertEquals(yuan(server.balance(2)), screen.findViewById<TextView>(R.id.tv_balance).text.toString())
        assertEquals("钱包", screen.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
    }

    @Test
    fun watchTimeRewardPointsAreListedUnderPoints() {
        // user 1 watched video courses for over two hours today: the home screen claims the reward
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn("13800000001"))
        // Today's date is stored in the app's own pattern with the watch time, so the time counts
        // as today's.
        MMKvManager.putString("current_date", DateUtils.getSystemTime(DateUtils.patternYMDCHINESE))
        // 7201 seconds is just over two hours, which is 7200 seconds.
        MMKvManager.putInt("video_class_time", 7201)
        AppHost.launch(SplashActivity::class.java, null)
        AppHost.launchNext()
        // The reward is claimed after main opens, and waiting on the server's points keeps the
        // detail list from being read too early.
        AppHost.idleUntil { server.rewardPoints(1) > 0 }

        AppHost.tap(wallet("13800000001", 1).findViewById(R.id.tv_balance_detail))
        val details = AppHost.launchNext() as FragmentActivity
        AppHost.idle()
        // Title 2 opens the points tab, whose fragment is then found by its position argument 2.
        AppHost.tap(details.findViewById<MagicIndicator>(R.id.magicIndicator).navigator.titleContainer.getChildAt(2))
        val points = {
            AppHost.fragments(details).filterIsInstance<BalanceDetailListFragment>()
                .firstOrNull { it.arguments?.getInt("position") == 2 }?.view?.findViewById<RecyclerView>(R.id.recyclerview)
        }
        AppHost.idleUntil { (points()?.adapter?.itemCount ?: 0) > 0 }
        val first = points()!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("观看视频课程奖励", first.findViewById<TextView>(R.id.tv_goods_name).text.toString())
        assertEquals("+10.00", first.findViewById<TextView>(R.id.tv_points).text.toString())
    }

    @Test
    fun aRechargeByAlipayStaysUnpaid() {
        val screen = wallet("13800000001", 1)
        AppHost.tap(screen.findViewById<View>(R.id.tv_recharge))
        val recharge = AppHost.launchNext() as FragmentActivity
        assertTrue(recharge is BalanceRechargeActivity)
        AppHost.idle()
        val money = recharge.findViewById<EditText>(R.id.et_other_money)
        // An empty amount fails validation before any payment method is asked for.
        money.setText("")
        AppHost.tap(recharge.findViewById<View>(R.id.tv_update_recharge))
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast())

        // Row 1 of the preset prices fills the amount box with 10.
        AppHost.clickRow(recharge.findViewById<RecyclerView>(R.id.rv_recharge_price), 1)
        assertEquals("10", money.text.toString())
        AppHost.tap(recharge.findViewById<View>(R.id.tv_update_recharge))
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast())

        val balance = server.balance(1)
        // Row 0 is Alipay, which answers unpaid here, so the balance must stay as it was read.
        AppHost.clickRow(recharge.findViewById<RecyclerView>(R.id.rv_payment_method), 0)
        AppHost.tap(recharge.findViewById<View>(R.id.tv_update_recharge))
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "支付失败" }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertEquals(balance, server.balance(1))
    }
}

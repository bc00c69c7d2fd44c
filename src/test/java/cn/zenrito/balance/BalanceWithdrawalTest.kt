/*
 * Signs in user 2, opens the wallet through the router and from it the withdrawal screen. It then
 * either completes a ten yuan withdrawal to WeChat or checks two refusals. The server's balance
 * for user 2, in hundredths, is read before and after and compared with the amount sent. WeChat's
 * answer is delivered by launching WXEntryActivity directly and calling its onResp.
 */
package cn.zenrito.balance

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.balance.fragment.BalanceWithdrawalFragment
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.medical.wxapi.WXEntryActivity
import cn.zenrito.shoppingcart.R
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A withdrawal from the wallet to a linked WeChat account, and the record it leaves. */
@RunWith(RobolectricTestRunner::class)
class BalanceWithdrawalTest {
    private val server = LocalTls.server()

    @After
    fun reset() = AppHost.reset()

    private fun withdrawal(wallet: FragmentActivity): FragmentActivity {
        // A balance other than 0.00 shows the wallet info has loaded, so this needs user 2 to hold
        // a balance.
        AppHost.idleUntil { wallet.findViewById<TextView>(R.id.tv_balance).text.toString() != "0.00" }
        AppHost.tap(wallet.findViewById<View>(R.id.tv_withdrawal))
        val screen = AppHost.launchNext() as FragmentActivity
        AppHost.idle()
        assertTrue(AppHost.fragments(screen).any { it is BalanceWithdrawalFragment })
        return screen
    }

    private fun openWallet(): FragmentActivity {
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn("13800000002"))
        ARouter.getInstance().build("/wallet/wallet").navigation()
        return AppHost.launchNext() as FragmentActivity
    }

    @Test
    fun tenYuanGoToWeChatAndShowInTheDetails() {
        val wallet = openWallet()
        val screen = withdrawal(wallet)
        val balance = server.balance(2)
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        screen.findViewById<EditText>(R.id.et_money).setText("10")
        // Row 1 of the payment methods is the WeChat one, as the detail's pay type shows; row 0 is
        // Alipay in the other test.
        AppHost.clickRow(screen.findViewById<RecyclerView>(R.id.rv_payment_method), 1)
        AppHost.tap(screen.findViewById<View>(R.id.tv_submit))
        AppHost.idle()
        // Drops every start the submit queued, so launchNext below returns the screen that the
        // auth answer opens.
        while (AppHost.nextStarted() != null) continue

        // WeChat answers the app's WXEntryActivity with the auth code
        val entry = AppHost.launch(WXEntryActivity::class.java, Intent()).get()
        // The state must equal the fragment's WX_WITHDRAWAL_STATE for the answer to be handled as
        // a withdrawal auth.
        entry.onResp(SendAuth.Resp().apply { code = "wx-auth-1"; state = BalanceWithdrawalFragment.WX_WITHDRAWAL_STATE })
        val detail = AppHost.launchNext() as FragmentActivity
        assertTrue(detail is BalanceWithdrawalDetailActivity)
        AppHost.idle()
        assertEquals("李同学", detail.findViewById<TextView>(R.id.tv_pay_account).text.toString())
        assertEquals("微信支付", detail.findViewById<TextView>(R.id.tv_pay_type).text.toString())
        AppHost.tap(detail.findViewById<View>(R.id.tv_submit))
        AppHost.idleUntil { detail.isFinishing }
        // Ten yuan is 1000 in hundredths, so the server balance drops by exactly that.
        assertEquals(balance - 1000, server.balance(2))

        AppHost.tap(wallet.findViewById<View>(R.id.tv_balance_detail))
        val details = AppHost.launchNext() as FragmentActivity
        val rows = { details.findViewById<RecyclerView>(R.id.recyclerview) }
        AppHost.idleUntil { (rows()?.adapter?.itemCount ?: 0) > 0 }
        val first = rows().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("余额提现到微信", first.findViewById<TextView>(R.id.tv_goods_name).text.toString())
        // The record shows those 1000 hundredths again in yuan, with a minus sign for the expense.
        assertEquals("-10.00", first.findViewById<TextView>(R.id.tv_points).text.toString())
    }

    @Test
    fun tooMuchOrAlipayWithoutItsAppIsRefused() {
        val screen = withdrawal(openWallet())
        val balance = server.balance(2)
        // One yuan more than the whole-yuan part of the balance. For 1234 hundredths that is 12 +
        // 1 = 13 yuan, which is above 12.34.
        screen.findViewById<EditText>(R.id.et_money).setText((balance / 100 + 1).toString())
        AppHost.tap(screen.findViewById<View>(R.id.tv_submit))
        assertEquals("提现金额不能超过可提现余额", ShadowToast.getTextOfLatestToast())

        screen.findViewById<EditText>(R.id.et_money).setText("1")
        AppHost.clickRow(screen.findViewById<RecyclerView>(R.id.rv_payment_method), 0)
        AppHost.tap(screen.findViewById<View>(R.id.tv_submit))
        assertEquals("您还没有安装支付宝客户端", ShadowToast.getTextOfLatestToast())
        // Neither refusal changed the server's balance.
        assertEquals(balance, server.balance(2))
    }
}

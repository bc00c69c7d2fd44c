/*
 * Signs in user 1 and opens the buy history screen. It checks that the first row's goods can be
 * added back to the cart and that a search for goods never bought empties the list. The same
 * RecyclerView instance is kept across the search, so its adapter count is read directly.
 */
package cn.zenrito.buyhistory

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.order.R
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The goods a user bought (his paid goods orders), to buy again. */
@RunWith(RobolectricTestRunner::class)
class BuyHistoryTest {
    private val server = LocalTls.server()

    @After
    fun reset() = AppHost.reset()

    @Test
    fun boughtGoodsGoBackIntoTheCart() {
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn("13800000001"))
        ARouter.getInstance().build("/goodsbuy/history").navigation()
        val screen = AppHost.launchNext() as FragmentActivity
        // The view or its adapter can be null until the screen and its first page are ready, which
        // is why the calls are null-safe.
        AppHost.idleUntil { (screen.findViewById<RecyclerView>(R.id.recyclerview)?.adapter?.itemCount ?: 0) > 0 }
        val goods = screen.findViewById<RecyclerView>(R.id.recyclerview)
        // user 1's goods orders, the latest first
        assertEquals("血糖仪套装", goods.getChildAt(0).findViewById<TextView>(R.id.tv_goods_name).text.toString())
        AppHost.tap(goods.getChildAt(0).findViewById(R.id.imv_add_cart))
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "已加入购物车" }
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast())

        // a name he never bought: nothing is listed
        screen.findViewById<EditText>(R.id.edt_hotkey).apply { AppHost.tap(this); setText("口罩") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHost.idleUntil { goods.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.view_empty).visibility)
    }
}

/*
 * Drives the shopping cart screen under Robolectric against a local TLS server. Each test stores a
 * signed-in token and routes to the cart, then finds cart rows by goods name. names() maps every
 * adapter position to its title, and line() takes the first child of that row's inner goods list,
 * so each lookup needs a bound view holder at every position. Money is compared as text that
 * yuan() builds from fen, so expected totals are unit prices times the count read off the screen.
 */
package cn.zenrito.shoppingcart

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.shoppingcart.activity.ShoppingCartActivity
import cn.zenrito.shoppingcart.activity.SubmitOrderActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The cart (/shopping/home): counts, selection and total, deleting in edit mode, and checking out. */
@RunWith(RobolectricTestRunner::class)
class CartTest {
    /**
     * Balances and seeded carts are read back from this server to build expectations, and signIn
     * supplies the token that open() stores.
     */
    private val server = LocalTls.server()
    /**
     * Only open() sets this, so any helper that uses rows() before open() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var screen: FragmentActivity

    /**
     * Undoes AppHost's state after every test so routed screens do not carry into the next one.
     */
    @After
    fun reset() = AppHost.reset()

    private fun open(mobile: String) {
        // The token is stored before navigating so the cart opens as that user.
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn(mobile))
        ARouter.getInstance().build("/shopping/home").navigation()
        // launchNext returns the screen the route started, and the cast and check fail at once if
        // the route led elsewhere.
        screen = AppHost.launchNext() as FragmentActivity
        assertTrue(screen is ShoppingCartActivity)
        AppHost.idle()
    }

    private fun rows() = screen.findViewById<RecyclerView>(R.id.recyclerview)

    /**
     * findViewHolderForAdapterPosition gives null for a position with no laid-out holder, so the
     * !! fails if the cart has more rows than are laid out.
     */
    private fun names() = (0 until rows().adapter!!.itemCount).map {
        rows().findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_goods_name).text.toString()
    }

    /** The goods line of a cart row (each row holds one in its own list). */
    private fun line(name: String): View {
        // Idles first so that a change made by the preceding tap is bound before names are read.
        AppHost.idle()
        val row = names().indexOf(name)
        assertTrue("no cart line $name", row >= 0)
        // Only child 0 is taken, so a row holding several goods lines exposes just its first.
        return rows().findViewHolderForAdapterPosition(row)!!.itemView.findViewById<RecyclerView>(R.id.rv_goods_list).getChildAt(0)
    }

    /**
     * toInt throws NumberFormatException if the count box is empty or holds non-digits.
     */
    private fun num(name: String) = line(name).findViewById<EditText>(R.id.edt_goods_num).text.toString().toInt()

    /**
     * Splits fen into whole yuan and two-digit remainder, e.g. 7800 gives 78.00 and 5 gives 0.05.
     */
    private fun yuan(fen: Int) = String.format("%d.%02d", fen / 100, fen % 100)

    /** User 1's cart holds a thermometer (39.00) and fish oil that is off sale. */
    @Test
    fun theCartCountsSelectsDeletesOffSaleGoodsAndChecksOut() {
        open("13800000001")
        // The cart fills after open() returns, so this waits for at least one row before lines are
        // looked up.
        AppHost.idleUntil { rows().adapter!!.itemCount > 0 }
        val offSale = line("深海鱼油软胶囊")
        // Outside edit mode an off-sale line hides its count editor and its checkbox takes no
        // clicks.
        assertEquals(View.GONE, offSale.findViewById<View>(R.id.fl_num_edit).visibility)
        assertFalse(offSale.findViewById<View>(R.id.cb_goods_select).isClickable)

        // edit mode: the off-sale line can be chosen and deleted
        AppHost.tap(screen.findViewById<View>(R.id.tv_toolbar_right))
        AppHost.idle()
        // In edit mode the submit view becomes the delete action, and the same id is tapped below
        // to delete.
        assertEquals("删除", screen.findViewById<TextView>(R.id.tv_submit_order).text.toString())
        AppHost.tap(line("深海鱼油软胶囊").findViewById<View>(R.id.cb_goods_select))
        AppHost.tap(screen.findViewById<View>(R.id.tv_submit_order))
        AppHost.idleUntil { "深海鱼油软胶囊" !in names() }
        assertTrue("电子体温计" in names())

        // Leaving edit mode brings back the submit action before the count is raised.
        AppHost.tap(screen.findViewById<View>(R.id.tv_toolbar_right))
        AppHost.idle()
        // The expected count comes from the screen, so the seed's quantity does not matter; e.g. 1
        // becomes 2.
        val count = num("电子体温计") + 1
        AppHost.tap(line("电子体温计").findViewById<View>(R.id.imv_num_increase))
        AppHost.idleUntil { num("电子体温计") == count }
        AppHost.tap(line("电子体温计").findViewById<View>(R.id.cb_goods_select))
        AppHost.idle()
        // With count 2 the total is 3900 × 2 = 7800 fen, shown as 78.00; select-all is checked
        // because the only remaining line is ticked.
        assertEquals(yuan(3900 * count), screen.findViewById<TextView>(R.id.tv_total_price).text.toString())
        assertTrue(screen.findViewById<CheckBox>(R.id.cb_select_all).isChecked)

        // checkout: the chosen line goes to the order page, which finds the default address
        Thread.sleep(850)
        AppHost.tap(screen.findViewById<View>(R.id.tv_submit_order))
        val checkout = AppHost.launchNext() as FragmentActivity
        assertTrue(checkout is SubmitOrderActivity)
        // The address loads after the page opens, so this waits for the user line to fill before
        // the address is read.
        AppHost.idleUntil { checkout.findViewById<TextView>(R.id.tv_address_user)?.text?.isNotEmpty() == true }
        assertEquals("广东省深圳市南山区科技园路8号", checkout.findViewById<TextView>(R.id.tv_address).text.toString())
        assertEquals("实付：¥" + yuan(3900 * count), checkout.findViewById<TextView>(R.id.tv_order_price).text.toString())
        // Alipay (its SDK answers unpaid here): the order stays unpaid
        AppHost.clickRow(checkout.findViewById(R.id.rv_pay_type), 0)
        AppHost.tap(checkout.findViewById<View>(R.id.tv_creart_or_pay))
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "支付失败" }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
    }

    /** A new user's cart is empty: it says so, and there is nothing to submit. */
    @Test
    fun anEmptyCartHasNothingToSubmit() {
        open("13800000031")
        // An empty cart shows the empty view and hides the edit toggle, so edit mode cannot be
        // entered.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.view_empty).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_toolbar_right).visibility)
        AppHost.tap(screen.findViewById<View>(R.id.tv_submit_order))
        // The toast is read right after the tap with no idling, so the empty-selection check has
        // to run on the click itself.
        assertEquals("您还没有选择商品", ShadowToast.getTextOfLatestToast())
    }

    /** User 2's cart holds masks (29.90 a pack): their line ticked, then deleted, leaves no total and 全选 unticked. */
    @Test
    fun deletingTheTickedLineClearsTheTotal() {
        open("13800000002")
        AppHost.idleUntil { rows().adapter!!.itemCount > 0 }
        // The expected total is built before ticking: 2990 fen per pack times the shown count,
        // e.g. 2 packs give 5980, shown as 59.80.
        val masks = yuan(2990 * num("医用外科口罩（50只）"))
        AppHost.tap(line("医用外科口罩（50只）").findViewById<View>(R.id.cb_goods_select))
        AppHost.idle()
        assertEquals(masks, screen.findViewById<TextView>(R.id.tv_total_price).text.toString())
        AppHost.tap(screen.findViewById<View>(R.id.tv_toolbar_right))
        // Nothing is ticked again in edit mode; the line ticked before entering it is the one the
        // delete removes.
        AppHost.tap(screen.findViewById<View>(R.id.tv_submit_order))
        AppHost.idleUntil { "医用外科口罩（50只）" !in names() }
        // The extra idle lets the total and the select-all box refresh after the row is gone.
        AppHost.idle()
        assertEquals("0.00", screen.findViewById<TextView>(R.id.tv_total_price).text.toString())
        // With no lines left, select-all stays unchecked.
        assertFalse(screen.findViewById<CheckBox>(R.id.cb_select_all).isChecked)
    }
}

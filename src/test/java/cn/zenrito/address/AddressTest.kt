/*
 * Drives the address management screen and the checkout screen against the local TLS server. Each
 * test signs in its own mobile number, so addresses added in one test do not appear in another.
 * Helpers find the list, a row, the single form fragment's view and a text in the latest popup.
 * add and confirmSave chain these into filling the form, confirming the dialog and waiting for the
 * form to close.
 */
package cn.zenrito.address

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.address.activity.AddressManageActivity
import cn.zenrito.address.fragment.AddAddressFragment
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.shoppingcart.R
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Delivery addresses (/address/manage): adding with the area picker, the default, editing, deleting, picking one at checkout. */
@RunWith(RobolectricTestRunner::class)
class AddressTest {
    private val server = LocalTls.server()
    private lateinit var screen: FragmentActivity

    @After
    fun reset() = AppHost.reset()

    private fun open(mobile: String) {
        // The token goes into MMKV before navigation, so the screen's first request is already
        // made as this user.
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn(mobile))
        ARouter.getInstance().build("/address/manage").navigation()
        screen = AppHost.launchNext() as FragmentActivity
        assertTrue(screen is AddressManageActivity)
        AppHost.idle()
    }

    private fun rows() = screen.findViewById<RecyclerView>(R.id.recyclerview)

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
     * fails there instead of handing back a wrong view.
     */
    private fun row(i: Int) = rows().findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * single() fails when no form fragment or more than one is attached, so a form left open by an
     * earlier step shows up here.
     */
    private fun form() = AppHost.fragments(screen).filterIsInstance<AddAddressFragment>().single().requireView()

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** The view of the last popup that shows this text. */
    private fun popupText(text: String): View? {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // runCatching turns a missing popup into null instead of an exception, so idleUntil can
        // poll this before the popup appears.
        return find(runCatching { AppHost.popup() }.getOrNull() ?: return null)
    }

    /** Saving the form asks first; "确定" sends it and the list comes back. */
    private fun confirmSave() {
        AppHost.tap(form().findViewById<View>(R.id.tv_save_address))
        AppHost.idle()
        AppHost.tap(AppHost.popup().findViewById<View>(R.id.tv_news_delete_sure))
        // Waits until the form fragment is gone, then idles once more so that work posted after
        // its removal also runs.
        AppHost.idleUntil { AppHost.fragments(screen).none { it is AddAddressFragment } }
        AppHost.idle()
    }

    /** Fills a new address in the picker's first area (北京市 北京市 …). */
    private fun add(name: String, street: String) {
        AppHost.tap(screen.findViewById<View>(R.id.tv_add_address))
        AppHost.idle()
        assertEquals("新建收货地址", text(form(), R.id.tv_toolbar_title))
        form().findViewById<EditText>(R.id.edt_user_name).setText(name)
        form().findViewById<EditText>(R.id.edt_user_mobile).setText("13912345678")
        AppHost.tap(form().findViewById<View>(R.id.tv_city_name))
        AppHost.idleUntil { popupText("选择地区") != null }
        // No picker column is scrolled before confirming, so the area stays at the starting
        // selection that the next line checks.
        AppHost.tap(popupText("确定")!!)
        AppHost.idle()
        assertTrue(text(form(), R.id.tv_city_name).startsWith("北京市  北京市"))
        form().findViewById<EditText>(R.id.edt_address_info).setText(street)
        confirmSave()
    }

    @Test
    fun addressesAreAddedMadeDefaultEditedAndDeleted() {
        open("13800000041")
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.view_empty).visibility)
        add("王五", "长安街1号")
        assertEquals(1, rows().adapter!!.itemCount)
        assertTrue(text(row(0), R.id.tv_address).endsWith("长安街1号"))
        assertTrue(row(0).findViewById<CheckBox>(R.id.cb_def_address).isChecked)

        // Lets more than 800 ms pass before the add button is tapped a second time, as the later
        // sleeps do.
        Thread.sleep(850)
        add("赵六", "王府井2号")
        // The row order after the second add is not asserted, so the next line searches both rows
        // for the second street.
        AppHost.idleUntil { rows().adapter!!.itemCount == 2 }
        // the second one becomes the default, which the list shows first
        AppHost.tap(row((0..1).first { text(row(it), R.id.tv_address).endsWith("王府井2号") }).findViewById<View>(R.id.cb_def_address))
        AppHost.idleUntil { text(row(0), R.id.tv_address).endsWith("王府井2号") }
        assertTrue(row(0).findViewById<CheckBox>(R.id.cb_def_address).isChecked)

        // the other one's form comes filled in
        AppHost.tap(row(1).findViewById<View>(R.id.tv_edit_address))
        // Waiting for the name field means the stored address has been loaded into the form, not
        // only that the fragment exists.
        AppHost.idleUntil { text(form(), R.id.edt_user_name) == "王五" }
        assertEquals("编辑收货地址", text(form(), R.id.tv_toolbar_title))
        form().findViewById<EditText>(R.id.edt_address_info).setText("长安街9号")
        confirmSave()
        AppHost.idleUntil { text(row(1), R.id.tv_address).endsWith("长安街9号") }

        Thread.sleep(850) // the list takes one tap per row within 800 ms (its edit button was the last)
        AppHost.tap(row(1).findViewById<View>(R.id.tv_delete_address))
        AppHost.idle()
        AppHost.tap(AppHost.popup().findViewById<View>(R.id.tv_news_delete_sure))
        // The count falling from 2 to 1 shows the list reloaded after the delete before the toast
        // is read.
        AppHost.idleUntil { rows().adapter!!.itemCount == 1 }
        assertEquals("已删除", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theFormNeedsANameAndAMobileNumber() {
        open("13800000042")
        AppHost.tap(screen.findViewById<View>(R.id.tv_add_address))
        AppHost.idle()
        AppHost.tap(form().findViewById<View>(R.id.tv_save_address))
        // The mobile field is empty too, yet the latest toast is the name message, so the name is
        // checked before the mobile.
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast())
        form().findViewById<EditText>(R.id.edt_user_name).setText("王五")
        form().findViewById<EditText>(R.id.edt_user_mobile).setText("1391234")
        Thread.sleep(850)
        AppHost.tap(form().findViewById<View>(R.id.tv_save_address))
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
    }

    /** At checkout, tapping the address lists user 2's addresses; the one tapped is sent to. */
    @Test
    fun theCheckoutTakesTheAddressPicked() {
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn("13800000002"))
        ARouter.getInstance().build("/submit/order").withInt("bizType", 10)
            .withString("buylist", """[{"id":4,"num":1,"specificaId":401}]""")
            .withString("buyGoodsList", """[{"goodsName":"电子体温计","price":3900,"goodsPic":"","num":1}]""")
            .navigation()
        screen = AppHost.launchNext() as FragmentActivity
        AppHost.idleUntil { screen.findViewById<TextView>(R.id.tv_address)?.text?.isNotEmpty() == true }
        AppHost.tap(screen.findViewById<View>(R.id.ll_addrss_info))
        // At least two rows means this user's addresses have loaded, so the search below for the
        // 上海市 row can find it.
        AppHost.idleUntil { (rows()?.adapter?.itemCount ?: 0) > 1 }
        AppHost.clickRow(rows(), (0 until rows().adapter!!.itemCount).first { text(row(it), R.id.tv_address).startsWith("上海市") })
        // AddressManageFragment is shown inside the checkout activity, so its removal marks the
        // return to checkout.
        AppHost.idleUntil { AppHost.fragments(screen).none { it is cn.zenrito.address.fragment.AddressManageFragment } }
        AppHost.idle()
        // decorView searches the whole window, because tv_address is read from the checkout view
        // once the picker is gone.
        assertEquals("上海市上海市浦东新区世纪大道100号", text(screen.window.decorView, R.id.tv_address))
    }
}

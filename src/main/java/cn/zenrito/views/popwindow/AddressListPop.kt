/*
 * Shows a list of AddressInfoModel entries in a popup that slides in from the bottom and scales
 * away on dismiss. BasePopup inflates the layout through onContentView, and onViewCreated then
 * wires the RecyclerView, the add-address text and the close icon. The add-address text navigates
 * to an ARouter route and dismisses. Tapping an item dismisses the popup and hands that item to
 * the listener set through initClickListener. The list itself comes from setAddresslist, which
 * fills the adapter created in onViewCreated.
 */
package cn.zenrito.views.popwindow

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.views.R
import cn.zenrito.views.popwindow.adapter.AddressListAdapter
import cn.zenrito.views.popwindow.model.AddressInfoModel

import com.alibaba.android.arouter.launcher.ARouter

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import razerdp.util.animation.TranslationConfig

class AddressListPop : BasePopup {

    constructor(context: Context) : super(context)

    constructor(fragmentOrActivity: Fragment) : super(fragmentOrActivity)

    constructor(dialog: Dialog) : super(dialog)

    /**
     * Built in onViewCreated; while it is still null, setAddresslist and the item-listener setup
     * do nothing.
     */
    private var addressAdapter: AddressListAdapter? = null

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.TOP_TO_BOTTOM).toDismiss()
    }

    /**
     * BasePopup's init block calls this to get the view it passes to setContentView.
     */
    override fun onContentView(): View {
        return createPopupById(R.layout.pop_address_select)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        addressAdapter = AddressListAdapter(context)
        // Inside this run block the receiver is the RecyclerView, so the popup's context and views
        // are reached through this@AddressListPop.
        findViewById<RecyclerView>(R.id.rv_address_list).run {
            layoutManager = LinearLayoutManager(this@AddressListPop.context, LinearLayoutManager.VERTICAL, false)
            adapter = addressAdapter
            // Looked up on the popup, not inside the RecyclerView
            this@AddressListPop.findViewById<TextView>(R.id.tv_add_address).run {
                setOnClickListener {
                    // Passing the TextView makes its id the key checked by the shared
                    // ClickControl.
                    if (clickControl(this)) {
                        ARouter.getInstance().build("/creat/address").navigation()
                        dismiss()
                    }
                }
            }
            // The adapter position is the click-control key here, so it uses the same ClickControl
            // instance as the view-id checks.
            addressAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                    if (clickControl(position)) {
                        // The popup is dismissed before the listener runs; if getMListItem returns
                        // null, the listener is not called.
                        dismiss()
                        addressAdapter?.getMListItem(position)?.run {
                            itemClickListener?.onItemClick(this)
                        }
                    }
                }

            })
        }

        // The close icon dismisses straight away, without a clickControl check.
        findViewById<ImageView>(R.id.imv_close).setOnClickListener {
            dismiss()
        }

    }

    fun setAddresslist(addrssList: List<AddressInfoModel>) {
        addressAdapter?.setNewList(addrssList)
    }

    /**
     * Stays null until initClickListener is called; until then an item tap only dismisses the
     * popup.
     */
    private var itemClickListener: OnItemClickListener? = null

    fun initClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(address: AddressInfoModel)
    }
}

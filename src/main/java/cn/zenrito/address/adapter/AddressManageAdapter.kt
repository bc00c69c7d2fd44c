/*
 * Binds address models to list rows showing the receiver, a masked phone, the joined address and a
 * default checkbox. Edit and delete taps are child clicks, while checkbox taps reach the listener
 * set through initDefListener.
 */
package cn.zenrito.address.adapter

import android.content.Context
import android.widget.CheckBox
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.shoppingcart.R
import cn.zenrito.utils.PhoneUtils
import cn.zenrito.views.popwindow.model.AddressInfoModel

class AddressManageAdapter(context: Context) : BaseAdapter<AddressInfoModel, BaseViewHolder>(context) {

    fun initDefListener(listener: SetDefaultAddressListener) {
        this.mSetDefaultAddressListener = listener
    }

    private var mSetDefaultAddressListener: SetDefaultAddressListener? = null


    override fun onBindLayout(viewType: Int): Int = R.layout.item_address_manage

    override fun onBindItem(holder: BaseViewHolder, item: AddressInfoModel,positon :Int) {
        // A defaultStatus code of 1 marks the default address; any other code leaves the box
        // unchecked.
        holder.setChecked(R.id.cb_def_address, item.defaultStatus.code == 1)
        holder.setText(R.id.tv_address_user, item.receiverName + "  " + PhoneUtils.phoneEncrypt(item.mobile))
        holder.setText(R.id.tv_address, item.provinceName + item.cityName + item.districtName + item.address)
        holder.addOnClickListener(R.id.tv_edit_address)
        holder.addOnClickListener(R.id.tv_delete_address)
        var cb_def_address = holder.getView<CheckBox>(R.id.cb_def_address)
        cb_def_address.setOnClickListener { v ->
            val code = item.defaultStatus.code
            if (code == 1) {
                //如果已经是默认地址 点击不做任何操作
                cb_def_address.isChecked = true
            } else {
                // The listener gets the row position only when clickControl allows it and a
                // listener has been set.
                if (clickControl(cb_def_address)) {
                    mSetDefaultAddressListener?.let {
                        it.setDefaule(positon)
                    }
                }
            }
        }
    }


    interface SetDefaultAddressListener {
        fun setDefaule(positon:Int)
    }


}

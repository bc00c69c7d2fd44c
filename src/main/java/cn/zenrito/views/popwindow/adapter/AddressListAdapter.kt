/*
 * Binds AddressInfoModel items into item_address rows. Each row gets two texts: the receiver name
 * with a masked mobile, and the full address. The base adapter calls onBindLayout for the row
 * layout and onBindItem once per position.
 */
package cn.zenrito.views.popwindow.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.utils.PhoneUtils
import cn.zenrito.views.R
import cn.zenrito.views.popwindow.model.AddressInfoModel

class AddressListAdapter(context: Context) : BaseAdapter<AddressInfoModel, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int) = R.layout.item_address


    override fun onBindItem(holder: BaseViewHolder, item: AddressInfoModel, positon: Int) {
        with(item){
            // Mobile is shown only after PhoneUtils.phoneEncrypt, next to receiverName with two
            // spaces between.
            holder.setText(R.id.tv_user_info,"${receiverName}  ${PhoneUtils.phoneEncrypt(mobile)}")
            // The province, city, district and street parts are joined with no separator, so any
            // spacing must already be in the fields.
            holder.setText(R.id.tv_address,"${provinceName}${cityName}${districtName}${address}")
        }


    }
}

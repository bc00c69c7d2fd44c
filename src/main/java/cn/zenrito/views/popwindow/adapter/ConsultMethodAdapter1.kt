/*
 * Same layout and position-driven binding as ConsultMethodAdapter, cut to two rows. Position 1
 * here shows the phone entry that is position 2 there. Item strings are ignored, so only the list
 * size matters.
 */
package cn.zenrito.views.popwindow.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.views.R

class ConsultMethodAdapter1(context: Context) : BaseAdapter<String, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int) = R.layout.item_consult_method

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        // Positions above 1 match no branch, so this method sets nothing on those rows.
        when(positon){
            0->{
            holder.setText(R.id.tv_service_name,"官方客服")
            holder.setText(R.id.tv_service_des,"专业人员 实时沟通")
            holder.setImageResource(R.id.imv_service_type,R.drawable.ic_consult_official_service)
            }
            1->{
                holder.setText(R.id.tv_service_name,"电话咨询")
                holder.setText(R.id.tv_service_des,"专业人员 电话沟通")
                holder.setImageResource(R.id.imv_service_type,R.drawable.ic_consult_phone)

            }

        }
    }
}

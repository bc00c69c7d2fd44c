/*
 * Fills item_consult_method rows with fixed consultation choices. The item string is ignored: the
 * label, description and icon all come from the row position. Callers therefore control only how
 * many rows appear and in what order.
 */
package cn.zenrito.views.popwindow.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.views.R

class ConsultMethodAdapter(context: Context) : BaseAdapter<String, BaseViewHolder>(context) {
    /**
     * ConsultMethodAdapter1 uses the same layout, so the two adapters rely on the same view ids.
     */
    override fun onBindLayout(viewType: Int) = R.layout.item_consult_method

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        // Only positions 0 to 3 are handled. For a list longer than four, this method sets no text
        // or icon on the extra rows.
        when(positon){
            0->{
                holder.setText(R.id.tv_service_name,"官方客服")
                holder.setText(R.id.tv_service_des,"专业人员 实时沟通")
                holder.setImageResource(R.id.imv_service_type,R.drawable.ic_consult_official_service)
            }
            1->{
                holder.setText(R.id.tv_service_name,"商城客服")
                holder.setText(R.id.tv_service_des,"专业人员 实时沟通")
                holder.setImageResource(R.id.imv_service_type,R.drawable.ic_consult_store_service)

            }
            2->{
                holder.setText(R.id.tv_service_name,"电话咨询")
                holder.setText(R.id.tv_service_des,"专业人员 电话沟通")
                holder.setImageResource(R.id.imv_service_type,R.drawable.ic_consult_phone)

            }
            3->{
                holder.setText(R.id.tv_service_name,"专家留言")
                holder.setText(R.id.tv_service_des,"行业专家 留言沟通")
                holder.setImageResource(R.id.imv_service_type,R.drawable.ic_consult_expert_message)

            }
        }
    }
}

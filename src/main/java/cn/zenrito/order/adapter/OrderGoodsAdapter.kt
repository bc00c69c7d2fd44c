/*
 * Binds an order's goods into rows showing image, name, formatted amount, count and an optional
 * spec label. One status value, set from outside, applies to every row and decides only the share
 * button's flag.
 */
package cn.zenrito.order.adapter

import android.content.Context

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.order.R
import cn.zenrito.order.presenter.model.OrderDetialModel

class OrderGoodsAdapter(context: Context) : BaseAdapter<OrderDetialModel.ItemsBean, BaseViewHolder>(context) {

    /**
     * Defaults to 0; setStatus does not refresh rows, so rows already bound change only when
     * rebound.
     */
    private  var status:Int =0
    fun setStatus(status:Int){
        this.status = status
    }


    override fun onBindLayout(viewType: Int) = R.layout.item_order_goods

    override fun onBindItem(holder: BaseViewHolder, item: OrderDetialModel.ItemsBean, positon: Int) {
        holder.setImageUrl(R.id.imv_goods_head, item!!.coverUrl, R.drawable.ic_store_def)
        holder.setText(R.id.tv_goods_name,item!!.name)
        holder.setText(R.id.tv_goods_price,NumberUtils.priceToKeepZerosStandard( item.amount,2,false))
        holder.setText(R.id.tv_goods_num,item.num.toString()+"件")
        // The spec label's flag is true only when the id is positive and the name is non-empty;
        // for example, id 3 with an empty name passes false.
        if (item!!.getSpecificaId()>0){
            val specificaName = item!!.getSpecificaName()
            if (specificaName.isNotEmpty()){
                holder.setGone(R.id.tv_goods_spec,true)
                holder.setText(R.id.tv_goods_spec,specificaName)

            }else{
                holder.setGone(R.id.tv_goods_spec,false)
            }
        }else{
            holder.setGone(R.id.tv_goods_spec,false)
        }
        holder.addOnClickListener(R.id.tv_share_wechat)
        holder.addOnClickListener(R.id.tv_request_refund)
        when(status){
            // Status 50 is the only value that passes false for the share button.
            50->{
                holder.setGone(R.id.tv_share_wechat,false)
            }
            else->{
                holder.setGone(R.id.tv_share_wechat,true)
            }
        }
    }
}

/*
 * Binds an order's goods rows, each with a selection checkbox whose state is stored in the item's
 * isSelect. Edit mode, set through setEditList, decides the checkbox's flag for all rows. Each
 * toggle updates the item and then calls the CheckedItemListener.
 */
package cn.zenrito.order.adapter

import android.content.Context
import android.widget.CheckBox

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.order.R
import cn.zenrito.order.presenter.model.OrderListModel

class OrderGoodsListAdapter(context: Context) : BaseAdapter<OrderListModel.DataBean.ItemsBean, BaseViewHolder>(context) {

    private var mItemClickListener : CheckedItemListener?=null
    //是否编辑
    private var isEdit:Boolean=false

    /**
     * Does not refresh rows; bound rows pick up the new mode only when rebound.
     */
    fun setEditList(isEdit:Boolean){
        this.isEdit=isEdit
    }


    fun setCheckedItemListener(listener: CheckedItemListener) {
        mItemClickListener = listener
    }

    override fun onBindLayout(viewType: Int) = R.layout.item_goods_info

    override fun onBindItem(holder: BaseViewHolder, item: OrderListModel.DataBean.ItemsBean, positon: Int) {
        holder.setImageUrl(R.id.imv_material_des, item!!.coverUrl, R.drawable.ic_doctor_def_head)
        //设置商品名
        holder.setText(R.id.tv_goods_name,item!!.name)
        //设置商品数量
        holder.setText(R.id.tv_goods_num,item!!.num.toString())
        //设置商品价格
        holder.setText(R.id.tv_goods_price,NumberUtils.priceToKeepZerosStandard( item!!.actualAmount,2,false))
        //设置规格型号
        if (item!!.specificaId>0){
            val specificaName = item!!.specificaName
            if (specificaName.isNotEmpty()){
                holder.setGone(R.id.tv_spec,true)
                holder.setText(R.id.tv_spec,specificaName)

            }else{
                holder.setGone(R.id.tv_spec,false)
            }
        }else{
            holder.setGone(R.id.tv_spec,false)
        }
        (holder.getView(R.id.cb_select_order_goods) as CheckBox).setOnCheckedChangeListener(null)
        holder.setChecked(R.id.cb_select_order_goods,item.isSelect)
        //判断checkbox是否可见
        holder.setGone(R.id.cb_select_order_goods,isEdit)

        (holder.getView(R.id.cb_select_order_goods) as CheckBox).setOnCheckedChangeListener { buttonView, isChecked ->
            item.isSelect=isChecked
            // Runs for toggles made after binding, once isSelect has already been updated.
            mItemClickListener?.checkedItem(isChecked)
        }

    }


    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface CheckedItemListener {
        fun checkedItem(isChecked:Boolean)
    }
}

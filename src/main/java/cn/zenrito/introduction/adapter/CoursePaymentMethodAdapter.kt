/*
 * Lists payment methods as rows with an icon, a label and a check box, and at most one row is
 * checked at a time.
 */
package cn.zenrito.introduction.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.shortvideo.R

class CoursePaymentMethodAdapter(context: Context) : BaseAdapter<String, BaseViewHolder>(context) {

    /**
     * A value of -1 means no row is checked.
     */
    private var selectIndex=-1
    /**
     * Redraws every row, so the old choice is unchecked and the new one is checked; for example,
     * index 1 checks the second row.
     */
    fun setSelectIndex(index:Int){
        selectIndex=index
        notifyDataSetChanged()
    }
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_payment_method
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        // Icons are chosen by position, not by the label, so the items must be ordered alipay,
        // wechat, wallet, balance. Positions past 3 get no icon set here.
        when(positon){
            0->{
                holder.setImageResource(R.id.imv_payment_method,R.drawable.ic_order_alipay)
            }
            1->{
                holder.setImageResource(R.id.imv_payment_method,R.drawable.ic_order_wechat)
            }
            2->{
                holder.setImageResource(R.id.imv_payment_method,R.drawable.ic_order_wallet)
            }
            3->{
                holder.setImageResource(R.id.imv_payment_method,R.drawable.ic_order_balance)
            }
        }
        holder.setText(R.id.tv_payment_method,item)
        holder.setChecked(R.id.cb_select_mathod,positon==selectIndex)
    }

}

/*
 * Binds one balance history record per row: its content, its time, the signed change, and the
 * resulting total with a label.
 */
package cn.zenrito.balance.adapter

import android.content.Context

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.shoppingcart.R
import cn.zenrito.wallet.bean.BalanceListBean

class BalanceDetailListAdapter(context: Context) :
    BaseAdapter<BalanceListBean.ListBean, BaseViewHolder>(context) {

    override fun onBindItem(holder: BaseViewHolder, item: BalanceListBean.ListBean, positon: Int) {
        holder.setText(R.id.tv_goods_name, item.content)
        holder.setText(R.id.tv_time, item.creationDate)
        // Classify code 10 labels the total "余额". Every other code, unknown ones included, labels
        // it "积分".
        val classx = when (item.classify.code) {
            10 -> {
                "余额"
            }
            else -> {
                "积分"
            }
        }
        // Type code 10 puts "+" before the change and any other code puts "-". The count itself
        // goes to the formatter unchanged, so its own sign is not adjusted.
        val flag = when (item.type.code) {
            10 -> {
                "+"
            }
            else -> {
                "-"
            }
        }
        holder.setText(R.id.tv_points, "$flag${NumberUtils.priceToKeepZerosStandard(item.count, 2, false)}".toString())
        holder.setText(R.id.tv_balance, "$classx:  ${NumberUtils.priceToKeepZerosStandard(item.afterCount, 2, false)}".toString())
    }

    override fun onBindLayout(viewType: Int) =
        R.layout.item_balance_detail
}

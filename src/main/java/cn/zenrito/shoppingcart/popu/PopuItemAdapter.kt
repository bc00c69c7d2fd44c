/*
 * Binds each CouponBean to a popu_item_coupon row and shows its name, scope label, validity dates,
 * amount and checkbox state. Amounts are shown as either a discount or a fixed sum depending on
 * the coupon type code. The checkbox is registered as a child click target, and that click drives
 * selection in the popup.
 */
package cn.zenrito.shoppingcart.popu

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.shoppingcart.R
import cn.zenrito.shoppingcart.presenter.bean.CouponBean

class PopuItemAdapter(context: Context) : BaseAdapter<CouponBean, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.popu_item_coupon
    }

    override fun onBindItem(holder: BaseViewHolder, item: CouponBean, positon: Int) {
        // The description block is shown only when the coupon has no coverUrl.
        if (item.coverUrl != null) {
            holder.setVisible(R.id.rl_desc, false)
        } else {
            holder.setVisible(R.id.rl_desc, true)
        }
        holder.setText(R.id.tv_coupon, item.name)
        // A catagoryId of 0 gets the store-wide label, and any other value gets the label for
        // specific products only.
        if (item.catagoryId == 0) {
            holder.setText(R.id.tv_coupon_desc, "全场补贴卷")
        } else {
            holder.setText(R.id.tv_coupon_desc, "商品补贴卷｜限定商品使用")
        }
        // Only the text before the first space of each date is shown, so a value "A B" displays as
        // "A".
        holder.setText(R.id.tv_coupon_data, "${item.beginDate.split(" ")[0]}-${item.expireDate.split(" ")[0]}")
        // The notice is shown when DateUtils.dateAfter is true for the current time, formatted
        // with patternYMD_HM, against expireDate.
        if (DateUtils.dateAfter(DateUtils.getSystemTime(DateUtils.patternYMD_HM), item.expireDate, DateUtils.patternYMD_HM)) {
            holder.setVisible(R.id.tv_coupon_data_desc, true)
        } else {
            holder.setVisible(R.id.tv_coupon_data_desc, false)
        }
        // Type code 10 shows discount divided by 10 with the discount marker, and other types show
        // discount divided by 100 with the currency symbol. The minimum spend is always lowest
        // divided by 100.
        if (item.type.code == 10) {
            holder.setVisible(R.id.tv_discount, true)
            holder.setVisible(R.id.tv_symbol, false)
            holder.setText(R.id.tv_money, (item.discount / 10).toString())
            holder.setText(R.id.tv_coupon_money, "满${item.lowest / 100}可用")
        } else {
            holder.setText(R.id.tv_money, (item.discount / 100).toString())
            holder.setText(R.id.tv_coupon_money, "满${item.lowest / 100}可用")
            holder.setVisible(R.id.tv_discount, false)
            holder.setVisible(R.id.tv_symbol, true)
        }
        if (item.isChecked) {
            holder.setChecked(R.id.cb_coupon, true)
        } else {
            holder.setChecked(R.id.cb_coupon, false)
        }
        // This registration is what lets the popup's OnItemChildClickListener receive taps on the
        // checkbox.
        holder.addOnClickListener(R.id.cb_coupon)
    }
}

/*
 * Binds one coupon record into an item_coupon row. Each bind picks the image or description block,
 * the scope label, the amount style and the action button from the item's fields, and sets
 * conditional views both ways because rows are reused. The action text is the only child view
 * registered for clicks, and the hosting fragment handles those clicks.
 */
package cn.zenrito.mall.coupon.adapter

import android.content.Context

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.mall.R
import cn.zenrito.mall.coupon.presenter.CouponListBean

/**
 *  description: 优惠券列表Adapter
 */
class CouponListAdapter(context: Context) : BaseAdapter<CouponListBean.ListBean, BaseViewHolder>(context) {
    /**
     * With a coverUrl the image replaces the rl_desc block, falling back to ic_doctor_def_head;
     * without one, rl_desc shows.
     */
    override fun onBindItem(holder: BaseViewHolder, item: CouponListBean.ListBean, positon: Int) {
        if (item.coverUrl!=null){
            holder.setVisible(R.id.rl_desc,false)
            holder.setImageUrl(R.id.iv_coupon,item.coverUrl,R.drawable.ic_doctor_def_head)
        }else{
            holder.setVisible(R.id.rl_desc,true)
        }
        holder.setText(R.id.tv_coupon,item.name)
        if (item.catagoryId == 0) {
            holder.setText(R.id.tv_coupon_desc,"全场补贴卷")
        } else{
            holder.setText(R.id.tv_coupon_desc,"商品补贴卷｜限定商品使用")
        }
        // Only the text before the first space of each date is kept, and the two parts are joined
        // by a hyphen.
        holder.setText(R.id.tv_coupon_data,item.beginDate.split(" ")[0] + "-" + item.expireDate.split(" ")[0])
        // tv_coupon_data_desc shows only when DateUtils.dateAfter is true for the current time
        // against expireDate in patternYMD_HM.
        if (DateUtils.dateAfter(DateUtils.getSystemTime(DateUtils.patternYMD_HM),item.expireDate, DateUtils.patternYMD_HM)){
            holder.setVisible(R.id.tv_coupon_data_desc,true)
        }else{
            holder.setVisible(R.id.tv_coupon_data_desc,false)
        }
        //折扣类型
        if (item.type.code == 10) {
            // Type code 10 shows discount divided by 10 without the currency symbol; other types
            // divide by 100 and show the symbol.
            holder.setVisible(R.id.tv_discount,true)
            holder.setVisible(R.id.tv_symbol,false)
            holder.setText(R.id.tv_money, (item.discount / 10).toString())
            holder.setText(R.id.tv_coupon_money,"满" + item.lowest / 100 + "可用")
        }else{
            holder.setText(R.id.tv_money, (item.discount / 100 ).toString())
            holder.setText(R.id.tv_coupon_money,"满" + item.lowest / 100 + "可用")
            holder.setVisible(R.id.tv_discount,false)
            holder.setVisible(R.id.tv_symbol,true)
        }
        // Reset first so a reused row drops the previous item's button and status state.
        holder.setVisible(R.id.tv_use,true)
        holder.setVisible(R.id.iv_status, false)
        if (null == item.use) {
            holder.setBackgroundRes(R.id.tv_use, R.drawable.shape_88c1a9_rad5)
            holder.setTextColor(R.id.tv_use, mContext.getColor(R.color.cl_white))
            holder.setText(R.id.tv_use, "立即领取")
            holder.setVisible(R.id.iv_status, false)
        } else {
            //优惠券状态，10未使用
            if (item.use!!.status!!.code == 10) {
                // Status 10 keeps the use-now button with the ic_coupon_get badge; other statuses
                // hide the button and show ic_coupon_used.
                holder.setBackgroundRes(R.id.tv_use, R.drawable.shape_ffe05c_rad5)
                holder.setTextColor(R.id.tv_use, mContext!!.getColor(R.color.cl_fc4d38))
                holder.setVisible(R.id.iv_status, true)
                holder.setImageResource(R.id.iv_status, R.drawable.ic_coupon_get)
                holder.setText(R.id.tv_use, "立即使用")
            } else {
                holder.setVisible(R.id.tv_use, false)
                holder.setVisible(R.id.iv_status, true)
                holder.setImageResource(R.id.iv_status, R.drawable.ic_coupon_used)
            }
        }
        holder.addOnClickListener(R.id.tv_use)
    }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_coupon
    }
}

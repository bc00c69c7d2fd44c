/*
 * Binds each fan entry into item_fans: avatar, name, audit badge and a follow button styled by
 * isBoth, and registers that button for child clicks.
 */
package cn.zenrito.mine.fans

import android.content.Context
import androidx.core.content.ContextCompat
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R

class FansAdapter(context: Context) : BaseAdapter<FansBean.ListBean, BaseViewHolder>(context) {

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_fans
    }

    override fun onBindItem(holder: BaseViewHolder, item: FansBean.ListBean, positon: Int) {
        item.fans?.let {
            it.avatarUrl?.let {
                holder.setImageUrl(R.id.imv_expert_logo, it, R.drawable.ic_banner_def)
            }
        }
        // Only isBoth 0 gets the follow style; any other value, including null, shows the
        // mutual-follow text and style.
        if (item.isBoth == 0) {
            holder.setText(R.id.tv_focus, "关注")
            holder.setBackgroundRes(R.id.tv_focus, R.drawable.shape_8ac1aa_rad6)
            holder.setTextColor(R.id.tv_focus, ContextCompat.getColor(mContext, R.color.cl_white))

        } else {
            holder.setText(R.id.tv_focus, "已互关")
            holder.setBackgroundRes(R.id.tv_focus, R.drawable.shape_f5f5f5_rad6)
            holder.setTextColor(R.id.tv_focus, ContextCompat.getColor(mContext, R.color.cl_000000))
        }
        // The audit badge is shown only when the auditStatus code is 30; a null fans or
        // auditStatus hides it.
        if (item.fans?.auditStatus?.code == 30){
            holder.setVisible(R.id.ll_audit,true)
        }else{
            holder.setVisible(R.id.ll_audit,false)
        }

        item.fans?.name?.let {
            holder.setText(R.id.tv_name, it)
        }
        holder.setText(R.id.tv_user_name, "医生认证")
        // Lets tv_focus taps reach the item-child listener that FansActivity sets on this adapter.
        holder.addOnClickListener(R.id.tv_focus)
    }
}

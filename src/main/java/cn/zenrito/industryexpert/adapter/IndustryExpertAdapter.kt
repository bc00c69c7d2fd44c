/*
 * Binds each IndustryExpertBean.ListBean to an item_industry_expert row. The row shows the avatar,
 * with ic_store_def as the default image, the name, a department and company line, and the
 * introduction.
 */
package cn.zenrito.industryexpert.adapter

import android.content.Context

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.home.R
import cn.zenrito.industryexpert.presenter.model.IndustryExpertBean

class IndustryExpertAdapter(context: Context) :
    BaseAdapter<IndustryExpertBean.ListBean, BaseViewHolder>(context) {

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_industry_expert
    }

    override fun onBindItem(
        holder: BaseViewHolder,
        item: IndustryExpertBean.ListBean,
        positon: Int
    ) {

        holder.setImageUrl(R.id.imv_expert, item.avatarUrl, R.drawable.ic_store_def)
        holder.setText(R.id.tv_name, item.realName)
        // A null dept blanks the whole line even when company is set. Dept "A" with company null
        // gives "A" followed by two spaces.
        holder.setText(
            R.id.tv_office,
            (if (item.dept == null) "" else item.dept + "  " + (if (item.company == null) "" else item.company))
        )
        // A null introduction shows as empty text.
        holder.setText(R.id.tv_info, if (item.introduce == null) "" else item.introduce)
    }
}

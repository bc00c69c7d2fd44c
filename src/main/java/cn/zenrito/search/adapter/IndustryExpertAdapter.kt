/*
 * Fills an expert row with the avatar, real name, an office line and an introduction. Missing text
 * fields become empty strings instead of null.
 */
package cn.zenrito.search.adapter

import android.content.Context

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.search.R
import cn.zenrito.industryexpert.presenter.model.IndustryExpertBean as IndustryExpertModel

class IndustryExpertAdapter(context: Context) : BaseAdapter<IndustryExpertModel.ListBean,BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_industry_expert
    }

    override fun onBindItem(holder: BaseViewHolder, item: IndustryExpertModel.ListBean, positon: Int) {
        holder.setImageUrl(R.id.imv_expert,item.avatarUrl,R.drawable.ic_store_def)
        holder.setText(R.id.tv_name,item.realName)
        // With an empty company the result is "" even when dept is set. Company "A" with no dept
        // gives "A    " (four trailing spaces), and with dept "B" it gives "A    B".
        holder.setText(R.id.tv_office,if (item.company.isNullOrEmpty()) ""
        else item.company+"    "+if(item.dept.isNullOrEmpty())""
        else item.dept)
        holder.setText(R.id.tv_info, if(item.introduce.isNullOrEmpty()) "" else item.introduce)
    }
}

/*
 * Binds live-stream items into item_mylive_course rows: a cover, title, author, visit count, tag
 * chips and a status area driven by the status code. An edit mode, switched through isEdit,
 * toggles each row's checkbox, and the checked state is read from item.isSelect. Status 10 shows a
 * countdown to beginTime, 20 a live badge and 30 a replay badge.
 */
package cn.zenrito.mine.personalpage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.common.model.LiveFindVideoModel
import cn.zenrito.mine.R
import cn.zenrito.views.lable.FlowLayout
import cn.zenrito.views.lable.TagAdapter
import cn.zenrito.views.lable.TagFlowLayout

class MyLiveAdapter(context: Context) :
    BaseAdapter<LiveFindVideoModel.DataDTO, BaseViewHolder>(context) {
    /**
     * Changing isEdit calls notifyDataSetChanged, so every shown row rebinds and picks up the new
     * checkbox visibility.
     */
    var isEdit = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindLayout(viewType: Int) = R.layout.item_mylive_course
    override fun onBindItem(
        holder: BaseViewHolder,
        item: LiveFindVideoModel.DataDTO,
        positon: Int
    ) {
        holder.setImageUrl(R.id.imv_course_pic, item.coverUrl, R.drawable.ic_doctor_def_head)
        holder.setText(R.id.tv_video_title, item.title)
        holder.setImageUrl(
            R.id.imv_course_head,
            item.userAvatarUrl,
            R.mipmap.ic_launcher
        )
        // 设置作者名
        holder.setText(
            R.id.tv_course_author_name,
            item.userName
        )

        holder.setText(R.id.imv_visit_num, item.visitCount)
        holder.setGone(R.id.cb_checkbox, isEdit)

        // The checked state is reset from the item on every bind, so a recycled row does not keep
        // another item's checkbox state.
        holder.setChecked(R.id.cb_checkbox, item.isSelect)
        when (item.status.code) {
            10 -> {
                holder.setGone(R.id.ll_liveing, false)
                holder.setGone(R.id.tv_liveing_time, true)
                // sub is the absolute gap in seconds between now and beginTime, parsed with
                // DateUtils.pattern. day then holds whole hours and h the minutes left over. For
                // example, 7500 s gives day = 2 and h = (7500 - 7200) / 60 = 5.
                var sub =
                    Math.abs((DateUtils.getMillisFromString(item.beginTime, DateUtils.pattern) - System.currentTimeMillis() )/1000)
                //计算距开播的小时数和分钟数
                var day = Math.abs(sub / 60 /60)
                var h= Math.abs((sub- day* 3600) /60)
                holder.setText(R.id.tv_liveing_time, item.beginTime+"开始直播\n"+"倒计时"+day+"小时  "+h+"分钟")
            }
            20 -> {
                holder.setGone(R.id.ll_liveing, true)
                // The live and replay badges share ll_liveing but use different background
                // drawables, so the background is set again on each bind for its status.
                holder.setBackgroundRes(R.id.ll_liveing, R.drawable.shape_f04343_rad2)
                holder.setGone(R.id.tv_liveing_time, false)
                holder.setText(R.id.tv_living_status, "直播中")
            }
            30 -> {
                holder.setGone(R.id.ll_liveing, true)
                holder.setBackgroundRes(R.id.ll_liveing, R.drawable.shape_ebaa01_rad2)
                holder.setGone(R.id.tv_liveing_time, false)
                // The replay label depends only on whether playbackOssUrls is non-empty.
                holder.setText(
                    R.id.tv_living_status,
                    if (item.playbackOssUrls.isNotEmpty()) "查看回放" else "直播回放获取中"
                )
            }
        }

        //设置标签
        val tagAdapter =
            object : TagAdapter<LiveFindVideoModel.DataDTO.TagListDTO>(item.tagList) {
                override fun getView(
                    parent: FlowLayout,
                    position: Int,
                    his:LiveFindVideoModel.DataDTO.TagListDTO
                ): View {
                    var tvFree = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_tag_lable, parent, false) as TextView
                    tvFree.text = his.name
                    return tvFree
                }
            }
        val tfl_select_lable =
            holder.getView(R.id.tfl_select_lable) as TagFlowLayout
        tfl_select_lable.setAdapter(tagAdapter)
    }
}

/*
 * Binds rows of the user's live list, with an edit mode that shows a selection checkbox on each
 * row. The title is parsed as HTML before display. The rest of the row holds images, author,
 * price, sales, a status area chosen by status code 10, 20 or 30, and tag chips. Assigning isEdit
 * rebinds every row, and each row's tick is read from item.isSelect. Any selection change
 * therefore has to be written to the item to survive the next rebind.
 */
package cn.zenrito.shortvideo.course.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.common.model.LiveFindVideoModel
import cn.zenrito.live.R
import cn.zenrito.views.lable.FlowLayout
import cn.zenrito.views.lable.TagAdapter
import cn.zenrito.views.lable.TagFlowLayout
import kotlin.math.abs

class MyLiveListAdapter(context: Context) : BaseAdapter<LiveFindVideoModel.DataDTO, BaseViewHolder>(context) {

    /**
     * The notify call makes rows already on screen show or hide their checkbox at once, instead of
     * only rows bound afterwards.
     */
    var isEdit: Boolean = false
        set(edit){
            field = edit
            notifyDataSetChanged()
        }


    /**
     * item bind view data
     */
    override fun onBindItem(holder: BaseViewHolder, item: LiveFindVideoModel.DataDTO, positon: Int) {
        holder.setGone(R.id.cb_checkbox, isEdit)
        // Rebinding resets the tick from the item, so the item holds the selection state.
        holder.setChecked(R.id.cb_checkbox, item.isSelect)
        holder.setImageUrl(R.id.imv_course_pic, item.coverUrl, R.drawable.ic_doctor_def_head)
        // Html.fromHtml renders markup inside the title as styled text instead of showing the tags
        // literally.
        holder.setText(R.id.tv_video_title, Html.fromHtml(item.title))
        holder.setImageUrl(R.id.imv_course_head, item.userAvatarUrl, R.mipmap.ic_launcher)
        holder.setText(R.id.tv_course_author_name, item.userName)
        holder.setText(R.id.tv_expert_job, item.userIntroduce)
        holder.setText(R.id.imv_live_class_price,NumberUtils.priceToKeepZerosStandard( item.price,2,false))
        holder.setText(R.id.imv_live_visit_num, item.salesCount.toString() + "人购买")
        // This flag is true only for a bought course with a positive price.
        holder.setGone(R.id.imv_class_isbay, item.isBuy && item.price > 0)

        //直播状态
        when (item.status.code) {
            10 -> {
                holder.setGone(R.id.ll_liveing, false)
                holder.setGone(R.id.tv_liveing_time, true)
                //计算出倒计时时间
                val times = abs((DateUtils.getMillisFromString(item.beginTime, DateUtils.pattern) - System.currentTimeMillis()) / 1000)
                val hour = abs(times / 60 / 60)
                val min = abs((times - hour * 60 * 60) / 60)
                holder.setText(R.id.tv_liveing_time, item.beginTime + "开始直播\n倒计时" + hour + "小时  " + min + "分钟")
            }
            20 -> {
                holder.setGone(R.id.ll_liveing, true)
                holder.setBackgroundRes(R.id.ll_liveing, R.drawable.shape_f04343_rad2)
                holder.setGone(R.id.tv_liveing_time, false)
                holder.setText(R.id.tv_living_status, "直播中")
            }
            30 -> {
                holder.setGone(R.id.ll_liveing, true)
                holder.setBackgroundRes(R.id.ll_liveing, R.drawable.shape_ebaa01_rad2)
                holder.setGone(R.id.tv_liveing_time, false)
                // The replay text depends only on whether playbackOssUrls is empty.
                holder.setText(R.id.tv_living_status, if (item.playbackOssUrls.isNotEmpty()) "查看回放" else "直播回放获取中")
            }
        }

        //标签
        val tagAdp = object : TagAdapter<LiveFindVideoModel.DataDTO.TagListDTO>(item.tagList) {
            //tag为标签数据类
            override fun getView(parent: FlowLayout, position: Int, his: LiveFindVideoModel.DataDTO.TagListDTO): View {
                // The chip is inflated from item_live_video_lable without attaching it to parent,
                // so inflate returns the TextView for the cast.
                val tv = LayoutInflater.from(mContext).inflate(R.layout.item_live_video_lable, parent, false) as TextView
                tv.text = his.name
                return tv
            }

        }
        // A new TagAdapter is set on every bind, so chips always match the current item's tagList.
        holder.getView<TagFlowLayout>(R.id.tfl_select_lable).adapter = tagAdp
    }

    override fun onBindLayout(viewType: Int): Int = R.layout.item_my_live_list
}

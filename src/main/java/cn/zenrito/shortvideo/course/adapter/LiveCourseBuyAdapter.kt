/*
 * Binds rows of live courses: cover, title, author, price and sales count, a status area chosen by
 * the status code, and a flow of tag chips. Setting isEdit rebinds every row so that each checkbox
 * follows edit mode. Each checkbox's tick comes only from the item. Codes other than 10, 20 and 30
 * match no branch, so a reused row keeps the status views that an earlier binding left.
 */
package cn.zenrito.shortvideo.course.adapter

import android.content.Context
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

class LiveCourseBuyAdapter(context: Context):BaseAdapter<LiveFindVideoModel.DataDTO, BaseViewHolder>(context) {

    /**
     * Rebinding every row on change lets rows already on screen pick up the new checkbox state.
     * Without the notify call, only rows bound later would see it.
     */
    var isEdit : Boolean = false
        set(edit){
            field = edit
            notifyDataSetChanged()
        }

    /**
     * item bind view data
     */
    override fun onBindItem(holder: BaseViewHolder, item: LiveFindVideoModel.DataDTO, positon: Int) {
        holder.setGone(R.id.cb_checkbox,isEdit)
        // The tick is read only from item.isSelect. A selection change must be stored there, or
        // the next rebind undoes it.
        holder.setChecked(R.id.cb_checkbox,item.isSelect)
        holder.setImageUrl(R.id.imv_course_pic,item.coverUrl,R.drawable.ic_doctor_def_head)
        holder.setText(R.id.tv_video_title,item.title)
        holder.setImageUrl(R.id.imv_course_head,item.userAvatarUrl,R.mipmap.ic_launcher)
        holder.setText(R.id.tv_course_author_name,item.userName)
        holder.setText(R.id.tv_expert_job,item.userIntroduce)
        holder.setText(R.id.imv_live_class_price,NumberUtils.priceToKeepZerosStandard(item.price,2,false))
        holder.setText(R.id.imv_live_visit_num,item.salesCount.toString()+"人购买")
        // The flag is true only for a bought course with a price above zero, so free courses
        // always pass false.
        holder.setGone(R.id.imv_class_isbay,item.isBuy && item.price > 0)
        holder.setVisible(R.id.ll_live_pay,item.price > 0)//是否展示付费

        //直播状态
        when(item.status.code){
            10 ->{
                holder.setGone(R.id.ll_liveing,false)
                holder.setGone(R.id.tv_liveing_time,true)
                //计算出倒计时时间
                val times = abs((DateUtils.getMillisFromString(item.beginTime,DateUtils.pattern)-System.currentTimeMillis()) / 1000)
                val hour = abs(times / 60 / 60)
                val min = abs((times - hour * 60 * 60 ) / 60)
                holder.setText(R.id.tv_liveing_time,item.beginTime + "开始直播\n倒计时"+hour+"小时  "+min+"分钟")
            }
            20 ->{
                holder.setGone(R.id.ll_liveing,true)
                holder.setBackgroundRes(R.id.ll_liveing,R.drawable.shape_f04343_rad2)
                holder.setGone(R.id.tv_liveing_time,false)
                holder.setText(R.id.tv_living_status,"直播中")
            }
            30 ->{
                holder.setGone(R.id.ll_liveing,true)
                holder.setBackgroundRes(R.id.ll_liveing,R.drawable.shape_ebaa01_rad2)
                holder.setGone(R.id.tv_liveing_time,false)
                // While playbackOssUrls is empty the badge reads "replay being fetched"; once it
                // has entries it reads "view replay".
                holder.setText(R.id.tv_living_status,if (item.playbackOssUrls.isNotEmpty())"查看回放" else "直播回放获取中")
            }
        }

        //标签
        val tagAdp  = object : TagAdapter<LiveFindVideoModel.DataDTO.TagListDTO>(item.tagList) {
            //tag为标签数据类
            override fun getView(parent: FlowLayout, position: Int, his: LiveFindVideoModel.DataDTO.TagListDTO): View {
                // Inflating with attachToRoot false returns the layout's own root, which is why
                // the cast to TextView works. The flow layout then places the returned view.
                val tv = LayoutInflater.from(mContext).inflate(R.layout.item_live_video_lable,parent,false) as TextView
                tv.text = his.name
                return tv
            }

        }
        // A fresh TagAdapter over item.tagList is built on every bind, so a recycled row never
        // keeps the previous item's tags.
        holder.getView<TagFlowLayout>(R.id.tfl_select_lable).adapter = tagAdp
    }

    override fun onBindLayout(viewType: Int): Int = R.layout.item_live_isbuy_class
}

/*
 * Binds course child items into rows that show a cover, title, formatted price, buyer count and a
 * row of tag labels. Tags are built for each row from the item's type code and bought flag, then
 * shown through a fresh tag adapter.
 */
package cn.zenrito.introduction.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.introduction.presenter.model.ClassDetialModel
import cn.zenrito.shortvideo.R
import cn.zenrito.views.lable.FlowLayout
import cn.zenrito.views.lable.TagAdapter
import cn.zenrito.views.lable.TagFlowLayout

class ClassDetialAdapter(context: Context) : BaseAdapter<ClassDetialModel.ChildListBean, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_class_detial
    }


    override fun onBindItem(holder: BaseViewHolder, item: ClassDetialModel.ChildListBean, positon: Int) {
        holder.setImageUrl(R.id.imv_course_pic,item.coverUrl,R.drawable.ic_doctor_def_head)
        holder.setText(R.id.tv_video_title, item.name)
        // NumberUtils formats the price with two decimal places.
        holder.setText(R.id.tv_price, NumberUtils.priceToKeepZerosStandard(item.price,2,false))
        holder.setText(R.id.imv_people_num, "${item.salesCount}人购买")
        // The list starts empty on each bind. A row whose type code is not 20 and that is not
        // bought shows no tags, while a bought type-20 item shows both tags.
        val list= ArrayList<String>()
        if (item.type.code==20){
            list.add("视频集")
        }
        if (item.isBuy){
            list.add("已购买")
        }
        // Each tag is inflated as a TextView from the label layout and shows the string unchanged.
        val tagAdapter = object : TagAdapter<String>(list) {
            override fun getView(parent: FlowLayout, position: Int, his: String): View {
                val textView = LayoutInflater.from(mContext).inflate(R.layout.item_video_lable, parent, false) as TextView
                textView.text = his
                return textView
            }
        }
        holder.getView<TagFlowLayout>(R.id.tfl_select_lable).setAdapter(tagAdapter)
    }
}

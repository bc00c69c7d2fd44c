/*
 * Binds collected video entries into cards that show a cover, title, price, author, visit count
 * and a flowing row of tag labels. An adapter-wide edit flag, set through setEditPattern and read
 * by isEdit, controls the checkbox on every card. Each item carries its own isSelect flag, and
 * tapping the checkbox flips that flag and rebinds only that card.
 */
package cn.zenrito.shortvideo.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.mine.R
import cn.zenrito.mine.link.presenter.model.LinkCollectVideoModel
import cn.zenrito.views.lable.FlowLayout
import cn.zenrito.views.lable.TagAdapter
import cn.zenrito.views.lable.TagFlowLayout

class LinkCollectVideoAdapter(context: Context) :
    BaseAdapter<LinkCollectVideoModel.DataBean, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_like_collect
    }

    /**
     * This flag is shared by all rows, so changing it has to go through setEditPattern, which
     * rebinds the whole list so every card follows it.
     */
    private var isEdit = false

    fun setEditPattern(isEdit: Boolean) {
        this.isEdit = isEdit
        notifyDataSetChanged()
    }

    fun isEdit(): Boolean {
        return isEdit
    }

    override fun onBindItem(holder: BaseViewHolder, item: LinkCollectVideoModel.DataBean, positon: Int) {
        holder.setImageUrl(R.id.imv_course_pic, item.previewUrl, R.drawable.ic_doctor_def_head)
        holder.setText(R.id.tv_video_title, item.name)
        // A realPrice of zero or less shows the free label instead of a formatted price. For
        // example, 0 shows free, while any positive value goes through NumberUtils.
        holder.setText(
            R.id.tv_price,
            if (item.realPrice <= 0) "免费" else NumberUtils.priceToKeepZerosStandard(item.realPrice, 2, false)
        )
        holder.setGone(R.id.imv_select, isEdit)
        holder.setImageUrl(R.id.imv_course_head, item.userAvatarUrl, R.mipmap.ic_launcher)
        holder.setText(R.id.tv_course_author_name, item.userName)
        holder.setImageResource(
            R.id.imv_select,
            if (item.isSelect) R.drawable.ic_checkbox_on else R.drawable.ic_checkbox_off
        )
        // The listener is set again on every bind, so it captures this bind's item and position.
        // The flag flips only when clickControl returns true, and then only this row is redrawn to
        // show the new checkbox image.
        holder.getView<ImageView>(R.id.imv_select).setOnClickListener {
            if (clickControl(it)) {
                item.isSelect = !item.isSelect
                notifyItemChanged(positon)
            }
        }
        holder.setText(R.id.imv_people_num, item.visitCount.toString())
        // A new tag adapter is built on every bind from item.tagList. It replaces whatever adapter
        // the recycled holder had, so tags from another item never linger.
        val tagAdapter: TagAdapter<LinkCollectVideoModel.DataBean.TagListBean> =
            object : TagAdapter<LinkCollectVideoModel.DataBean.TagListBean>(item.tagList) {
            override fun getView(
                parent: FlowLayout,
                position: Int,
                his: LinkCollectVideoModel.DataBean.TagListBean
            ): View {
                var view: TextView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_like_collect_lable,
                    parent, false
                ) as TextView
                view.setText(his.name)
                return view
            }
        }
        holder.getView<TagFlowLayout>(R.id.tfl_select_lable)
            .adapter = tagAdapter
    }


}

/*
 * Binds CmsFollowModel course and video items into item_expert_course rows. Each row shows a
 * cover, title, duration, visit and comment counts, author avatar and name, then a price area. The
 * price area shows exactly one of three labels, chosen from whether the item is bought and from
 * its price.
 */
package cn.zenrito.mine.personalpage.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.http.Key
import cn.zenrito.mine.R
import cn.zenrito.mine.personalpage.presenter.model.CmsFollowModel

class ExpertCourseVideoAdapter(context: Context) :
    BaseAdapter<CmsFollowModel.DataBean, BaseViewHolder>(context) {

    override fun onBindLayout(viewType: Int) = R.layout.item_expert_course
    override fun onBindItem(
        holder: BaseViewHolder,
        item: CmsFollowModel.DataBean,
        positon: Int
    ) {

        holder.setImageUrl(R.id.imv_course_pic, item.coverUrl, R.drawable.ic_doctor_def_head)

        holder.setText(
            R.id.tv_video_title,
            if (item.name.isNotEmpty()) item.name else item.name

        )
        // tv_course_set is toggled by whether the item's type code equals 20.
        holder.setGone(R.id.tv_course_set, item.type.code == 20)
        // duration is passed in as seconds and turned into display text by
        // DateUtils.secondsToFormat.
        holder.setText(R.id.tv_video_length, DateUtils.secondsToFormat(item.duration))
        holder.setText(R.id.tv_play_count, item.visitCount)
        holder.setText(R.id.tv_comment_count, item.commentCount)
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
        MMKvManager.getInt(Key.LoginKey.MMKVMANAGER_LOGIN_USER_ID)

        // A bought item shows tv_is_buy whatever its price. An unbought one shows tv_free when its
        // price is 0 or below, and ll_price otherwise. All three labels are set on every bind, so
        // a recycled row never keeps a label from its previous item.
        if (!item.isBuy) {
            if (item.price <= 0) {
                holder.setVisible(R.id.ll_price, false)
                holder.setVisible(R.id.tv_is_buy, false)
                holder.setVisible(R.id.tv_free, true)
            } else {
                holder.setVisible(R.id.ll_price, true)
                holder.setVisible(R.id.tv_is_buy, false)
                holder.setVisible(R.id.tv_free, false)
                holder.setText(
                    R.id.tv_price,
                    NumberUtils.priceToKeepZerosStandard(item.price, 2, false)
                )
            }

        } else {
            holder.setVisible(R.id.ll_price, false)
            holder.setVisible(R.id.tv_free, false)
            holder.setVisible(R.id.tv_is_buy, true)
        }
    }
}

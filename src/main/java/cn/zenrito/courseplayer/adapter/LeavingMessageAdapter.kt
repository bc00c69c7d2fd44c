/*
 * Binds comment rows with the avatar, user name, time and text, and registers the delete icon as a
 * clickable child view whose visibility follows the item's delete flag.
 */
package cn.zenrito.courseplayer.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.leavingmessage.presenter.model.VideoEvasModel
import cn.zenrito.shortvideo.R

class LeavingMessageAdapter(context: Context) : BaseAdapter<VideoEvasModel.DataBean, BaseViewHolder>(context) {

    override fun onBindLayout(viewType: Int) = R.layout.item_leave_message

    override fun onBindItem(holder: BaseViewHolder, item: VideoEvasModel.DataBean, positon: Int) {
        // The divider's visibility depends on whether the row is the last one: with 3 items, rows
        // 0 and 1 pass true and row 2 passes false.
        holder.setGone(R.id.view_line, positon < itemCount - 1)
        holder.setGone(R.id.imv_delete, item.isIdDelete)
        holder.addOnClickListener(R.id.imv_delete)
        holder.setImageUrl(R.id.imv_sys_head, item.userAvatarUrl, R.mipmap.ic_launcher)
        holder.setText(R.id.tv_user_name, item.userName)
        holder.setText(R.id.tv_comment_time, item.creationDate)
        holder.setText(R.id.tv_comment_des, item.content)

    }
}

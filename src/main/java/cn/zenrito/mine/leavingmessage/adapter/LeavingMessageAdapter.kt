/*
 * Binds each VideoEvasModel.DataBean into a rounded comment card row with avatar, name, time and
 * text, and registers the delete button with the adapter's click handling.
 */
package cn.zenrito.mine.leavingmessage.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R
import cn.zenrito.leavingmessage.presenter.model.VideoEvasModel

/**
 * @Title: LeavingMessageAdapter
 */
class LeavingMessageAdapter(context:Context) : BaseAdapter<VideoEvasModel.DataBean,BaseViewHolder>(context)  {
    override fun onBindLayout(viewType: Int): Int {
       return R.layout.item_comment_message;
    }

    override fun onBindItem(holder: BaseViewHolder, item: VideoEvasModel.DataBean, positon: Int) {
        // The flag is true for every row but the last: with 3 items, rows 0 and 1 pass true and
        // row 2 passes false.
        holder.setGone(R.id.view_line,positon < itemCount - 1)
        // Branches are tried in order, so with a single item position 0 gets the top-rounded
        // shape, never the bottom one.
        holder.setBackgroundRes(R.id.rl_video_eva, when(positon){
            0 -> R.drawable.shape_fff_top_rad5
            itemCount - 1 -> R.drawable.shape_fff_bottom_rad5
            else -> R.color.cl_ffffff
        })
        holder.addOnClickListener(R.id.tv_delete)
        holder.setImageUrl(R.id.imv_sys_head,item.userAvatarUrl,R.mipmap.ic_launcher)
        holder.setText(R.id.tv_user_name,item.userName)
        holder.setText(R.id.tv_comment_time,item.creationDate)
        holder.setText(R.id.tv_comment_des,item.content)
    }

}

/*
 * Binds each VideoEvasModel.DataBean into a comment card row that, beyond LeavingMessageAdapter's
 * fields, shows a like icon and count, a delete icon and a badge chosen by user type. Clicks on
 * the delete text, like icon and delete icon go to the adapter's listener.
 */
package cn.zenrito.mine.leavingmessage.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.leavingmessage.presenter.model.VideoEvasModel
import cn.zenrito.shortvideo.R

/**
 * @Title: VideoMsgAdapter
 */
class VideoMsgAdapter(context:Context) : BaseAdapter<VideoEvasModel.DataBean, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_video_leave_message;
    }

    override fun onBindItem(holder: BaseViewHolder, item: VideoEvasModel.DataBean, positon: Int) {
        // True for every row except the last, e.g. rows 0 and 1 of 3.
        holder.setGone(R.id.view_line, positon < itemCount - 1)
        holder.setBackgroundRes(
            R.id.rl_video_eva, when (positon) {
                0 -> R.drawable.shape_fff_top_rad5
                itemCount - 1 -> R.drawable.shape_fff_bottom_rad5
                else -> R.color.cl_ffffff
            }
        )
        holder.addOnClickListener(R.id.tv_delete)
        holder.setImageUrl(R.id.imv_sys_head, item.userAvatarUrl, R.drawable.ic_doctor_def_head)
        holder.setText(R.id.tv_user_name, item.userName)
        holder.setText(R.id.tv_comment_time, item.creationDate)
        holder.setText(R.id.tv_comment_des, item.content)
        holder.setGone(R.id.imv_delete,item.isIdDelete)
        holder.setImageResource(R.id.imv_like,if(item.isLike) R.drawable.ic_course_like_on else R.drawable.ic_course_like_off)
        holder.setText(R.id.tv_like_num,item.likeCount)
        // Both branches set badge visibility and text, so a reused holder never keeps the previous
        // row's label; a null userType falls to the else branch.
        if (item.userType?.code == 20){
            holder.setVisible(R.id.ll_audit,true)
            holder.setText(R.id.tv_user_position, "医生认证")
        }else{
            holder.setVisible(R.id.ll_audit,false)
            holder.setText(R.id.tv_user_position, "")
        }
        holder.addOnClickListener(R.id.imv_like)
        holder.addOnClickListener(R.id.imv_delete)

    }

}

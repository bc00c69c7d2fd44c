/*
 * Binds each DataX to an item_comment_message row with the avatar, name, time and content. It also
 * shapes the row chrome from its position, so consecutive rows read as one rounded card. tv_delete
 * is registered for child clicks, which the listener in TestActivity receives.
 */
package cn.zenrito.mine.test

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R

class TestAdapter(context: Context) : BaseAdapter<DataX, BaseViewHolder>(context) {


    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_comment_message
    }

    override fun onBindItem(holder: BaseViewHolder, item: DataX, positon: Int) {
        holder.apply {
            // The condition is true for every row but the last: with itemCount 3, rows 0 and 1
            // pass true and row 2 passes false.
            setGone(R.id.view_line, positon < itemCount - 1)

            // With itemCount 3, row 0 gets the top shape, row 2 gets the bottom shape and row 1
            // gets the plain colour. A single row matches position 0 first, so it gets only the
            // top shape.
            setBackgroundRes(
                R.id.rl_video_eva,
                if (positon == 0) R.drawable.shape_fff_top_rad5
                else if (positon == itemCount - 1) R.drawable.shape_fff_bottom_rad5
                else R.color.cl_ffffff
            )

            addOnClickListener(R.id.tv_delete)

            setImageUrl(R.id.imv_sys_head, item.userAvatarUrl, R.mipmap.ic_launcher)

            setText(R.id.tv_user_name, item.userName)
            setText(R.id.tv_comment_time, item.creationDate)
            setText(R.id.tv_comment_des, item.content)
        }

    }

}

/*
 * Fills recommended-course rows with the cover, title, duration, play and comment counts, and the
 * author's name and avatar, each read straight from one RecommendCourseModel.DataBean.
 */
package cn.zenrito.courseplayer.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.courseplayer.presenter.model.RecommendCourseModel
import cn.zenrito.shortvideo.R

class CourseRecommendAdapter(context: Context) : BaseAdapter<RecommendCourseModel.DataBean, BaseViewHolder>(context) {

    override fun onBindLayout(viewType: Int) = R.layout.item_course_recommend

    override fun onBindItem(holder: BaseViewHolder, item: RecommendCourseModel.DataBean, positon: Int) {
        holder.setImageUrl(R.id.imv_course_pic, item.coverUrl, R.drawable.ic_doctor_def_head)

        holder.setText(R.id.tv_video_title, item.name)
        // The visibility of the set-count label depends only on whether the item's type code
        // equals 20.
        holder.setGone(R.id.tv_course_set, item.type.code == 20)

        // Duration is held in seconds and turned into display text by DateUtils.
        holder.setText(R.id.tv_video_length, DateUtils.secondsToFormat(item.duration))
        holder.setText(R.id.tv_play_count, item.visitCount)

        holder.setText(R.id.tv_comment_count, item.commentCount)

        holder.setText(R.id.tv_course_author_name, item.userName)
        holder.setImageUrl(R.id.imv_course_head, item.userAvatarUrl, R.drawable.ic_doctor_def_head)

    }

}

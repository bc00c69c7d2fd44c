/*
 * Binds each VideoCourseDetailBean to one course row: the cover, title, duration, play count,
 * comment count and author. When a field is null, the view it fills is left untouched rather than
 * cleared. The price area at the end is set to one of three visibility states, chosen from isBuy
 * and price.
 */
package cn.zenrito.course.video.adapter

import android.content.Context

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.course.R
import cn.zenrito.course.video.model.VideoCourseDetailBean

class PopularScienceCourseAdapter(context: Context) :
    BaseAdapter<VideoCourseDetailBean, BaseViewHolder>(context) {

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_popolar_science_course
    }

    override fun onBindItem(holder: BaseViewHolder, item: VideoCourseDetailBean, positon: Int) {
        with(holder) {
            item.coverUrl?.let {
                setImageUrl(R.id.iv_course_pic, it, imgDef = R.drawable.ic_doctor_def_head)
            }
            item.name?.let {
                setText(R.id.tv_video_title, it)
            }
            // The condition passed here is true only when type is non-null and its code is 20.
            setGone(R.id.tv_course_set, item.type?.code == 20)
            item.duration?.let {
                // The duration is treated as seconds. If DateUtils returns null, the length text
                // is not changed.
                DateUtils.secondsToFormat(it)?.let { format ->
                    setText(R.id.tv_video_length, format)
                }
            }
            item.visitCount?.let {
                setText(R.id.tv_play_count, it)
            }
            item.commentCount?.let {
                setText(R.id.tv_comment_count, it)
            }
            item.userAvatarUrl?.let {
                setImageUrl(R.id.imv_course_head, it, R.mipmap.ic_launcher)
            }
            item.userName?.let {
                setText(R.id.tv_course_author_name, it)
            }
            // There are three states. If the course is bought, only tv_is_buy is shown. If it is
            // not bought and the price is 0 or less, only tv_free is shown. If it is not bought
            // and the price is positive, only ll_price is shown, with the price formatted by
            // NumberUtils. When isBuy is null, or when the course is not bought and price is null,
            // none of the three views change.
            item.isBuy?.let {
                if (!it) {
                    item.price?.let { price ->
                        if (price <= 0) {
                            setVisible(R.id.ll_price, false)
                            setVisible(R.id.tv_is_buy, false)
                            setVisible(R.id.tv_free, true)
                        } else {
                            setVisible(R.id.ll_price, true)
                            setVisible(R.id.tv_is_buy, false)
                            setVisible(R.id.tv_free, false)
                            setText(R.id.tv_price,
                                NumberUtils.priceToKeepZerosStandard(price, 2, false))
                        }
                    }
                } else {
                    setVisible(R.id.ll_price, false)
                    setVisible(R.id.tv_free, false)
                    setVisible(R.id.tv_is_buy, true)
                }
            }

        }
    }
}

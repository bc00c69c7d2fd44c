/*
 * Each row shows up to three HomeDynamicModel entries from one inner list. onBindItem fills three
 * slots and hides the second and third when there are too few entries. Taps go through itemClick,
 * which uses ARouter to open a video, a course player or a goods page according to bizType.
 */
package cn.zenrito.home.adapter

import android.content.Context
import android.widget.FrameLayout
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.home.R
import cn.zenrito.home.presenter.model.HomeDynamicModel
import com.alibaba.android.arouter.launcher.ARouter

class PreferredCourseAdapter(context: Context) : BaseAdapter<List<HomeDynamicModel>, BaseViewHolder>(context) {

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_preferred_course
    }

    override fun onBindItem(holder: BaseViewHolder, item: List<HomeDynamicModel>, positon: Int) {
        // An empty group skips all binding, so the views keep whatever an earlier bind left in
        // them.
        if (item.size > 0) {
            holder.setText(R.id.tv_class_head, item[0].name)
            holder.setImageUrl(R.id.imv_class_head, item[0].bannerUrl, R.drawable.ic_doctor_def_head)
            // For example, a two-entry list shows ll_class_1 and ll_class_2 and hides ll_class_3.
            holder.setVisible(R.id.ll_class_2, item.size > 1)
            if (item.size > 1) {
                holder.setText(R.id.tv_class_head1, item[1].name)
                holder.setImageUrl(R.id.imv_class_head1, item[1].bannerUrl, R.drawable.ic_doctor_def_head)
            }
            holder.setVisible(R.id.ll_class_3, item.size > 2)
            if (item.size > 2) {
                holder.setText(R.id.tv_class_head2, item[2].name)
                holder.setImageUrl(R.id.imv_class_head2, item[2].bannerUrl, R.drawable.ic_doctor_def_head)
            }
            val layout1 = holder.getView(R.id.ll_class_1) as FrameLayout
            val layout2 = holder.getView(R.id.ll_class_2) as FrameLayout
            val layout3 = holder.getView(R.id.ll_class_3) as FrameLayout
            // The listeners are set again on every bind, so each one captures this row's current
            // list.
            layout1.setOnClickListener {
                if (item.isNotEmpty()) itemClick(item[0])
            }

            layout2.setOnClickListener {
                if (item.isNotEmpty() && item.size >= 1) itemClick(item[1])
            }

            layout3.setOnClickListener {
                if (item.isNotEmpty() && item.size >= 2) itemClick(item[2])
            }
        }

    }

    /**
     * A bizType of 10 opens /play/video with videoId, 20 opens /courseplayer/play with courseId
     * and type 1, and 30 opens /goods/detial with goodsId. dynamicId always supplies the id, and
     * any other bizType does nothing.
     */
    private fun itemClick(item : HomeDynamicModel) {
        when (item.bizType) {
            10 ->{
                ARouter.getInstance().build("/play/video")
                    .withInt("videoId", item.dynamicId).navigation()
            }
            20 ->{
                ARouter.getInstance().build("/courseplayer/play")
                    .withInt("courseId", item.dynamicId)
                    .withInt("type", 1).navigation()
            }
            30 ->{
                ARouter.getInstance().build("/goods/detial")
                    .withInt("goodsId", item.dynamicId)
                    .navigation()
            }
        }
    }
}

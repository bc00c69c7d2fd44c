/*
 * Binds each product review to a row with its content, user name, creation date, avatar and a star
 * rating that cannot be changed. Below these sits a horizontal strip that lists the review's
 * videos before its pictures. Each bind puts a new EvaluationImageAdapter in that strip. Tapping a
 * picture opens the preview popup stored in mPicPreviewPop, which all rows share. The popup index
 * is shifted back by the video count so that it points into picUrls alone.
 */
package cn.zenrito.mall.commod.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mall.R
import cn.zenrito.mall.commod.presenter.model.GoodsCommentListModel
import cn.zenrito.mall.commod.presenter.model.MediaListModel
import cn.zenrito.views.popwindow.PicPreviewPop
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class ProductReviewAdapter(context: Context) : BaseAdapter<GoodsCommentListModel.DataBean, BaseViewHolder>(context) {

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_product_review
    }

    /**
     * Built on the first picture tap and kept for the adapter's lifetime. Taps that arrive while
     * it is visible are dropped.
     */
    private var mPicPreviewPop: PicPreviewPop? = null


    override fun onBindItem(holder: BaseViewHolder, item: GoodsCommentListModel.DataBean, positon: Int) {
        holder.setText(R.id.tv_evaluation_value, item.content)
        holder.setText(R.id.tv_user_name, item.userName)
        holder.setText(R.id.tv_creat_date, item.creationDate)
        holder.setImageUrl(R.id.imv_evaluation_head, item.userAvatarUrl, R.mipmap.ic_launcher)
        holder.getView<MaterialRatingBar>(R.id.rb_more_comment_packaging)?.apply {
            // Clearing the listener before assigning the score keeps a listener from an earlier
            // bind of this recycled row from firing and writing back that earlier review's score.
            this.onRatingChangeListener = null
            this.rating = item.score
            // Keep the rating read-only by restoring the item's score on every change
            this.onRatingChangeListener = MaterialRatingBar.OnRatingChangeListener { ratingBar, rating ->
                this.rating = item.score
            }
        }
        // The combined list tags videos as type 1 and pictures as type 2, with videos first. Two
        // videos and two pictures give [video, video, pic0, pic1].
        val list: ArrayList<MediaListModel.Media> = ArrayList<MediaListModel.Media>()
        if (!item.videoUrls.isNullOrEmpty()) {
            item.videoUrls.forEach {
                val vedio = MediaListModel.Media()
                vedio.mediaUrls = it
                vedio.mediaType = 1
                list@list.add(vedio)
            }
        }
        if (!item.picUrls.isNullOrEmpty()) {
            item.picUrls.forEach {
                val pic = MediaListModel.Media()
                pic.mediaUrls = it
                pic.mediaType = 2
                list@list.add(pic)
            }
        }
        // Without any media, the strip gets no adapter, and only its visibility is updated.
        if (!list.isNullOrEmpty()) {
            val rvEvaluation = holder.getView<RecyclerView>(R.id.rv_evaluation_pics)
            rvEvaluation?.let {
                // The strip gets its own layout manager and adapter each time, so stale media from
                // a recycled row cannot remain.
                val layoutM = LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false)
                rvEvaluation.layoutManager = layoutM
                val picAdapter = EvaluationImageAdapter(this.mContext)
                rvEvaluation.adapter = picAdapter
                picAdapter.setNewList(list)
                picAdapter.setItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                        if (clickControl(view)) {
                            val media = picAdapter.getMListItem(position)
                            // Only picture cells open the preview. With 2 videos and 2 pictures,
                            // strip position 3 maps to picUrls index 3 - 2 = 1.
                            if (media.mediaType != 1) {
                                picPreviewPopup(item.picUrls, position - item.videoUrls.size)
                            }
                        }
                    }
                })
            }
        }
        // The strip's visibility depends on whether this review produced any media entries.
        holder.setGone(R.id.rv_evaluation_pics, list.isNullOrEmpty().not())
    }

    /**
     * Reuses the one popup for every row. Nothing happens while it is already on screen. Otherwise
     * it receives the new picture list and start index, has its center-aligned, unblurred
     * background applied and is shown.
     */
    fun picPreviewPopup(pics: List<String>, index: Int) {
        if (mPicPreviewPop == null) {
            mPicPreviewPop = PicPreviewPop(this.mContext)
            mPicPreviewPop?.setPopupGravity(Gravity.CENTER)
        } else {
            if (mPicPreviewPop!!.isShowing) {
                return
            }
        }
        mPicPreviewPop?.setNewList(pics, index)
        mPicPreviewPop?.apply {
            setAlignBackground(true)
                    ?.setAlignBackgroundGravity(Gravity.CENTER)
                    ?.setBlurBackgroundEnable(false)
                    ?.showPopupWindow()

        }
    }
}

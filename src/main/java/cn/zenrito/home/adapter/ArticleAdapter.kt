/*
 * Binds article items into list rows. It fills the avatar, author, title, read and like counts and
 * date, and sets the like icon from item.isLike. The like container is registered through
 * addOnClickListener so taps on it can be handled outside the adapter.
 */
package cn.zenrito.home.adapter

import android.content.Context

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.home.R
import cn.zenrito.home.model.HomeDataModel

class ArticleAdapter(context: Context) : BaseAdapter<HomeDataModel.ArticlePopular, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_home_article_popular_science
    }

    override fun onBindItem(holder: BaseViewHolder, item: HomeDataModel.ArticlePopular, positon: Int) {
        item.previewUrl?.let {
            holder.setImageUrl(R.id.iv_url, it, R.drawable.ic_doctor_def_head)
        }
        item.userName?.let {
            holder.setText(R.id.tv_name, it)
        }
        item.name?.let {
            holder.setText(R.id.tv_content, it)
        }
        // Counts of 10000 or more show whole ten-thousands by integer division, so 25300 shows
        // 阅读2万+ and 9999 shows 阅读9999.
        if (item.visitCount >= 10000) {
            holder.setText(R.id.tv_read_count, "阅读" + item.visitCount / 10000 + "万+")
        } else {
            holder.setText(R.id.tv_read_count, "阅读" + item.visitCount)
        }
        // Same rule as the read count but with no prefix: 12000 gives 1万+.
        if (item.likeCount >= 10000) {
            holder.setText(R.id.tv_like_count, (item.likeCount / 10000).toString() + "万+")
        } else {
            holder.setText(R.id.tv_like_count, item.likeCount.toString() + "")
        }
        // Only the text before the first space is shown, so "a b" shows "a". A string with no
        // space is shown whole, because split always returns at least one element and index 0
        // exists.
        item.creationDate?.let {
            try {
                if (it.isNotEmpty()) {
                    val creationArray = it.split(" ")
                    holder.setText(R.id.tv_time, creationArray[0])
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        holder.setImageResource(R.id.iv_like, if (item.isLike) R.drawable.ic_like_select else R.drawable.ic_like_normal)
        holder.addOnClickListener(R.id.ll_like)
    }
}

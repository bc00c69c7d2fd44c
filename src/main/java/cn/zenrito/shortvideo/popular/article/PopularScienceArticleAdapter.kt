/*
 * Binds each PopularArticleModel into a row of the article list: avatar, author, text, shortened
 * read and like counts, the date part of the creation time, and a like icon that reflects isLike.
 * Null text fields are skipped, so the row keeps whatever a recycled view last showed there. The
 * like area is registered as a child click target, which lets the hosting fragment handle like
 * taps.
 */
package cn.zenrito.shortvideo.popular.article

import android.content.Context

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.shortvideo.R
import cn.zenrito.shortvideo.popular.model.PopularArticleModel

/**
 *
 * 科普圈-文章
 */
class PopularScienceArticleAdapter(context: Context) :
    BaseAdapter<PopularArticleModel, BaseViewHolder>(context) {

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_article_popular_science
    }

    override fun onBindItem(holder: BaseViewHolder, item: PopularArticleModel, positon: Int) {
        // 头像
        item.previewUrl?.let {
            holder.setImageUrl(
                R.id.iv_url, it,
                R.drawable.ic_doctor_def_head
            )
        }
        // 名字
        item.userName?.let { holder.setText(R.id.tv_name, it) }
        // 描述
        item.name?.let { holder.setText(R.id.tv_content, it) }
        // 阅读
        if (item.visitCount >= 10000) {
            // Counts of 10000 or more are shown in units of ten thousand, truncated by integer
            // division: 25300 becomes 2 followed by the 万+ suffix, while 9999 is shown as is.
            val count: Int = item.visitCount / 10000
            holder.setText(
                R.id.tv_read_count,
                "阅读${count}万+"
            )
        } else {
            holder.setText(
                R.id.tv_read_count,
                "阅读${item.visitCount}"
            )
        }
        // 点赞
        if (item.likeCount >= 10000) {
            // The like count uses the same rule as the read count, without the read prefix.
            val likeCount: Int = item.likeCount / 10000
            holder.setText(R.id.tv_like_count, "${likeCount}万+")
        } else {
            holder.setText(R.id.tv_like_count, item.likeCount.toString())
        }
        // 时间
        item.creationDate?.let {
            try {
                if (it.isNotEmpty()) {
                    // Keeps only the text before the first space, so a value of the form "<date>
                    // <time>" shows just its date part, and a value with no space is shown whole.
                    val timeStr: List<String> = it.split(" ")
                    holder.setText(R.id.tv_time, timeStr[0])
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        // 点赞
        holder.addOnClickListener(R.id.ll_like)
        holder.setImageResource(
            R.id.iv_like,
            if (item.isLike) R.drawable.ic_like_select else R.drawable.ic_like_normal
        )
    }
}

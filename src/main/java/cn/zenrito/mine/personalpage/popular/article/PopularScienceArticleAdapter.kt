package cn.zenrito.mine.personalpage.popular.article

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R
import cn.zenrito.mine.personalpage.popular.model.PopularArticleModel

/**
 * Binds one PopularArticleModel per row, using a single layout for every view type.
 */
class PopularScienceArticleAdapter(context: Context) :
    BaseAdapter<PopularArticleModel, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_mine_article_popular_science
    }

    override fun onBindItem(holder: BaseViewHolder, item: PopularArticleModel, positon: Int) {
        //头像
        // A null previewUrl still goes through Glide, which cancels the recycled row's pending
        // load and shows the default head drawable.
        holder.setImageUrl(R.id.iv_url, item.previewUrl, R.drawable.ic_doctor_def_head)
        //name
        holder.setText(R.id.tv_name, item.userName ?: "")
        //文章标题
        holder.setText(R.id.tv_content, item.name ?: "")
        //阅读量
        if (item.visitCount >= 10000) {
            // Counts of 10000 or more are shown in 万 and truncated by integer division, e.g. 15300
            // shows "阅读1万+".
            holder.setText(R.id.tv_read_count, "阅读${item.visitCount / 10000}万+")
        } else {
            holder.setText(R.id.tv_read_count, "阅读${item.visitCount}")
        }
        //点赞量
        if (item.likeCount >= 10000) {
            // Likes follow the same rule, e.g. 25000 shows "2万+".
            holder.setText(R.id.tv_like_count, "${item.likeCount / 10000}万+")
        } else {
            holder.setText(R.id.tv_like_count, "${item.likeCount}")
        }
        //时间
        // Cleared first, so a recycled row does not keep the previous item's date.
        holder.setText(R.id.tv_time, "")
        try {
            item.creationDate?.let {
                if (it.isNotEmpty()){
                    // Only the part before the first space is shown, so "yyyy-MM-dd HH:mm:ss"
                    // keeps just the date.
                    val split = it.split(" ")
                    holder.setText(R.id.tv_time, split[0])
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Taps on the like area go to the child-click listener instead of the row click.
        holder.addOnClickListener(R.id.ll_like)
        holder.setImageResource(R.id.iv_like,
            if(item.isLike) R.drawable.ic_like_select else R.drawable.ic_like_normal)
    }
}

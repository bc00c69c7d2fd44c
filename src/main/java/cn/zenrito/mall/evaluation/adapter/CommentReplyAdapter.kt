/*
 * Adapter for reply rows given as strings. Every view type inflates the same item_comment_reply
 * layout.
 */
package cn.zenrito.mall.evaluation.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mall.R

/**
 * @Description：留言
 */
class CommentReplyAdapter(context: Context) : BaseAdapter<String, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_comment_reply
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
    }


}

/*
 * Item holder that only wraps its view in the base holder and ignores the context argument.
 */
package cn.zenrito.live.detial.adapter.holder

import android.content.Context
import android.view.View

import cn.zenrito.views.recycleview.holder.RecyclerItemBaseHolder

class LiveEmptyItemHolder(context: Context?, itemView: View) : RecyclerItemBaseHolder(itemView) {

}

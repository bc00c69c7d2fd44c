/*
 * Gives a RecyclerView view holder a nullable slot for its adapter, which can be set through the
 * property or the one-argument overload.
 */
package cn.zenrito.views.recycleview.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView条目的基础holder
 */
open class RecyclerItemBaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * recyclerView的baseadapter
     */
    var recyclerBaseAdapter: RecyclerView.Adapter<*>? = null

    /**
     * Returns the stored adapter, which is null until something assigns it.
     */
    fun setRecyclerBaseAdapter1(): RecyclerView.Adapter<*>? {
        return recyclerBaseAdapter
    }

    fun setRecyclerBaseAdapter1(recyclerBaseAdapter: RecyclerView.Adapter<*>) {
        this.recyclerBaseAdapter = recyclerBaseAdapter
    }

}

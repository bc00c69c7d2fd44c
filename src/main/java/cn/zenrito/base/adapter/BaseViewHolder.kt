/*
 * Finds the child views of one row by id and sets their content through setters that return the
 * holder, so calls can be chained. BaseAdapter creates each holder and calls setAdapter, which
 * lets addOnClickListener send child clicks to that adapter's OnItemChildClickListener. getView
 * looks up each id once with findViewById and then returns the cached view.
 */
package cn.zenrito.base.adapter

import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * The row holder of BaseAdapter: finds views once and sets their content. setGone(id, true) shows
 * the view and false hides it (GONE); setVisible uses INVISIBLE instead.
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Views by id, filled on the first getView of each id.
     */
    private val views = SparseArray<View>()
    private var adapter: BaseAdapter<*, *>? = null

    fun setAdapter(adapter: BaseAdapter<*, *>) {
        this.adapter = adapter
    }

    /**
     * The cast is unchecked: asking for a type the view does not have fails with
     * ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T {
        var view = views.get(id)
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        return view as T
    }

    fun setText(id: Int, text: CharSequence?): BaseViewHolder {
        getView<TextView>(id).text = text
        return this
    }

    /** Shows the number itself (counts), not a string resource. */
    fun setText(id: Int, number: Int): BaseViewHolder = setText(id, number.toString())

    fun setTextColor(id: Int, color: Int): BaseViewHolder {
        getView<TextView>(id).setTextColor(color)
        return this
    }

    /**
     * size is in sp, e.g. 14f means 14sp.
     */
    fun setTextSize(id: Int, size: Float): BaseViewHolder {
        getView<TextView>(id).setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        return this
    }

    fun setGone(id: Int, visible: Boolean): BaseViewHolder {
        getView<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun setVisible(id: Int, visible: Boolean): BaseViewHolder {
        getView<View>(id).visibility = if (visible) View.VISIBLE else View.INVISIBLE
        return this
    }

    fun setImageResource(id: Int, resId: Int): BaseViewHolder {
        getView<ImageView>(id).setImageResource(resId)
        return this
    }

    fun setImageUrl(id: Int, url: String?, imgDef: Int): BaseViewHolder {
        val view = getView<ImageView>(id)
        // imgDef shows while the image loads and again if the load fails.
        Glide.with(view).load(url).placeholder(imgDef).error(imgDef).into(view)
        return this
    }

    fun setBackgroundRes(id: Int, resId: Int): BaseViewHolder {
        getView<View>(id).setBackgroundResource(resId)
        return this
    }

    fun setBackgroundColor(id: Int, color: Int): BaseViewHolder {
        getView<View>(id).setBackgroundColor(color)
        return this
    }

    /**
     * The view must implement Checkable, or the cast throws ClassCastException.
     */
    fun setChecked(id: Int, checked: Boolean): BaseViewHolder {
        (getView<View>(id) as Checkable).isChecked = checked
        return this
    }

    /** A click on this child goes to the adapter's OnItemChildClickListener. */
    fun addOnClickListener(id: Int): BaseViewHolder {
        // Each call replaces the view's click listener.
        getView<View>(id).setOnClickListener { onChildClick(it) }
        return this
    }

    /**
     * Open so that CeilingViewHolder can send the click to its own adapter instead.
     */
    protected open fun onChildClick(view: View) {
        // The position is read when the click happens; nothing is sent before setAdapter, or while
        // the row has no position.
        val position = bindingAdapterPosition
        val adapter = adapter ?: return
        if (adapter.onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
            adapter.onItemChildClickListener.onItemChildClick(adapter, view, position)
        }
    }
}

/*
 * Base RecyclerView adapter for lists in which a subclass marks some positions, through
 * isCeilingPosition, as headers that should float. The adapter owns a mutable list of items. Every
 * mutator changes that list and then calls notifyDataSetChanged, so all visible rows are bound
 * again. Subclasses supply a layout id for each view type and the binding code. onCreateViewHolder
 * inflates the layout, builds the holder and gives it a reference to this adapter. Several
 * listener kinds are stored and exposed through getters, but only the item click and long-click
 * listeners are attached here, in onBindViewHolder.
 */
package cn.zenrito.viewlib.recycleview.ceiling

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.zenrito.base.adapter.CeilingViewHolder
import cn.zenrito.tools.ClickControl

import java.util.ArrayList

abstract class CeilingHeaderAdapter<E, VH : CeilingViewHolder>(
    protected var mContext: Context?
) : RecyclerView.Adapter<VH>() {
    /**
     * The adapter's own list. Callers' lists are copied into it, so later changes to a caller's
     * list do not appear until refresh or addAll is called again.
     */
    protected var mList: MutableList<E> = ArrayList()
    protected var mOnItemClickListener: OnItemClickListener? = null
    protected var mOnItemLongClickListener: OnItemLongClickListener? = null
    protected var mOnItemChildClickListener: OnItemChildClickListener? = null
    protected var mOnItemChildLongClickListener: OnItemChildLongClickListener? = null
    protected var mOnItemChildFocusChangeListener: OnItemChildFocusChangeListener? =
        null
    protected var mOnTextChangedListener: OnTextChangedListener? = null
    var clickControl: ClickControl? = null

    /**
     * Returns the live backing list rather than a copy.
     */
    fun getListData(): List<E> {
        return mList
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val view = LayoutInflater.from(
            mContext
        ).inflate(onBindLayout(viewType), parent, false)
        // The holder gets the adapter before it is returned, so it is set before the first bind.
        val vh: VH = onCreateHolder(view)
        vh.setAdapter(this)
        return vh
    }

    protected open fun onCreateHolder(view: View): VH {
        // The cast is unchecked, so unless a subclass overrides this the created holder is a
        // plain CeilingViewHolder whatever VH is.
        return CeilingViewHolder(view) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = mList[position]
        // The listener captures the position at bind time, which stays correct because every
        // mutator rebinds all rows. When no listener is set, nothing is assigned, so a recycled
        // view keeps any listener it already had. A listener set after binding only takes effect
        // on later binds.
        mOnItemClickListener?.apply {
            holder.itemView.setOnClickListener(View.OnClickListener { v ->
                onItemClick(
                    this@CeilingHeaderAdapter,
                    v,
                    position
                )
            })
        }
        mOnItemLongClickListener?.apply {
            holder.itemView.setOnLongClickListener(View.OnLongClickListener { v ->
                onItemLongClick(
                    this@CeilingHeaderAdapter,
                    v,
                    position
                )
            })
        }
        onBindItem(holder, item, position)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * 是否需要悬浮
     *
     * @param position
     * @return
     */
    public abstract fun isCeilingPosition(position: Int): Boolean

    /**
     * Returns the default 0 for every position, so onBindLayout always receives the same view type
     * unless a subclass overrides this.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    protected abstract fun onBindLayout(viewType: Int): Int
    protected abstract fun onBindItem(
        holder: VH,
        item: E,
        position: Int
    )

    fun getMListItem(position: Int): E {
        return mList[position]
    }

    /**
     * Replaces the whole content. An empty list simply clears the adapter, and the view is still
     * notified.
     */
    fun refresh(list: List<E>) {
        mList.clear()
        if (list.isNotEmpty()) {
            mList.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setNewList(list: List<E>) {
        refresh(list)
    }

    /**
     * An empty list changes nothing and triggers no refresh.
     */
    fun addAll(list: List<E>) {
        if (list.isNotEmpty()) {
            mList.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * An index outside the list throws IndexOutOfBoundsException before any notification.
     */
    fun remove(positon: Int) {
        mList.removeAt(positon)
        notifyDataSetChanged()
    }

    /**
     * Removes only the first equal element. If the element is absent, the list is unchanged, but
     * the view is still notified.
     */
    fun remove(e: E) {
        mList.remove(e)
        notifyDataSetChanged()
    }

    fun addIndex(index: Int, e: E) {
        mList.add(index,e)
        notifyDataSetChanged()
    }

    fun add(e: E) {
        mList.add(e)
        notifyDataSetChanged()
    }

    fun addLast(e: E) {
        add(e)
    }

    /**
     * Replaces the element at the given position, keeping the list's size the same.
     */
    fun switch_(positon: Int, e: E) {
        mList.set(positon, e)
        notifyDataSetChanged()
    }

    fun addFirst(e: E) {
        mList.add(0, e)
        notifyDataSetChanged()
    }

    /**
     * The item argument only fixes the result type. The element at position is cast to it without
     * a check.
     */
    fun <ITEM> getPosition(
        position: Int,
        item: ITEM
    ): ITEM {
        return mList[position] as ITEM
    }

    fun clear() {
        mList.clear()
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: OnItemClickListener) {
        mOnItemClickListener = itemClickListener
    }

    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener
    }

    fun setOnItemChildClickListener(
        onItemChildClickListener: OnItemChildClickListener
    ) {
        mOnItemChildClickListener = onItemChildClickListener
    }

    fun setOnItemChildLongClickListener(
        onItemChildLongClickListener: OnItemChildLongClickListener
    ) {
        mOnItemChildLongClickListener = onItemChildLongClickListener
    }

    fun setOnItemChildFocusChangeListener(
        onItemChildFocusChangeListener: OnItemChildFocusChangeListener
    ) {
        mOnItemChildFocusChangeListener = onItemChildFocusChangeListener
    }

    /**
     * 点击 ItemChild 处理方式
     */
    interface OnItemChildClickListener {
        fun onItemChildClick(
            adapter: CeilingHeaderAdapter<*, *>,
            view: View,
            position: Int
        )
    }

    interface OnItemChildLongClickListener {
        fun onItemChildLongClick(
            adapter: CeilingHeaderAdapter<*, *>,
            view: View,
            position: Int
        ): Boolean
    }

    /**
     * ItemChild 处理 Focus 事件
     */
    interface OnItemChildFocusChangeListener {
        fun onItemChildFocusChange(
            adapter: CeilingHeaderAdapter<*, *>,
            view: View,
            position: Int
        )
    }

    interface OnItemClickListener {
        fun onItemClick(
            adapter: CeilingHeaderAdapter<*, *>,
            view: View,
            position: Int
        )
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(
            adapter: CeilingHeaderAdapter<*, *>,
            view: View,
            position: Int
        ): Boolean
    }

    /**
     * EditText编辑事件
     */
    interface OnTextChangedListener {
        fun onTextChangedListener(value: String)
    }

    fun getOnItemChildClickListener(): OnItemChildClickListener? {
        return mOnItemChildClickListener
    }

    fun getOnItemChildLongClickListener(): OnItemChildLongClickListener? {
        return mOnItemChildLongClickListener
    }

    fun getOnItemClickListener(): OnItemClickListener? {
        return mOnItemClickListener
    }

    fun getOnItemLongClickListener(): OnItemLongClickListener? {
        return mOnItemLongClickListener
    }

    fun getOnItemChildFocusChangeListener(): OnItemChildFocusChangeListener? {
        return mOnItemChildFocusChangeListener
    }

    fun getOnOnTextChangedListener(): OnTextChangedListener? {
        return mOnTextChangedListener
    }

    /**
     * Creates a single ClickControl on the first call and reuses it, returning the result of its
     * clickControl(1).
     */
    fun clickControl(): Boolean {
        if (clickControl == null) {
            clickControl = ClickControl()
        }
        return clickControl!!.clickControl(1)
    }

    companion object {
        /**
         * Equals 0, the value that getItemViewType returns for every position.
         */
        val VIEW_TYPE_ITEM_TIME = 0

    }
}

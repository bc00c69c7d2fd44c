/*
 * Keeps the items of a RecyclerView list in mList and leaves layout and binding to subclasses,
 * through onBindLayout and onBindItem. onCreateViewHolder inflates the layout for the view type
 * and gives the holder a back-reference to this adapter, which BaseViewHolder uses to reach
 * onItemChildClickListener. onBindViewHolder wires the row click and then calls onBindItem. Every
 * list change here is reported as a full data-set change.
 */
package cn.zenrito.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.zenrito.tools.ClickControl;

/**
 * The list adapter of the app: subclasses give the layout of a view type and bind one item; the
 * adapter holds the items and delivers item clicks and, for views registered with
 * BaseViewHolder.addOnClickListener, child clicks.
 */
public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    /**
     * The adapter owns this list and never replaces it; getListData returns the list itself, so a
     * caller that changes it must send the notify itself.
     */
    protected final List<T> mList = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    /**
     * Created on first use by clickControl.
     */
    private ClickControl clickControl;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    protected abstract int onBindLayout(int viewType);

    protected abstract void onBindItem(VH holder, T item, int positon);

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent supplies layout params only; the view is not attached, because RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(onBindLayout(viewType), parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.setAdapter(this);
        return (VH) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        // The listener is set on every bind and reads the position when the click happens, so a
        // row moved after binding reports its current index. A row at NO_POSITION is ignored, and
        // so is a click when no listener is set.
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getBindingAdapterPosition();
            if (itemClickListener != null && current != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(this, v, current);
            }
        });
        // position is the index at bind time, which is valid for mList here.
        onBindItem(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public Context getMContext() {
        return mContext;
    }

    public List<T> getListData() {
        return mList;
    }

    public T getMListItem(int position) {
        // An index out of range throws IndexOutOfBoundsException.
        return mList.get(position);
    }

    /** Replaces the items with a copy of list. */
    public void setNewList(List<? extends T> list) {
        mList.clear();
        // A null list just clears the items; because the items are copied, later changes to the
        // caller's list do not reach the adapter.
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<? extends T> list) {
        // A null or empty list changes nothing and sends no notify.
        if (list != null && !list.isEmpty()) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void add(T item) {
        mList.add(item);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // Removes by index; an index out of range throws IndexOutOfBoundsException before any
        // notify.
        mList.remove(position);
        notifyDataSetChanged();
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    /** False for a repeated tap on the same view within the click interval, or for no view. */
    public boolean clickControl(View key) {
        return key != null && clickControl(key.getId());
    }

    /**
     * A null key returns false; any other key goes to the one shared ClickControl, so taps are
     * tracked by view id.
     */
    public boolean clickControl(Integer key) {
        if (key == null) {
            return false;
        }
        if (clickControl == null) {
            clickControl = new ClickControl();
        }
        return clickControl.clickControl(key);
    }

    public interface OnItemClickListener {
        void onItemClick(BaseAdapter<?, ?> adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseAdapter<?, ?> adapter, View view, int position);
    }
}

/*
 * Gives RecyclerView lists a base adapter that inflates one layout for every row and hands each
 * row's data to a subclass's convert. onCreateViewHolder wires the row click once per holder, and
 * ItemHolder.addOnClickListener wires clicks on child views. Both look up the holder's current
 * adapter position only when a tap happens, and drop taps that land on NO_POSITION. The listeners
 * live on the adapter and are also read at tap time, so they can be set before or after rows are
 * bound.
 */
package com.makeramen.statistics;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Small RecyclerView adapter base: one item layout, a data list, item and child click listeners.
 * Stands where the app used BaseRecyclerViewAdapterHelper's BaseQuickAdapter.
 */
public abstract class ItemAdapter<T> extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {
    public int layoutResId;
    public List<T> data;
    public OnItemClickListener onItemClickListener;
    public OnItemChildClickListener onItemChildClickListener;

    public ItemAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty ArrayList so getItemCount and onBindViewHolder never touch
        // null. A given list is kept as the same reference, so outside edits to it reach the rows
        // only after a notify call.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public ItemAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Fills one item view from its data. */
    public abstract void convert(ItemHolder holder, T item);

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        // Returns null instead of throwing for a position out of range, such as -1 or data.size().
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        // Redraws every row, since the new list may differ in both size and order.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        final ItemHolder holder = new ItemHolder(view, this);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read on each tap rather than when the holder is created, because
                // a recycled holder moves between positions.
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(ItemAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Unlike getItem, this does no bounds check; it relies on RecyclerView passing only
        // positions below getItemCount.
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ItemAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(ItemAdapter adapter, View view, int position);
    }

    /** View holder with cached child lookups; addOnClickListener reports a child's taps. */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final SparseArray<View> views = new SparseArray<>();
        public final ItemAdapter adapter;

        public ItemHolder(View itemView, ItemAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(@IdRes int viewId) {
            // Each id is searched with findViewById once per holder and then served from the
            // SparseArray, which matters because convert runs on every bind.
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (V) view;
        }

        public ItemHolder setText(@IdRes int viewId, CharSequence text) {
            TextView view = getView(viewId);
            view.setText(text);
            return this;
        }

        public ItemHolder addOnClickListener(@IdRes int viewId) {
            // Calling this on every bind replaces the child's earlier listener instead of adding a
            // second one.
            getView(viewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (adapter.onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                        adapter.onItemChildClickListener.onItemChildClick(adapter, v, position);
                    }
                }
            });
            return this;
        }
    }
}

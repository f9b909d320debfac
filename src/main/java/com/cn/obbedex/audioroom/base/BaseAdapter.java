package com.cn.obbedex.audioroom.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T for the room screens (seats, public messages). Subclasses
 * create and bind the holders; this class keeps the list, and passes clicks and long clicks on a
 * row to the listeners with the row's item and position.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected LayoutInflater layoutInflater;
    private final ArrayList<T> dataList;
    private ItemClickListener<T> itemClickListener;
    private ItemLongClickListener<T> itemLongClickListener;

    public interface ItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    public interface ItemLongClickListener<T> {
        /**
         * @return true when the long click was handled
         */
        boolean onItemLongClick(T item, int position);
    }

    /**
     * @param dataList the list shown; null starts with an empty one
     */
    public BaseAdapter(ArrayList<T> dataList, Context context) {
        this.dataList = dataList != null ? dataList : new ArrayList<T>();
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    protected abstract RecyclerView.ViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindBaseViewHolder(RecyclerView.ViewHolder holder, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateBaseViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(getItem(pos), pos);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (itemLongClickListener != null && pos != RecyclerView.NO_POSITION) {
                    return itemLongClickListener.onItemLongClick(getItem(pos), pos);
                }
                return false;
            }
        });
        onBindBaseViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * @return the item at position, or null when position is outside the list
     */
    public T getItem(int position) {
        if (position < 0 || position >= dataList.size()) {
            return null;
        }
        return dataList.get(position);
    }

    public ArrayList<T> getDataList() {
        return dataList;
    }

    /**
     * Replaces the whole list.
     */
    public void setItems(ArrayList<T> items) {
        if (items != dataList) {
            dataList.clear();
            if (items != null) {
                dataList.addAll(items);
            }
        }
        notifyDataSetChanged();
    }

    public void appendItem(T item) {
        dataList.add(item);
        notifyItemInserted(dataList.size() - 1);
    }

    public void appendItems(ArrayList<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = dataList.size();
        dataList.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Puts item at position and redraws that row; a position outside the list is ignored.
     */
    public void updateItem(int position, T item) {
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        dataList.set(position, item);
        notifyItemChanged(position);
    }

    public void setItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener<T> itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}

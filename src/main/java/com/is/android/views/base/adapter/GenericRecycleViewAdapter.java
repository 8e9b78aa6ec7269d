package com.is.android.views.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Recycler adapter over a list of items: each item's view comes from [getLayoutItem] and its
 * holder from [getHolderView]; [getEmptyListMessage] is the text shown when there is none.
 */
public abstract class GenericRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    protected List<T> data;

    public GenericRecycleViewAdapter(List<T> data) {
        this.data = data;
    }

    protected abstract RecyclerView.ViewHolder getHolderView(View vRow);

    protected abstract int getLayoutItem(int position);

    public abstract int getEmptyListMessage();

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutItem(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getHolderView(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}

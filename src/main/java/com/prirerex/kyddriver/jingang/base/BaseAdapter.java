/*
 * Generic RecyclerView adapter. Subclasses give one row layout and bind each position, and this
 * class inflates the rows, counts them and holds the data list.
 */
package com.prirerex.kyddriver.jingang.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over one row layout; setDataList keeps the list it is given. */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    /**
     * Starts empty, so getItemCount is 0 until setDataList supplies a list.
     */
    protected List<T> mDataList = new ArrayList<>();

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(ViewHolder holder, int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * The given list is kept, not copied, so later changes to the caller's list show in the rows
     * once someone calls notify. A null list would make getItemCount throw.
     */
    public void setDataList(List<T> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mDataList.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one are rebound so the positions captured in their listeners
        // shift down. For example, removing position 1 of 5 leaves 4 rows and rebinds positions 1
        // to 3.
        notifyItemRangeChanged(position, mDataList.size() - position);
    }
}

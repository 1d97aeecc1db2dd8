/*
 * Wraps one RecyclerView row and caches each child view by id. getView searches the row with
 * findViewById only the first time an id is asked for. Later calls for that id are answered from
 * the SparseArray.
 */
package com.prirerex.kyddriver.jingang.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/** A row of BaseAdapter, with its views looked up once. */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }
}

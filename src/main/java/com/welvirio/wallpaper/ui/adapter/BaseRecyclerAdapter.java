/*
 * Base adapter for single-layout lists: it holds the context and the data list, counts rows, and
 * leaves view creation and binding to subclasses through one shared holder type.
 */
package com.welvirio.wallpaper.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {

    public Context context;
    public List<T> items;

    public List<T> getItems() {
        return items;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Keeps only the row's root view, so subclasses look up child views by id each time they bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }
    }


    @Override
    public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position);


    @Override
    public int getItemCount() {
        // A null list shows as an empty list with no rows.
        return items == null ? 0 : items.size();
    }
}

/*
 * Generic RecyclerView adapter base that keeps each row's data in a public list for subclasses to
 * read by position.
 */
package com.welvirio.wallpaper.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.common.core.ui.listener.SelectStateListener;

import java.util.ArrayList;

public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public ArrayList<T> items;

    public void setOnSelectStateListener(SelectStateListener<T> mListener) {
    }

}

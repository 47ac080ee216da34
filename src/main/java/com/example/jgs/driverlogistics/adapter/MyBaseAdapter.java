/*
 * Keeps an adapter's rows in its own list and calls notifyDataSetChanged after every change so the
 * attached list view redraws.
 */
package com.example.jgs.driverlogistics.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the rows and the inflater; subclasses bind the rows.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {
    protected Activity context;
    protected LayoutInflater inflater;
    private final List<T> items = new ArrayList<>();

    public MyBaseAdapter(Activity context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<T> list) {
        // Clearing first makes this a replacement. The elements are copied into the adapter's own
        // list, so later changes to the caller's list are not seen.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addItems(List<T> list, boolean atFront) {
        // With atFront set, the new rows go before the old ones: rows [a, b] plus [c, d] become
        // [c, d, a, b].
        items.addAll(atFront ? 0 : items.size(), list);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes when rows are inserted at the front.
        return position;
    }
}

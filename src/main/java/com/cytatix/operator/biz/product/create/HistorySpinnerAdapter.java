/*
 * Supplies rows for a spinner-style list from the list given at construction. Each item's text
 * goes into one TextView, and inflated rows are reused through a holder kept in the view tag.
 */
package com.cytatix.operator.biz.product.create;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.paifa.operator.R;

import app.model.Selectable;

import java.util.List;

/**
 * Shows history strings, or the titles of Selectable items. getCount tolerates a null list but
 * getItem and getView do not.
 */
public class HistorySpinnerAdapter<T> extends BaseAdapter {

    private List<T> items;
    private Context context;

    public HistorySpinnerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SpinnerViewHolder holder;
        if (view == null) {
            // Inflated without a parent, so the root's layout params are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_history_spinner, null);
            holder = new SpinnerViewHolder();
            holder.label = view.findViewById(R.id.iv_history);

            // Keeping the holder in the tag lets recycled views skip findViewById.
            view.setTag(holder);
        } else {
            holder = (SpinnerViewHolder) view.getTag();
        }

        T item = items.get(i);
        // Items that are not Selectable are cast to CharSequence, so a list of any other type
        // throws ClassCastException here.
        holder.label.setText(item instanceof Selectable ? ((Selectable) item).getTitle() : (CharSequence) item);
        return view;
    }

    public class SpinnerViewHolder {
        TextView label;
    }
}

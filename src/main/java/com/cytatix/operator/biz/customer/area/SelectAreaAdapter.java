/*
 * Shows items as text rows inflated from item_string_radio, and subclasses supply each row's text
 * through getItemText. A parallel list of Boolean flags, one per item, sets each row's selected
 * state. selectedPosition records the row currently marked, so setSelectItem keeps at most one row
 * marked. setItems replaces the data and resets every flag to false. Row clicks pass the clicked
 * item to the listener but do not change the selection themselves.
 */
package com.cytatix.operator.biz.customer.area;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectAreaAdapter<T> extends RecyclerView.Adapter<SelectAreaAdapter.ItemViewHolder> {

    /**
     * Raw list whose elements are cast to T when bound. selectedStates must match its size, which
     * setItems ensures through resetSelectedStates.
     */
    private List items;
    private int selectedPosition = -1;
    private final List selectedStates = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    abstract String getItemText(T t);

    public interface OnItemClickListener {

        void onItemClick(View view, Object item);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_string_radio_name);
        }

        public void bindText(String text) {
            nameView.setText(text);
        }
    }

    private void dispatchItemClick(int position, View view) {
        if (itemClickListener != null) itemClickListener.onItemClick(view, items.get(position));
    }

    /**
     * Rebuilds one false flag per current item. With null items the flag list stays empty.
     */
    public void resetSelectedStates() {
        selectedStates.clear();
        // all states are cleared, so no position is selected any more
        selectedPosition = -1;
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            selectedStates.add(false);
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bindText(getItemText((T) items.get(position)));
        holder.nameView.setSelected((Boolean) this.selectedStates.get(position));
        // The click reports the item at the position captured here when the row was bound.
        holder.itemView.setOnClickListener(view -> dispatchItemClick(position, view));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_string_radio, parent,
                false);
        return new ItemViewHolder(view);
    }

    public void setItems(List items) {
        this.items = items;
        resetSelectedStates();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    public void setItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    /**
     * Looks the item up with equals through indexOf. A null item, a null list or an item not in
     * the list leaves the selection unchanged.
     */
    public void selectItem(Object item) {
        if (item == null || items == null) {
            return;
        }

        int index = items.indexOf(item);

        if (index == -1) {
            return;
        }

        setSelectItem(index);
    }

    /**
     * Positions past the last index return early; for example, with 5 items, position 5 is
     * ignored. Picking the already selected position does nothing. Otherwise the old flag, if it
     * lies inside the flag list, is cleared and its row refreshed, then the new row is marked and
     * refreshed.
     */
    public void setSelectItem(int position) {
        if (position > getItemCount() - 1) return;

        if (selectedPosition != position) {
            if (this.selectedPosition >= 0 && this.selectedPosition < selectedStates.size()) {
                selectedStates.set(selectedPosition, false);
                notifyItemChanged(selectedPosition);
            }
            this.selectedPosition = position;
            selectedStates.set(this.selectedPosition, true);
            notifyItemChanged(this.selectedPosition);
        }
    }

}

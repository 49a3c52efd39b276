/*
 * Shows PopItem entries as rows with an optional icon and a title, using a layout chosen by the
 * caller or a default menu row layout. setData copies the given list and redraws. A tap on a row
 * passes that row's root view and PopItem to the one registered ItemClickListener.
 */
package com.cytatix.operator.widget.itemListPop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class ItemListPopAdapter extends RecyclerView.Adapter<ItemListPopAdapter.ItemViewHolder> {

  private final int layoutResId;
  /**
   * Filled by setData with a copy; it stays null until then, which gives zero rows.
   */
  private List items;
  private ItemClickListener itemClickListener;

  /**
   * Package-private default used by ItemListPopupWindow; it uses the order-detail menu row layout.
   */
  ItemListPopAdapter() {
    this(R.layout.item_order_detail_menu);
  }

  public ItemListPopAdapter(int layoutResId) {
    this.layoutResId = layoutResId;
  }

  /**
   * Does nothing when no listener is set; the holder's root view is passed on instead of the view
   * argument.
   */
  private void onItemClicked(ItemViewHolder viewHolder, int position, View view) {
    if (this.itemClickListener != null) {
      this.itemClickListener.onItemClick(viewHolder.itemView, (PopItem) items.get(position));
    }
  }

  @Override
  public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
    PopItem popItem = (PopItem) this.items.get(position);

    holder.titleView.setText(popItem.text);
    // An iconRes below 10, such as 0, hides the icon; any other value is loaded as a drawable
    // resource id.
    if (popItem.iconRes < 10) {
      holder.iconView.setVisibility(View.GONE);
    } else {
      holder.iconView.setVisibility(View.VISIBLE);
      holder.iconView.setImageDrawable(
          holder.itemView.getContext().getResources().getDrawable(popItem.iconRes));
    }
    // The click lambda keeps the position from bind time; setData's notifyDataSetChanged rebinds
    // every row, so the stored positions match the new list.
    holder.itemView.setOnClickListener(view -> {
      this.onItemClicked(holder, position, view);
    });
  }

  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View componentView = LayoutInflater.from(parent.getContext())
        .inflate(layoutResId, parent, false);
    return new ItemViewHolder(componentView);
  }

  public void setItemClickListener(ItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  @Override
  public int getItemCount() {
    return (items == null) ? 0 : items.size();
  }

  public void setData(List popItems) {
    // Copies the list, so later changes to the caller's list do not reach the adapter; a null
    // argument throws here.
    items = new ArrayList(popItems);
    notifyDataSetChanged();
  }

  public interface ItemClickListener {

    void onItemClick(View view, PopItem popItem);
  }

  class ItemViewHolder extends RecyclerView.ViewHolder {

    ImageView iconView;

    TextView titleView;

    ItemViewHolder(View itemView) {
      super(itemView);
      iconView = (ImageView) itemView.findViewById(R.id.image);
      // The title id comes from the androidx.media R class, so the row layout must use that id.
      titleView = (TextView) itemView.findViewById(androidx.media.R.id.text);
    }
  }
}

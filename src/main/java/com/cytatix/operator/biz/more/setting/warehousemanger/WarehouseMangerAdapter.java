/*
 * Renders each warehouse as a swipeable row, where the status bits decide which of the start and
 * stop actions show and what subtitle appears. The adapter reads the list it is given by
 * reference, so callers change the rows by editing that list and notifying. The edit, stop and
 * start buttons each pass their own view and the row's adapter position to the inherited
 * onItemClickListener, which tells the actions apart by view id, and then close the swipe menu.
 */
package com.cytatix.operator.biz.more.setting.warehousemanger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

import java.util.List;

public class WarehouseMangerAdapter extends BaseRvAdapter<WarehouseMangerAdapter.StockHolder> {

    private Context context;
    /**
     * Not copied; this is the caller's list.
     */
    private List<Warehouse> warehouses;

    WarehouseMangerAdapter(Context context, List<Warehouse> warehouses) {
        this.context = context;
        this.warehouses = warehouses;
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_of_stock_manger, parent, false);
    }

    @Override
    public void onBindViewHolder(StockHolder holder, int position) {
        holder.bind(context, warehouses.get(position));
    }

    @Override
    protected StockHolder createViewHolder(View itemView, int viewType) {
        return new StockHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return warehouses.size();
    }

    public static class StockHolder extends BaseRvAdapter.BaseViewHolder {
        TextView titleView;
        TextView subtitleView;
        TextView editView;
        TextView stopUseView;
        TextView startUseView;
        /**
         * Views are looked up once per holder in the constructor and reused on every bind.
         */
        SwipeMenuLayout swipeLayout;

        private Context context;

        StockHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.subtitleView = itemView.findViewById(R.id.tv_subtitle);
            this.editView = itemView.findViewById(R.id.tv_edit);
            this.stopUseView = itemView.findViewById(R.id.tv_stop_use);
            this.startUseView = itemView.findViewById(R.id.tv_start_use);
            this.swipeLayout = itemView.findViewById(R.id.swipe_layout);
        }

        private void onEditClick(View view) {
            // The position is read at click time, not stored at bind. The menu closes even when no
            // listener is set.
            if (onItemClickListener != null) onItemClickListener.onItemClick(view, getAdapterPosition());
            swipeLayout.smoothClose();
        }

        private void onStopUseClick(View view) {
            if (onItemClickListener != null) onItemClickListener.onItemClick(view, getAdapterPosition());
            swipeLayout.smoothClose();
        }

        private void onStartUseClick(View view) {
            if (onItemClickListener != null) onItemClickListener.onItemClick(view, getAdapterPosition());
            swipeLayout.smoothClose();
        }

        public void bind(Context context, Warehouse warehouse) {
            this.context = context;

            titleView.setText(warehouse.warehouseName);
            // status flags: 1 offers no start/stop action, 2 = stopped, 4 = stopping at wee hours
            if ((warehouse.warehouseStatus & 1L) != 0) {
                // The checks run in the order 1, 2, 4, so the lowest set bit wins. Status 5 hides
                // both actions, 6 shows the stopped subtitle with start, and 4 shows the wee-hours
                // subtitle with start.
                stopUseView.setVisibility(View.GONE);
                startUseView.setVisibility(View.GONE);
                // INVISIBLE keeps the subtitle's space in the row, which GONE would remove.
                subtitleView.setVisibility(View.INVISIBLE);
            } else if ((warehouse.warehouseStatus & 2L) != 0) {
                stopUseView.setVisibility(View.GONE);
                startUseView.setVisibility(View.VISIBLE);
                subtitleView.setText(R.string.is_stop_used);
                subtitleView.setVisibility(View.VISIBLE);
            } else if ((warehouse.warehouseStatus & 4L) != 0) {
                stopUseView.setVisibility(View.GONE);
                startUseView.setVisibility(View.VISIBLE);
                subtitleView.setText(R.string.is_stop_at_wee_hours);
                subtitleView.setVisibility(View.VISIBLE);
            } else {
                // With none of the three bits set, only the stop action is offered.
                stopUseView.setVisibility(View.VISIBLE);
                startUseView.setVisibility(View.GONE);
                subtitleView.setVisibility(View.INVISIBLE);

            }

            // Set on each bind. The handlers take the position at click time, so a recycled holder
            // serves any row.
            editView.setOnClickListener(this::onEditClick);
            stopUseView.setOnClickListener(this::onStopUseClick);
            startUseView.setOnClickListener(this::onStartUseClick);
        }

        @Override
        public int getContentId() {
            return R.id.rl_root;
        }
    }
}

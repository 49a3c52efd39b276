/*
 * Binds quick orders to swipeable list rows showing time, order number and handler, customer,
 * store, quantity with an optional gift count, amount, remark and a delivery label. Each row
 * holder sends the row, delete and both stock-button clicks to one handler. That handler closes
 * the swipe menu and forwards the clicked view to the adapter's item click listener, which then
 * branches on the view id. Decimal places for amount and quantity are fixed at construction.
 */
package com.cytatix.operator.biz.stockorder.fastOrder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

import java.util.List;

/**
 * 快速开单Adapter
 */
public class FastOrderAdapter extends BaseQuickAdapter<Order, FastOrderAdapter.FastStockAdapterHolder> {

    /**
     * Decimal places passed to NumberFormatUtils.formatDecimal, for the amount and the quantity.
     */
    private int mMoneyScale;
    private int mQtyScale;
    /**
     * Points at this adapter so the inner holder can pass it to the item click listener.
     */
    private FastOrderAdapter adapter;

    FastOrderAdapter(int layoutResId, @Nullable List<Order> data, int mMoneyScale, int mQtyScale) {
        super(layoutResId, data);
        this.mMoneyScale = mMoneyScale;
        this.mQtyScale = mQtyScale;
        this.adapter = this;
    }

    @Override
    protected void convert(@NonNull FastStockAdapterHolder helper, Order item) {
        // The holder does all binding from the order's fields.
        helper.setData(item);
    }

    class FastStockAdapterHolder extends BaseViewHolder {

        TextView tvOrderTime;
        TextView tvOrderNumberAndHandler;
        TextView tvCustomerName;
        TextView tvShop;
        TextView tvTotalQty;
        NumberTextView tvTotalAmount;
        TextView tvRemark;
        TextView tvDel;
        TextView tvFastStock;
        TextView tvOrderType;
        SwipeMenuLayout swipeLayout;
        private Context context;

        FastStockAdapterHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            bindViews(itemView);
            bindClicks(itemView);
            // The paid-stock button's visibility is set once per holder by AuthorityChecker, not
            // each time an order is bound.
            AuthorityChecker.setVisibilityByAuthority(3, 64L, tvFastStock);
        }

        private void bindViews(View itemView) {
            tvOrderTime = itemView.findViewById(R.id.tv_order_time);
            tvOrderNumberAndHandler = itemView.findViewById(R.id.tv_order_number_and_handler);
            tvCustomerName = itemView.findViewById(R.id.tv_customer_name);
            tvShop = itemView.findViewById(R.id.tv_shop);
            tvTotalQty = itemView.findViewById(R.id.tv_total_qty);
            tvTotalAmount = itemView.findViewById(R.id.tv_total_amount);
            tvRemark = itemView.findViewById(R.id.tv_remark);
            tvDel = itemView.findViewById(R.id.tv_del);
            tvFastStock = itemView.findViewById(R.id.tv_fast_stock);
            tvOrderType = itemView.findViewById(R.id.tv_order_type);
            swipeLayout = itemView.findViewById(R.id.swipe_layout);
        }

        private void bindClicks(View itemView) {
            // Row root, delete and both stock buttons share one handler, and the receiver tells
            // them apart by view id.
            itemView.findViewById(R.id.root).setOnClickListener(this::onViewClicked);
            tvDel.setOnClickListener(this::onViewClicked);
            itemView.findViewById(R.id.tv_wait_fast_stock).setOnClickListener(this::onViewClicked);
            tvFastStock.setOnClickListener(this::onViewClicked);
        }

        public Context getContext() {
            return context;
        }

        public void onViewClicked(View view) {
            // Closes the swipe menu first so a revealed delete button does not stay open after any
            // tap. getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
            // removed.
            swipeLayout.smoothClose();
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(adapter, view, getAdapterPosition());
            }
        }

        public void setData(Order item) {
            tvShop.setText(item.storeName);
            tvRemark.setText(item.remark);
            // An empty or null remark hides the line rather than leaving a blank gap.
            tvRemark.setVisibility(TextUtils.isEmpty(item.remark) ? View.GONE : View.VISIBLE);
            tvOrderNumberAndHandler.setText(String.format("%s  %s", item.orderNum, item.followName));
            tvOrderTime.setText(DateUtils.formatTime(item.createTime, "yyyy-MM-dd HH:mm"));
            // With no contact name the customer shows corpName alone. Otherwise both names are
            // joined through the dot2 format.
            tvCustomerName.setText(TextUtils.isEmpty(item.cloudStoreContactName) ? item.corpName : String.format(getContext().getString(R.string.dot2), item.corpName, item.cloudStoreContactName));
            // 显示数量金额
            String text = String.format("%s%s", mContext.getString(R.string.total), NumberFormatUtils.formatDecimal(item.quantity, mQtyScale));
            // The gift quantity is added only when it is nonzero and module 128 is enabled. In
            // every other case the total is wrapped in the bracket format.
            if (item.freeProductQuantity != 0 && DIProvider.getPreferenceHelper().isModule128Enabled()) {
                text = String.format(mContext.getString(R.string.contains_the_gift_format_2), text, NumberFormatUtils.formatDecimal(item.freeProductQuantity, mQtyScale));
            } else {
                text = String.format(mContext.getString(R.string.bracket_format), text);
            }
            tvTotalQty.setText(text);
            tvTotalAmount.setText(NumberFormatUtils.formatDecimal(item.amount, mMoneyScale));

            // Status 2 gets the sent label and colours, and any other value gets the overhang
            // label. The activity checks the same value before asking to confirm delivery.
            if (item.deliveryStatus == 2) {
                tvOrderType.setText(R.string.delivery_sent);
                tvOrderType.setTextColor(ContextCompat.getColor(getContext(), R.color.color_48587A));
                tvOrderType.setBackgroundResource(R.drawable.shape_4af1ff_round_2dp);
            } else {
                tvOrderType.setText(R.string.overhang);
                tvOrderType.setTextColor(ContextCompat.getColor(getContext(), R.color.kpBlue));
                tvOrderType.setBackgroundResource(R.drawable.shape_ffe9d3_round_2dp);
            }
        }
    }
}

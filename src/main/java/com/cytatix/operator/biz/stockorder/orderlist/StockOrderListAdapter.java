/*
 * Binds a list of stock orders into swipeable RecyclerView rows and handles the row's action
 * buttons. The adapter holds the shared display settings: amount visibility, quantity decimals and
 * the search keyword. onBindViewHolder passes these to OrderViewHolder.bindData together with the
 * order at that position. bindData fills every text, colour and visibility from the order's
 * status, flag bits, payment amounts and the user's authority. Button clicks either go to the
 * adapter's item click listener or start a print screen, and then close the swipe menu.
 */
package com.cytatix.operator.biz.stockorder.orderlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

import java.util.Iterator;
import java.util.List;

/**
 * 入库单列表适配器
 */

public class StockOrderListAdapter extends BaseRvAdapter<StockOrderListAdapter.OrderViewHolder> {
    /**
     * Raw list whose elements are cast to StockOrder in onBindViewHolder, so every element must be
     * one. A null list yields zero items.
     */
    private List orders;
    private Context context;
    private int displayMode;
    /**
     * Used only for the total-quantity text shown in place of the supplier when amounts are
     * hidden. It stays 0 until updateQuantityScale is called.
     */
    private int quantityScale;//小数位数
    /**
     * Fixed at construction. When false, the money and debt texts are blanked and the supplier
     * line shows the total quantity instead.
     */
    private boolean showAmount;
    private String searchContent;//用于高亮显示含有特定关键字的内容

    StockOrderListAdapter(Context context, List orders, boolean showAmount) {
        this.orders = orders;
        this.context = context;
        // Starts as an empty string so the highlight calls never receive null unless
        // setSearchContent passes one.
        this.searchContent = "";
        this.showAmount = showAmount;
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_of_stockorder, parent, false);
    }

    @Override
    protected OrderViewHolder createViewHolder(View view, int viewType) {
        return new OrderViewHolder(view);
    }

    /**
     * The money scale is always passed as 2 here, so amounts, debt and the quantity line are
     * formatted to two decimals. The quantityScale field only affects the supplier-line total.
     */
    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        StockOrder stockOrder = (StockOrder) orders.get(position);
        holder.bindData(stockOrder, showAmount, quantityScale, context, searchContent, 2);
    }

    /**
     * Stores the new quantity decimals and rebinds every row through notifyDataSetChanged, so the
     * change shows at once.
     */
    void updateQuantityScale(int displayMode, int quantityScale) {
        this.displayMode = 2;
        this.quantityScale = quantityScale;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orders != null ? orders.size() : 0;
    }

    /**
     * Row holder for one order. Its views are looked up once, and bindData rewrites their whole
     * state on every bind because holders are reused.
     */
    public static class OrderViewHolder extends BaseViewHolder {
        TextView supplierInfo;
        TextView debt;
        TextView orderTime;
        TextView money;
        TextView orderNumber;
        TextView remark;
        LinearLayout printLayout;
        LinearLayout servicePrintLayout;
        LinearLayout inStockLayout;
        TextView orderType;
        TextView warehouseName;
        SwipeMenuLayout swipeLayout;
        LinearLayout editLayout;
        ImageView completedIcon;
        TextView printNumber;
        TextView quantity;
        View remarkDivider;
        TextView supplierMark;

        /**
         * Order last bound to this row. The print buttons read it when clicked.
         */
        private StockOrder stockOrder;

        /**
         * Views must be found before bindClicks runs, since bindClicks sets listeners on the found
         * layouts.
         */
        OrderViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
            bindClicks(itemView);
        }

        private void bindClicks(View itemView) {
            inStockLayout.setOnClickListener(this::onActionClick);
            printLayout.setOnClickListener(this::onActionClick);
            editLayout.setOnClickListener(this::onActionClick);
            servicePrintLayout.setOnClickListener(this::onActionClick);
        }

        private void bindViews(View itemView) {
            supplierInfo = itemView.findViewById(R.id.tv_supplier_info);
            debt = itemView.findViewById(R.id.tv_debt);
            orderTime = itemView.findViewById(R.id.tv_order_time);
            money = itemView.findViewById(R.id.tv_money);
            orderNumber = itemView.findViewById(R.id.tv_order_number);
            remark = itemView.findViewById(R.id.tv_remark);
            printLayout = itemView.findViewById(R.id.ll_print);
            servicePrintLayout = itemView.findViewById(R.id.ll_service_print);
            inStockLayout = itemView.findViewById(R.id.ll_in_stock);
            orderType = itemView.findViewById(R.id.tv_order_type);
            warehouseName = itemView.findViewById(R.id.tv_warehouse_name);
            swipeLayout = itemView.findViewById(R.id.swipe_layout);
            completedIcon = itemView.findViewById(R.id.iv_completed);
            editLayout = itemView.findViewById(R.id.ll_edit);
            printNumber = itemView.findViewById(R.id.tv_print_number);
            quantity = itemView.findViewById(R.id.tv_quantity);
            remarkDivider = itemView.findViewById(R.id.view_remark);
            supplierMark = itemView.findViewById(R.id.tv_supplier_mark);
        }

        /**
         * The in-stock and edit buttons forward the click to the base holder's listener, if one is
         * set, with the current adapter position. The print button opens stock-order printing with
         * the whole order. The service print button opens cloud printing with only the order id.
         */
        public void onActionClick(View v) {
            switch (v.getId()) {
                case R.id.ll_in_stock:
                case R.id.ll_edit:
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                    break;
                case R.id.ll_print:
                    PrintEntryActivity.startPrintStockOrder(getContext(), stockOrder, false);
                    break;
                case R.id.ll_service_print:
                    PrintEntryActivity.startPrintCloudStock(getContext(), stockOrder.orderId, true);
                default:
                    break;
            }
            // Runs after every click, including ids that match no case, so the swipe menu never
            // stays open after an action.
            swipeLayout.smoothClose();
        }

        /**
         * Every view is given an explicit state on each call because a recycled holder still
         * carries the previous order's texts, colours and visibilities.
         */
        public void bindData(StockOrder stockOrder, boolean showAmount, int scale, Context context, String searchContent, int moneyScale) {
            this.stockOrder = stockOrder;
            // Bit 0x10 of orderFlag. For example, an orderFlag of 0x12 sets it, which shows the
            // supplier mark and hides the edit button.
            boolean isTowardsOrigin = (stockOrder.orderFlag & 0x10) != 0;
            //若果没有订单查看货款权限，则隐藏对应内容
            AuthorityChecker.setVisibilityByAuthority(4, 32L, money, debt);
            money.setText(showAmount ? NumberFormatUtils.formatDecimal(stockOrder.payableAmount, moneyScale) : "");
            supplierInfo.setText(showAmount ? stockOrder.getSupplier() :
                    String.format(context.getString(R.string.total_number_format),
                            NumberFormatUtils.formatDecimal(stockOrder.quantity, scale)));
            orderTime.setText(DateUtils.formatSmartTime(stockOrder.createTime));
            String numberAndFollowerName = String.format(context.getString(R.string.space_format), stockOrder.orderNo, stockOrder.followerName);
            // When followerName is empty, the row shows only the order number. Otherwise it shows
            // both through the space_format string.
            orderNumber.setText(TextUtils.isEmpty(stockOrder.followerName) ? stockOrder.orderNo : numberAndFollowerName);

            if (TextUtils.isEmpty(stockOrder.remark)) {
                remark.setVisibility(View.GONE);
                remarkDivider.setVisibility(View.GONE);
            } else {
                remark.setVisibility(View.VISIBLE);
                remarkDivider.setVisibility(View.VISIBLE);
                remark.setText(stockOrder.remark);
            }

            supplierMark.setVisibility(isTowardsOrigin ? View.VISIBLE : View.GONE);
            // Highlighting is applied only after the supplier, remark and order number texts are
            // set for this row.
            EditTextUtils.highlightSubstring(supplierInfo, searchContent);
            EditTextUtils.highlightSubstring(remark, searchContent);
            EditTextUtils.highlightSubstring(orderNumber, searchContent);

            // A debt line in red needs bit 1 of orderTag, a status other than 2, and product
            // authority. Any other case shows the green no_debt text.
            if ((stockOrder.orderTag & 1) != 0
                    && stockOrder.orderStatus != 2
                    && AuthorityChecker.hasProductAuthority(32L)) {
                debt.setTextColor(context.getResources().getColor(R.color.kpRed));
                String amount;
                // Example: payable 100 and paid 60 shows 40.00 through order_debt_format. Paid 120
                // shows 20.00 through wait_refund. Equal amounts also take the refund branch, with
                // 0.00.
                if (stockOrder.payableAmount > stockOrder.realPayAmount) {
                    amount = NumberFormatUtils.formatDecimal(stockOrder.payableAmount - stockOrder.realPayAmount, moneyScale);
                    amount = String.format(context.getString(R.string.order_debt_format), amount);
                } else {
                    amount = NumberFormatUtils.formatDecimal(stockOrder.realPayAmount - stockOrder.payableAmount, moneyScale);
                    amount = String.format(context.getString(R.string.wait_refund), amount);
                }
                debt.setText(!showAmount ? "" : amount);
            } else {
                debt.setTextColor(context.getResources().getColor(R.color.kpGreen));
                debt.setText(R.string.no_debt);
            }
            // The warehouse tag needs the department flag and a non-empty name. A name longer than
            // four characters is cut to its first four and wrapped in dot_format. For example,
            // "Central" becomes "Cent" inside that format.
            if (DIProvider.getStockManager().getSyncManager().hasDepartmentFlag()
                    && !TextUtils.isEmpty(stockOrder.warehouseName)) {
                warehouseName.setVisibility(View.VISIBLE);
                warehouseName.setText(this.stockOrder.warehouseName.length() > 4 ? String.format(
                        getContext().getString(R.string.dot_format), this.stockOrder.warehouseName.substring(0, 4))
                        : this.stockOrder.warehouseName);
            } else {
                warehouseName.setVisibility(View.GONE);
            }

            // Editing is offered only for status 0 orders without the 0x10 flag bit. Status 2
            // hides both print buttons.
            editLayout.setVisibility(!isTowardsOrigin && stockOrder.orderStatus == 0 ? View.VISIBLE : View.GONE);
            printLayout.setVisibility(stockOrder.orderStatus == 2 ? View.GONE : View.VISIBLE);
            servicePrintLayout.setVisibility(stockOrder.orderStatus == 2 ? View.GONE : View.VISIBLE);
            // Hidden on every bind. Only the status 0 branch below can show it again, so a
            // recycled row never keeps a stale in-stock button.
            inStockLayout.setVisibility(View.GONE);

            // A print count of 0 shows the unprinted text in orange. Any other count is formatted
            // into have_to_print_format in grey.
            if (stockOrder.printCount == 0) {
                printNumber.setText(R.string.unprinted);
                printNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF9800));
            } else {
                printNumber.setText(String.format(getContext().getString(R.string.have_to_print_format), stockOrder.printCount));
                printNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7F7F7F));
            }

            // Built as the total label followed by the quantity. For example, quantity 10 with
            // free quantity 2 and the module enabled becomes the total label, 10.00, a comma, the
            // include_gift label and 2.00.
            String quantityText = String.format("%s%s", context.getString(R.string.total), NumberFormatUtils.formatDecimal(stockOrder.quantity, moneyScale));
            if (DIProvider.getPreferenceHelper().isModule128Enabled() && stockOrder.freeProductQuantity != 0) {
                quantityText = String.format("%s,%s", quantityText, String.format("%s%s", context.getString(R.string.include_gift),
                        NumberFormatUtils.formatDecimal(stockOrder.freeProductQuantity, moneyScale)));
            }
            quantity.setText(quantityText);

            double ratio = 0;
            switch (stockOrder.orderStatus) {
                case 0:
                    supplierInfo.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    money.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    orderType.setVisibility(View.VISIBLE);
                    completedIcon.setVisibility(View.INVISIBLE);
                    if (AuthorityChecker.hasOrderAuthority(64L)) {
                        // Shows the in-stock button only if the order's warehouseId matches a
                        // warehouse in this list. The loop stops at the first match.
                        Iterator iterator = DIProvider.getStockManager().getSyncManager().getWarehouseList2(true).iterator();
                        while (iterator.hasNext()) {
                            if (((Warehouse) iterator.next()).warehouseId == this.stockOrder.warehouseId) {
                                inStockLayout.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }

                    // A received quantity of zero shows the pending text instead of a percentage.
                    if (stockOrder.quantityRealAbs == 0) {
                        orderType.setText(getContext().getText(R.string.order_pending_stock));
                    } else {
                        // The ratio is 100 × quantityRealAbs ÷ quantityAbs. For example, 150 of
                        // 200 gives 75. Then 3 of 400 gives 0.75, which is raised to 1 below so a
                        // started order never reads as zero.
                        ratio = DoubleUtils.divide2(DoubleUtils.multiply2(100.0, stockOrder.quantityRealAbs),
                                stockOrder.quantityAbs);
                        //不足1时按1显示
                        if (ratio < 1) {
                            ratio = 1;
                        }
                        orderType.setText(String.format(getContext().getString(R.string.instock_ratio_format), NumberFormatUtils.formatRoundDown(ratio, 2)));
                    }
                    orderType.setTextColor(ContextCompat.getColor(getContext(), R.color.color_48587A));
                    orderType.setBackgroundResource(R.drawable.shape_4af1ff_round_2dp);
                    break;
                // Status 1 hides the type label and shows the completed icon. The type label's
                // text and background are left as they were.
                case 1:
                    supplierInfo.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    money.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    orderType.setVisibility(View.GONE);
                    completedIcon.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    supplierInfo.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7F7F7F));
                    money.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7F7F7F));
                    orderType.setVisibility(View.VISIBLE);
                    completedIcon.setVisibility(View.INVISIBLE);
                    orderType.setText(getContext().getText(R.string.order_invalid));
                    orderType.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7F7F7F));
                    orderType.setBackgroundResource(R.drawable.shape_eaf1ff_round_2dp);
                    // Clears the debt text set earlier in bindData, so status 2 rows show no debt
                    // or no_debt text. The no_debt branch above runs for every status 2 row.
                    debt.setText("");
            }
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }
    }

    /**
     * Only stores the keyword without refreshing, so rows already on screen keep their old
     * highlight until they are bound again.
     */
    void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}

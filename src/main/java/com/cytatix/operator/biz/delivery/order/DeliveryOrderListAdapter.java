/*
 * Shows delivery orders as swipeable rows in a RecyclerView, with the current search keyword
 * highlighted. The fragment hands it an untyped list through setOrders and the keyword through
 * setSearchContent. onBindViewHolder fetches each order by position, and OrderViewHolder.bind
 * fills every view from it. Which logistics, warehouse, print and delete controls show depends on
 * flags read from injected managers and on the order's status code. Button clicks close the swipe
 * menu and pass the view and adapter position to the listener the fragment registers.
 */
package com.cytatix.operator.biz.delivery.order;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

import java.util.List;

public class DeliveryOrderListAdapter extends BaseRvAdapter<DeliveryOrderListAdapter.OrderViewHolder> {

    /**
     * Holds DeliveryOrder objects, cast on read in getOrder. It stays null until setOrders is
     * first called, so the list shows zero rows until then.
     */
    private List orders;
    private final int quantityScale;
    /**
     * Looked up from DIProvider when the adapter is created. bind reads its department flag to
     * decide whether the warehouse row shows.
     */
    private AppManager sessionManager = DIProvider.getStockManager();
    /**
     * Supplies isModule4Enabled, which gates both logistics rows in bind.
     */
    private ModuleFlagChecker settingManager = DIProvider.getPreferenceHelper();

    /**
     * Keyword highlighted in the remark, customer and order-number texts. The constructor sets it
     * to an empty string, so it is never null until setSearchContent passes one.
     */
    private String searchContent;

    /**
     * quantityScale is passed to NumberFormatUtils.formatDecimal for every row's delivered quantity.
     */
    DeliveryOrderListAdapter(int quantityScale) {
        this.quantityScale = quantityScale;
        searchContent = "";
    }

    @Override
    protected View createItemView(@NonNull ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ship_order_list_item,
                parent, false);
    }

    @Override
    public int getItemCount() {
        return orders != null ? orders.size() : 0;
    }

    public DeliveryOrder getOrder(int pos) {
        // Returns null when no list is set or the position is at or past its end. Example: with 3
        // orders, getOrder(3) returns null, so callers must check the result.
        return orders != null && orders.size() > pos ? (DeliveryOrder) orders.get(pos) : null;
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        // The keyword is read at bind time. setSearchContent does not redraw anything itself, so a
        // new term reaches a row only when that row is next bound.
        holder.bind(getOrder(position), searchContent);
    }

    @Override
    protected OrderViewHolder createViewHolder(View itemView, int viewType) {
        return new OrderViewHolder(itemView);
    }

    public void setOrders(List orders) {
        this.orders = orders;
        // Replaces the whole list reference and redraws every row, with no item-level diffing.
        notifyDataSetChanged();
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    /**
     * Looks up the row's views once in the constructor and refills them on every bind. Rows are
     * recycled, so bind must set each view's text and visibility in every branch.
     */
    class OrderViewHolder extends BaseRvAdapter.BaseViewHolder {

        @Override
        public int getContentId() {
            return R.id.root;
        }

        TextView orderNumberView;

        TextView timeView;
        TextView customerView;
        TextView warehouseView;
        LinearLayout warehouseLayout;
        NumberTextView categoryCountView;
        NumberTextView totalAmountView;
        TextView remarkView;
        LinearLayout deleteLayout;
        LinearLayout printLayout;
        ImageView statusImage;
        SwipeMenuLayout swipeLayout;
        TextView expressView;
        LinearLayout expressLayout;
        LinearLayout inputExpressLayout;
        TextView printCountView;
        LinearLayout cloudPrintLayout;
        View emptyView;
        TextView supplierMarkView;

        OrderViewHolder(View itemView) {
            super(itemView);
            // Listeners are attached once per holder. They read the position at click time, so a
            // recycled row reports the order it currently shows.
            bindClickListeners(itemView);
            bindViews(itemView);
        }

        private void bindClickListeners(View itemView) {
            // All four action buttons share onViewClicked. The fragment tells them apart by view
            // id.
            itemView.findViewById(R.id.ll_del).setOnClickListener(this::onViewClicked);
            itemView.findViewById(R.id.ll_print).setOnClickListener(this::onViewClicked);
            itemView.findViewById(R.id.ll_input_express).setOnClickListener(this::onViewClicked);
            itemView.findViewById(R.id.ll_cloud_print).setOnClickListener(this::onViewClicked);
        }

        private void bindViews(View itemView) {
            timeView = itemView.findViewById(R.id.tv_order_time);
            orderNumberView = itemView.findViewById(R.id.tv_order_number_and_handler);
            customerView = itemView.findViewById(R.id.tv_customer_name);
            warehouseView = itemView.findViewById(R.id.tv_warehouse);
            warehouseLayout = itemView.findViewById(R.id.ll_warehouse);
            categoryCountView = itemView.findViewById(R.id.tv_product_category);
            totalAmountView = itemView.findViewById(R.id.tv_total_amount);
            remarkView = itemView.findViewById(R.id.tv_remark);
            deleteLayout = itemView.findViewById(R.id.ll_del);
            printLayout = itemView.findViewById(R.id.ll_print);
            statusImage = itemView.findViewById(R.id.iv_completed);
            swipeLayout = itemView.findViewById(R.id.swipe_layout);
            expressView = itemView.findViewById(R.id.tv_express);
            expressLayout = itemView.findViewById(R.id.ll_express);
            inputExpressLayout = itemView.findViewById(R.id.ll_input_express);
            printCountView = itemView.findViewById(R.id.tv_print_number);
            cloudPrintLayout = itemView.findViewById(R.id.ll_cloud_print);
            emptyView = itemView.findViewById(R.id.empty);
            supplierMarkView = itemView.findViewById(R.id.tv_supplier_mark);
        }

        public void bind(DeliveryOrder order, String searchContent) {
            // Order number and handler name are joined by two spaces, and the keyword is later
            // highlighted in this combined text.
            orderNumberView.setText(String.format("%s  %s", order.orderNo, order.followName));    // 单号，经手人
            timeView.setText(DateUtils.formatSmartTime(order.createTime));
            // Without a company the customer name is shown alone. Otherwise the name and company
            // are filled into the dot2 format string.
            customerView.setText(TextUtils.isEmpty(order.customerCompany) ? order.customerName :        // 客户名称
                    String.format(getContext().getString(R.string.dot2), order.customerName, order.customerCompany));
            // The fill-in-logistics entry is hidden when module 4 is off or the status is 2, which
            // is the status shown with the order_invalid image below.
            inputExpressLayout.setVisibility(settingManager.isModule4Enabled() && order.orderStatus != 2
                    ? View.VISIBLE : View.GONE);   // 填写物流
            // The express block below sets this view again and hides it when the order has no
            // express entries, so that later assignment is the one that counts.
            expressLayout.setVisibility(settingManager.isModule4Enabled() ? View.VISIBLE : View.GONE);
            // 仓库
            boolean warehouseEnable = sessionManager.getSyncManager().hasDepartmentFlag();
            // The text is cleared when the flag is off, so a recycled row cannot keep another
            // order's warehouse name.
            warehouseView.setText(warehouseEnable ? order.warehouseName : "");
            warehouseLayout.setVisibility(warehouseEnable ? View.VISIBLE : View.GONE);
            categoryCountView.setText(String.valueOf(order.productCount));
            // The delivered quantity is formatted with the scale passed to the constructor, not
            // the product count shown just above.
            totalAmountView.setText(NumberFormatUtils.formatDecimal(order.deliverQuantity, quantityScale));

            // 备注
            if (!TextUtils.isEmpty(order.remark)) {
                remarkView.setVisibility(View.VISIBLE);
                remarkView.setText(String.format("%s: %s", remarkView.getContext().getString(R.string.remark),
                        order.remark));
            } else {
                remarkView.setVisibility(View.GONE);
            }

            // 物流
            printCountView.setText(String.format(getContext().getString(R.string.times), order.printCount));
            // The supplier mark shows only for orders with fromUniType set.
            supplierMarkView.setVisibility(order.fromUniType ? View.VISIBLE : View.GONE);
            List<OrderExpressInfo> expressInfos;
            // Because of && short-circuiting, the assignment inside the condition runs only when
            // module 4 is on. Only the first express entry's name is used.
            if (settingManager.isModule4Enabled() && (expressInfos = order.orderExpressEntities) != null && !expressInfos.isEmpty()) {
                expressLayout.setVisibility(View.VISIBLE);
                String expressStr = expressInfos.get(0).expressName;
                // 配送员
                if (!TextUtils.isEmpty(order.distributor)) {
                    // Example: express name "A" and distributor "B" give "A，B", joined with a
                    // full-width comma.
                    expressStr = String.format("%s，%s", expressStr, order.distributor);
                }
                expressView.setText(expressStr);
            } else {
                expressLayout.setVisibility(View.GONE);
                // The text is cleared so a recycled row does not show a previous order's express
                // name.
                expressView.setText("");
            }

            // Statuses 1 and 3 get the print, cloud-print and possibly delete actions. Status 2
            // shows the invalid image with no actions. Any other code hides the image and all
            // actions.
            switch (order.orderStatus) {
                case 1:
                case 3:
                    // Status 1 maps to order_completed and status 3 to wait_to_distribution.
                    int imageSrc = order.orderStatus == 1 ?
                            (R.mipmap.order_completed) : R.mipmap.wait_to_distribution;
                    statusImage.setImageResource(imageSrc);
                    printLayout.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.VISIBLE);
                    statusImage.setVisibility(View.VISIBLE);
                    cloudPrintLayout.setVisibility(View.VISIBLE);
                    // Delete (which voids the order) is shown to the order's own handler, or when
                    // notBoss() is false and hasOrderExtendAuthority(4L) holds.
                    if (order.followId == UserSession.getInstance().getStaffId() ||
                            (!UserSession.getInstance().getStaffRead().notBoss() &&
                                    AuthorityChecker.hasOrderExtendAuthority(4L))) {
                        deleteLayout.setVisibility(View.VISIBLE);
                    } else {
                        deleteLayout.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    deleteLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    printLayout.setVisibility(View.GONE);
                    cloudPrintLayout.setVisibility(View.GONE);
                    statusImage.setVisibility(View.VISIBLE);
                    statusImage.setImageResource(R.mipmap.order_invalid);
                    break;
                default:
                    deleteLayout.setVisibility(View.GONE);
                    printLayout.setVisibility(View.GONE);
                    cloudPrintLayout.setVisibility(View.GONE);
                    statusImage.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    break;
            }

            // 已作废状态显示中划线
            if (order.orderStatus == 2) {
                // setFlags replaces the paint's whole flag set with exactly strike-through plus
                // anti-alias.
                orderNumberView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                // Only the strike-through bit is cleared, so a recycled row that last showed a
                // voided order loses the line and keeps its other flags.
                orderNumberView.getPaint().setFlags(orderNumberView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // Highlighting runs after the three texts have been set above.
            EditTextUtils.highlightSubstring(remarkView, searchContent);
            EditTextUtils.highlightSubstring(customerView, searchContent);
            EditTextUtils.highlightSubstring(orderNumberView, searchContent);
        }

        public void onViewClicked(View view) {
            // The open swipe menu is closed before the click is forwarded, so it is not left open
            // behind the screen or dialog the fragment opens.
            swipeLayout.smoothClose();
            if (onItemClickListener != null) {
                // The position is read at click time. The fragment resolves it to an order through
                // getOrder.
                onItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}

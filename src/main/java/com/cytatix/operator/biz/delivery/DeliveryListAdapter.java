/*
 * Shows delivery tasks in a RecyclerView, one swipeable row per Delivery, with customer,
 * warehouse, progress, outbound-order and remark details. fillData sets every visibility from the
 * item and from state read at bind time: the int selection mode and selectedTasks for the check
 * icon, the user's VIP or super flag for the end-task action, and the corporation setting plus a
 * module check for the ship action. Clicks on the ship and end-task areas close the swipe menu and
 * go to the base adapter's item listener with the row position. Replacing the items or the
 * selection mode redraws every row.
 */
package com.cytatix.operator.biz.delivery;

import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Delivery;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

import java.util.List;

public class DeliveryListAdapter extends BaseRvAdapter<DeliveryListAdapter.DeliveryViewHolder> {

    /**
     * Read once in the constructor, so later changes to the corporation setting reach only a newly
     * built adapter.
     */
    CorporationSetting corporationSetting;
    private List<Delivery> items;
    /**
     * Keyed by dvyTaskId. A row shows as selected when its key maps to any non-null value. Callers
     * fill the map through getSelectedTasks.
     */
    private final LongSparseArray<Long> selectedTasks = new LongSparseArray<>();
    /**
     * Mode 1 shows the check icon and any other value hides it. This is separate from the
     * selectionMode boolean.
     */
    private int selectable;

    private AppManager dataManager;
    private UserSession settingsManager;

    /**
     * Fixed at construction. When true, the waiting icon is hidden in every row.
     */
    private boolean selectionMode;
    ModuleFlagChecker permissionChecker;

    DeliveryListAdapter(boolean selectionMode) {
        this.dataManager = DIProvider.getStockManager();
        this.settingsManager = UserSession.getInstance();
        this.selectionMode = selectionMode;
        corporationSetting = dataManager.getSyncManager().getCorporationSetting();
        permissionChecker = DIProvider.getPreferenceHelper();
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_delivery_list_item, parent, false);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    public Delivery getItem(int index) {
        // Returns null, instead of throwing, when no list is set or the index is at or past the
        // end.
        return items != null && items.size() > index ? items.get(index) : null;
    }

    public List<Delivery> getItems() {
        return items;
    }

    public int getSelectionMode() {
        return selectable;
    }

    LongSparseArray<Long> getSelectedTasks() {
        return selectedTasks;
    }

    @Override
    public void onBindViewHolder(final DeliveryViewHolder holder, int position) {
        holder.fillData(getItem(position));
    }

    @Override
    protected DeliveryViewHolder createViewHolder(View itemView, int viewType) {
        return new DeliveryViewHolder(itemView);
    }

    void setItems(List<Delivery> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectionMode(int selectable) {
        this.selectable = selectable;
        // Changing the mode drops any earlier selection, so a newly entered selection mode starts
        // empty.
        getSelectedTasks().clear();
        notifyDataSetChanged();
    }

    class DeliveryViewHolder extends BaseRvAdapter.BaseViewHolder {
        ImageView multipleIcon;
        TextView orderTimeText;
        TextView handlerText;
        TextView orderNumberText;
        TextView progressText;
        ProgressBar progressBar;
        TextView customerNameText;
        TextView customerCompanyText;
        TextView customerPhoneText;
        TextView warehouseNameText;
        TextView remarkText;
        View remarkLine;

        SwipeMenuLayout swipeLayout;
        LinearLayout shipperLayout;
        LinearLayout customerNameLayout;
        ImageView waitingIcon;
        TextView waitingText;
        LinearLayout waitingLayout;
        LinearLayout endTaskLayout;

        DeliveryViewHolder(View view) {
            super(view);
            findViews(itemView);
            bindClickListeners(itemView);
        }

        private void bindClickListeners(View itemView) {
            // Only these two areas get click listeners, and onViewClicked ignores any other id.
            itemView.findViewById(R.id.ll_shipper).setOnClickListener(this::onViewClicked);
            itemView.findViewById(R.id.ll_end_task).setOnClickListener(this::onViewClicked);
        }

        private void findViews(View itemView) {
            multipleIcon = (ImageView) itemView.findViewById(R.id.iv_multiple);
            orderTimeText = (TextView) itemView.findViewById(R.id.tv_order_time);
            handlerText = (TextView) itemView.findViewById(R.id.tv_handler);
            orderNumberText = (TextView) itemView.findViewById(R.id.tv_order_number);
            progressText = (TextView) itemView.findViewById(R.id.tv_progress);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_progress);
            customerNameText = (TextView) itemView.findViewById(R.id.tv_customer_name);
            customerCompanyText = (TextView) itemView.findViewById(R.id.tv_customer_company);
            customerPhoneText = (TextView) itemView.findViewById(R.id.tv_customer_phone);
            warehouseNameText = (TextView) itemView.findViewById(R.id.tv_warehouse_name);
            remarkText = (TextView) itemView.findViewById(R.id.tv_remark);
            remarkLine = itemView.findViewById(R.id.line_remark);
            swipeLayout = (SwipeMenuLayout) itemView.findViewById(R.id.swipe_layout);
            shipperLayout = (LinearLayout) itemView.findViewById(R.id.ll_shipper);
            customerNameLayout = (LinearLayout) itemView.findViewById(R.id.ll_customer_name);
            waitingIcon = (ImageView) itemView.findViewById(R.id.iv_waiting_stock_out);
            waitingText = (TextView) itemView.findViewById(R.id.tv_waiting_stock_out);
            waitingLayout = (LinearLayout) itemView.findViewById(R.id.ll_waiting_stock_out);
            endTaskLayout = (LinearLayout) itemView.findViewById(R.id.ll_end_task);
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }

        private void fillData(final Delivery delivery) {
            // 选择模式状态
            if (getSelectionMode() == 1) {
                multipleIcon.setVisibility(View.VISIBLE);
                // Looked up by dvyTaskId, so when rows are reused the icon follows the task, not
                // the row position.
                multipleIcon.setSelected(getSelectedTasks().get(delivery.dvyTaskId) != null);
            } else {
                multipleIcon.setVisibility(View.GONE);
            }

            // 结束任务
            endTaskLayout.setVisibility(settingsManager.hasVipFlag() || settingsManager.hasSuperFlag() ? View.VISIBLE : View.GONE);

            handlerText.setText(delivery.followName);
            orderNumberText.setText(delivery.saleOrderNo);
            orderTimeText.setText(DateUtils.formatSmartTime(delivery.createTime));

            customerNameText.setText(TextUtils.isEmpty(delivery.customerCompany) ? delivery.customerName
                    : String.format(getContext().getString(R.string.dot2), delivery.customerName, delivery.customerCompany));

            // Example: contact "A" with company "B" shows "A" and "@B". An empty contact shows "B"
            // on the name line and clears the company line.
            if (TextUtils.isEmpty(delivery.customerName)) {// 没有联系人
                customerCompanyText.setText("");// 公司名设为空
                customerNameText.setText(delivery.customerCompany); // 公司名放到联系人上
            } else {
                customerNameText.setText(delivery.customerName);// 联系人放到联系人上
                String customerCompany = delivery.customerCompany;// 公司名加个@添加到公司
                if (!TextUtils.isEmpty(customerCompany)) {
                    customerCompany = "@" + customerCompany;
                }
                customerCompanyText.setText(customerCompany);
            }

            if (TextUtils.isEmpty(delivery.customerPhone)) {
                customerPhoneText.setVisibility(View.GONE);
            } else {
                customerPhoneText.setVisibility(View.VISIBLE);
                customerPhoneText.setText(delivery.customerPhone);
            }

            // The warehouse name is shown only when the sync manager reports the department flag.
            if (dataManager.getSyncManager().hasDepartmentFlag()) {
                warehouseNameText.setVisibility(View.VISIBLE);
                warehouseNameText.setText(delivery.warehouseName);
            } else {
                warehouseNameText.setVisibility(View.GONE);
            }

            // Absolute values keep the ratio positive for negative quantities. Example: 3
            // delivered of 4 due gives 0.75, then 75.0 and a floor of 75, so the bar shows 75 and
            // the text "75%".
            double percent = DoubleUtils.divide2(Math.abs(delivery.realDeliverQuantity), Math.abs(delivery.shouldDeliverQuantity));
            double percentNumber = DoubleUtils.multiply2(percent, 100.0);
            // Flooring means a partial amount never rounds up, so 99.9 shows as 99 rather than
            // 100.
            percentNumber = Math.floor(percentNumber);

            progressBar.setProgress((int) percentNumber);


            progressText.setText(NumberFormatUtils.formatDecimal(percentNumber, 0) + "%");

            // 出库单
            boolean hasOutBound = delivery.outboundOrderCount > 0;
            // The waiting row appears only when the task has at least one outbound order.
            waitingLayout.setVisibility(hasOutBound ? View.VISIBLE : View.GONE);
            waitingIcon.setVisibility(!selectionMode ? View.VISIBLE : View.GONE);
            // The count is formatted with the decimal setting from StoreDataUtils, not with a
            // fixed 0 like the percentage.
            waitingText.setText(NumberFormatUtils.formatDecimal(delivery.outboundOrderCount, StoreDataUtils.getProductConfigValue()));

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) customerNameLayout.getLayoutParams();
            // The name row gets a top margin of dp_16 when the outbound row is shown and dp_24
            // otherwise.
            layoutParams.topMargin = getContext().getResources().getDimensionPixelSize(hasOutBound ? R.dimen.dp_16 : R.dimen.dp_24);

            // The ship action stays visible when the task has stock or when module 8 is not
            // enabled for the corporation. INVISIBLE, rather than GONE, keeps its space in the
            // layout.
            boolean isShip = delivery.taskProductStock > 0 || !permissionChecker.isModule8EnabledFor(corporationSetting);
            shipperLayout.setVisibility(isShip ? View.VISIBLE : View.INVISIBLE);

            remarkText.setText(delivery.remark);
            // The remark text and its divider share one condition, so the divider never appears
            // without a remark.
            remarkText.setVisibility(TextUtils.isEmpty(delivery.remark) ? View.GONE : View.VISIBLE);
            remarkLine.setVisibility(TextUtils.isEmpty(delivery.remark) ? View.GONE : View.VISIBLE);
        }

        public void onViewClicked(View view) {
            // The swipe menu closes on either action before the click is forwarded.
            swipeLayout.smoothClose();
            View innerView = null;
            switch (view.getId()) {
                case R.id.ll_shipper:
                    innerView = itemView.findViewById(R.id.ll_shipper);
                    break;
                case R.id.ll_end_task:
                    innerView = itemView.findViewById(R.id.ll_end_task);
                    break;
                default:
            }

            // With no listener set the click is dropped. The position is the adapter position at
            // click time.
            if (innerView != null && onItemClickListener != null) {
                onItemClickListener.onItemClick(innerView, getAdapterPosition());
            }
        }
    }
}

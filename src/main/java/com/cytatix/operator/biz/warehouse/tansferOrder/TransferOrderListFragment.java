/*
 * Shows a pageable, filterable list of transfer orders and turns user actions into presenter
 * calls. The filters (handler staff, outgoing and incoming warehouse, date range and search text)
 * are kept in fields, and each change calls loadOrders. loadOrders queries only once both
 * warehouses have been picked through the shared WarehouseDialog. The presenter calls back into
 * onOrdersLoaded, onStaffsLoaded, onWarehousesLoaded, showLoadCartDialog and goToTransferCart. Row
 * actions edit, confirm, print or open an order, and a successful edit ends by switching the
 * activity to its allot tab.
 */
package com.cytatix.operator.biz.warehouse.tansferOrder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.Selectable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.FragmentTransferOrderListBinding;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class TransferOrderListFragment
        extends TransferOrderFragmentBase<FragmentTransferOrderListBinding, TransferOrderPresenter>
        implements View.OnClickListener {

    /**
     * Set during injection in onAttach and handed out by createPresenter.
     */
    @Inject
    TransferOrderPresenter transferOrderPresenter;
    /**
     * Shared warehouse picker; onPostInit registers two targets under separate keys, and
     * onDestroyView removes them.
     */
    @Inject
    WarehouseDialog warehouseDialog;

    private TransferOrderListAdapter adapter;

    /**
     * Raw list of TransferOrder rows; it is created in onPreInit and given to the adapter in
     * initData, so it is changed in place rather than replaced.
     */
    private List orderList;
    /**
     * Staff rows with the presenter's 'all' entry (id -1) first; the staff popup is built on this
     * same list.
     */
    private List staffList;
    /**
     * Date range items from the presenter, fed to the date picker.
     */
    private List statusList;
    private Warehouse inWarehouse;
    private Warehouse outWarehouse;

    private SimpleListPopupWindow staffPopWindow;
    private DateRangePicker dateDialog;

    //查询参数
    private Long followerId;
    /**
     * Starts at 4 to match setSelectedType(4) in showDatePicker; startTime and endTime stay 0
     * until a range is chosen, and a null followerId means no staff was picked.
     */
    private int rangeType = 4;
    private long startTime;
    private long endTime;
    private String searchText;


    /**
     * Shown instead of the warehouse name when the picked warehouse has id 0.
     */
    private String outWarehouseLabel;
    private String inWarehouseLabel;

    @Override
    protected FragmentTransferOrderListBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentTransferOrderListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        // The lists must exist before initData hands orderList to the adapter.
        orderList = new ArrayList();
        staffList = new ArrayList();
        statusList = presenter.getStatusList();
        // Loads staffs without a picker, so a later operator tap can show the list at once.
        presenter.loadStaffs(false);
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.ivIn, binding.ivOut, binding.tvOperator, binding.ivOperator,
                binding.tvOut, binding.tvIn, binding.llDate);
        // Pull-to-refresh reloads from the first page; load-more asks for the next page.
        binding.ptrLayout.setOnRefreshListener(ptr -> onRefresh(ptr))
                .setOnLoadMoreListener(ptr -> onLoadMore(ptr));
        // Relies on initData having created the adapter.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        // These picks drive onInWarehouseSelected and onOutWarehouseSelected, which set the
        // warehouses that loadOrders requires.
        warehouseDialog.registerTarget(this, "local.allot.order.warehouse_in",
                (selectable, pos) -> onInWarehouseSelected((Warehouse) selectable, (Integer) pos));
        warehouseDialog.registerTarget(this, "local.allot.order.warehouse_out",
                (selectable, pos) -> onOutWarehouseSelected((Warehouse) selectable, (Integer) pos));
    }

    @Override
    protected void initData() {
        outWarehouseLabel = getString(R.string.out_warehouse);
        inWarehouseLabel = getString(R.string.in_warehouse);
        adapter = new TransferOrderListAdapter(R.layout.adapter_transfer_order_list, orderList, quantityDecimals);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp, true));

        adapter.bindToRecyclerView(binding.recyclerView);
        // The warehouse list comes back synchronously through onWarehousesLoaded.
        presenter.loadWarehouses();
    }


    @Override
    protected TransferOrderPresenter createPresenter() {
        return transferOrderPresenter;
    }

    public void onWarehousesLoaded(List warehouseList) {
        adapter.setWarehouseList(warehouseList);
        adapter.notifyDataSetChanged();
    }

    public void onOrdersLoaded(List orders, boolean hasMore) {
        // Stops both refresh and load-more indicators and turns load-more off once the pager
        // reports no further pages.
        binding.ptrLayout.finishRefresh().finishLoadMore().setEnableLoadMore(hasMore);
        // The whole list is replaced by what the pager returned, and then the empty view is
        // updated.
        orderList.clear();
        orderList.addAll(orders);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    public void finishRefresh() {
        binding.ptrLayout.finishRefresh().finishLoadMore();
    }

    /**
     * Used when the server says the order can't be edited directly; confirming still loads it into
     * the cart after the server's message is shown.
     */
    public void showLoadCartDialog(String msg, long orderId) {
        ChooseDialog.createBuilder(getContext())
                .setMessage(msg)
                .setRightListener(dialog -> onLoadCartConfirmed(orderId, dialog))
                .buildAndShow();
    }

    /**
     * showPop is true only when the load came from an operator tap with an empty list; a null
     * result leaves the current list as it is.
     */
    public void onStaffsLoaded(List staffs, boolean showPop) {
        if (staffs == null) {
            return;
        }
        staffList.clear();
        staffList.addAll(staffs);
        if (showPop) {
            showStaffPicker();
        }
    }

    /**
     * Assumes the host activity is a WarehouseActivity; the cast fails otherwise.
     */
    public void goToTransferCart() {
        ((WarehouseActivity)activity).selectAllotTab();
    }

    @Override
    public int getSearchHint() {
        return R.string.search_transfer_order_filter;
    }

    @Override
    public String getHistoryKey() {
        return "local.history.search.transfer.order";
    }

    @Override
    public void onSearchKeyword(String keyword) {
        // Keeps the keyword for later queries and for the empty view, passes it to the adapter,
        // and reloads from the first page.
        searchText = keyword;
        adapter.setSearchText(keyword);
        loadOrders(true);
    }

    public void showError(String msg) {
        ChooseDialog.createBuilder(getContext())
                .setMessage(msg).hideLeftButton()
                .buildAndShow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request that ends with RESULT_OK, such as the detail screen, switches to the allot
        // tab; the request code is not checked.
        if (resultCode == Activity.RESULT_OK) {
            goToTransferCart();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_operator:
            case R.id.tv_operator: {
                // With no staffs yet, loads them behind a loading dialog and shows the picker once
                // they arrive.
                if (staffList.size() == 0) {
                    presenter.loadStaffs(true);
                } else {
                    showStaffPicker();
                }
            }
            break;
            case R.id.iv_out:
            case R.id.tv_out: {
                // Both warehouse pickers anchor on the bar; the key selects which registered
                // callback receives the choice.
                warehouseDialog.showPopup(this, "local.allot.order.warehouse_out", binding.clBar);
            }
            break;
            case R.id.iv_in:
            case R.id.tv_in: {
                warehouseDialog.showPopup(this, "local.allot.order.warehouse_in", binding.clBar);
            }
            break;
            case R.id.ll_date: {
                showDatePicker();
            }
            break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the callbacks registered in onPostInit so the dialog no longer calls into this
        // view.
        warehouseDialog.unregisterTarget(this);
    }

    private void loadOrders(boolean reload) {
        // No query runs until both warehouses are chosen; for example, changing the date with only
        // the outgoing one set does nothing.
        if (outWarehouse != null && inWarehouse != null) {
            presenter.queryOrders(followerId, outWarehouse.warehouseId, inWarehouse.warehouseId,
                    startTime, endTime, rangeType, searchText, reload);
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Closes the swiped row before acting on it.
        this.adapter.smoothCloseItem(position);
        TransferOrder order = (TransferOrder)orderList.get(position);
        switch (view.getId()) {
            case R.id.ll_edit: {
                editOrder(order);
            }
            break;
            case R.id.ll_confirm: {
                presenter.confirmOrder(order.orderId);
            }
            break;
            case R.id.ll_print: {
                PrintEntryActivity.startPrintTransferOrder(getActivity(), order, false);
            }
            break;
            case R.id.ll_service_print: {
                PrintEntryActivity.startPrintCloudTransfer(getActivity(), order.orderId, true);
            }
            break;
            // Any other child view opens the order detail, and its result comes back through
            // onActivityResult.
            default:
                hideHistory();
                TransferOrderDetailActivity.startForResult(this,
                        ((TransferOrder)orderList.get(position)).orderId);
                break;
        }
    }

    private void editOrder(TransferOrder order) {
        // With an empty cart, presenter.deleteOrder checks that the order is editable and loads it
        // into the cart; otherwise the user must first confirm clearing the current cart.
        if (presenter.isCartEmpty()) {
            presenter.deleteOrder(order.orderId);
        } else {
            ChooseDialog.createBuilder(getContext())
                    .setMessageRes(R.string.clear_transfer_cart_hint)
                    .setRightListener(dialog -> onClearCartConfirmed(order, dialog)).buildAndShow();
        }
    }

    private void onClearCartConfirmed(TransferOrder order, Dialog dialog) {
        presenter.deleteOrder(order.orderId);
    }

    private void onDateDismissed() {
        binding.ivDate.setSelected(false);
    }

    private void onRefresh(RefreshLayout pagerLayout) {
        loadOrders(true);
    }

    private void onLoadMore(RefreshLayout pagerLayout) {
        loadOrders(false);
    }

    private void onDateRangeSelected(DateRangeItem item) {
        // The chosen type and times are kept for every later query, not just this one.
        rangeType = item.getType();
        startTime = item.getStartTime();
        endTime = item.getEndTime();
        // Custom ranges show start and end text in two fields; preset ranges show their title.
        if (item.isCustomType()) {
            binding.tvDate.setVisibility(View.GONE);
            binding.llTwoDate.setVisibility(View.VISIBLE);
            binding.tvDate1.setText(item.getStartTimeText());
            binding.tvDate2.setText(item.getEndTimeText());
        } else {
            binding.tvDate.setVisibility(View.VISIBLE);
            binding.llTwoDate.setVisibility(View.GONE);
            binding.tvDate.setText(item.getTitle());
        }
        loadOrders(true);
    }

    private void onLoadCartConfirmed(long orderId, Dialog dialog) {
        presenter.loadCart(orderId);
    }

    private void showStaffPicker() {
        // Built once and reused; it holds staffList, which onStaffsLoaded refills in place.
        if (staffPopWindow == null) {
            staffPopWindow = new SimpleListPopupWindow(activity,
                    staffList);
            staffPopWindow.setOnItemSelectListener(
                    (position, selectable) -> onStaffSelected(position, selectable));
        }
        staffPopWindow.show(activity, binding.clBar);
    }

    private void onStaffSelected(int position, Selectable selectable) {
        Staff staff = (Staff)selectable;
        // The 'all' entry (id -1) shows the generic handler label; its id is still stored, and the
        // presenter turns -1 into no staff filter.
        binding.tvOperator.setText(staff.staffId == -1L ? getString(R.string.handler_person) : staff.staffName);
        followerId = staff.staffId;
        loadOrders(true);
    }

    private void onOutWarehouseSelected(Warehouse warehouse, int position) {
        // A null pick clears the text, and id 0 shows the generic label; with id 0 the presenter
        // also sends no source warehouse filter.
        binding.tvOut.setText(warehouse == null ? "" : (warehouse.warehouseId == 0 ? outWarehouseLabel : warehouse.warehouseName));
        outWarehouse = warehouse;
        loadOrders(true);
    }

    private void onInWarehouseSelected(Warehouse warehouse, int position) {
        binding.tvIn.setText(warehouse == null ? "" : (warehouse.warehouseId == 0 ? inWarehouseLabel : warehouse.warehouseName));
        inWarehouse = warehouse;
        loadOrders(true);
    }

    private void showDatePicker() {
        // Built once; the selected type 4 matches the rangeType default, and the items are the
        // presenter's status list.
        if (dateDialog == null) {
            dateDialog = DateRangePicker.builder(getActivity())
                    .setSelectedType(4)
                    .setItems(statusList).setStyle(2)
                    .setListener(dateRange -> onDateRangeSelected(dateRange))
                    .setOnDismissListener(() -> onDateDismissed()).build();
        }
        // Marks the date icon while the picker is open; onDateDismissed clears it.
        binding.ivDate.setSelected(true);
        dateDialog.show(getActivity(), binding.clBar);
    }

    private void updateEmptyView() {
        if (orderList.isEmpty()) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            // A non-empty search text shows the no-results picture plus the hint text; otherwise
            // only the no-documents picture is shown.
            boolean isFilter = !TextUtils.isEmpty(searchText);
            binding.ivEmpty
                    .setImageResource(isFilter ? R.mipmap.no_search_results : R.mipmap.no_documents);
            binding.tvEmpty.setVisibility(isFilter ? View.VISIBLE : View.GONE);
        } else {
            binding.llEmpty.setVisibility(View.GONE);
        }
    }

}

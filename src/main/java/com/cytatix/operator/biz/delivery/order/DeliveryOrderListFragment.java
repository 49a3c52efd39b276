/*
 * Lists delivery orders with pull-to-refresh, paging, a keyword search and filters for date range,
 * status and warehouse. initFilter builds one DeliveryOrderPageRequest, and every filter change
 * edits its fields in place and passes it to the presenter's loadOrders. The presenter answers
 * through onOrdersLoaded or finishLoading. initData creates the adapter and the request, and
 * onPostInit needs that adapter, so initData must run first. Row actions open print, logistics or
 * detail screens, or ask for confirmation before the presenter voids the order.
 */
package com.cytatix.operator.biz.delivery.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.common.date.DateRangeHelper;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.FragmentShipOrderListBinding;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.DeliveryOrderPageRequest;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class DeliveryOrderListFragment extends DeliveryOrderBaseFragment implements View.OnClickListener {

    @Inject
    DeliveryOrderListPresenter presenter;

    @Inject
    AppManager sessionManager;

    private DateRangePicker dateDialog;
    private SimpleListPopupWindow statusDialog;
    private SimpleListPopupWindow warehouseDialog;
    /**
     * Date range items for the picker, built once in initFilter.
     */
    private List dateTypes;
    /**
     * Warehouse list from the presenter, with its first entry marked selected. The warehouse popup
     * is built from it.
     */
    private List warehouses;

    private DeliveryOrderListAdapter adapter;
    /**
     * The single request object shared with the presenter. Filters and search change its fields
     * and then reload.
     */
    private DeliveryOrderPageRequest pageRequest;
    /**
     * Last hasMore value reported by the presenter. onLoadMore checks it so that an exhausted list
     * only stops the footer animation.
     */
    private boolean hasMore;

    private List getDateRangeTypes() {
        // The arguments choose which date range types the picker offers.
        return DateRangeHelper.getDateRanges(2, 3, 4, 6, 8);
    }

    private void initFilter() {
        pageRequest = new DeliveryOrderPageRequest();
        // 时间
        pageRequest.rangeType = 4;
        dateTypes = getDateRangeTypes();

        warehouses = presenter.getWarehouses();
        // The warehouse filter stays visible only when the department flag is on and the list has
        // at least 3 entries. Example: with 2 entries the row is hidden.
        if (!(sessionManager.getSyncManager().hasDepartmentFlag() && warehouses.size() >= 3)) {
            binding.rlFilterWarehouse.setVisibility(View.GONE);
        }
    }

    private void onItemAction(View v, int position) {
        // A position outside the list gives null, and the click is then ignored.
        DeliveryOrder order = adapter.getOrder(position);
        if (order != null) {
            // The first four ids are the adapter's row buttons. Any other view, such as the row
            // itself, opens the detail screen.
            switch (v.getId()) {
                case R.id.ll_print:
                    PrintEntryActivity.startPrintProductCount(getActivity(), order.dvyOrderId, order.productCount);
                    break;
                case R.id.ll_cloud_print:
                    PrintEntryActivity.startPrintCloudPayment(getActivity(), order.dvyOrderId, true);
                    break;
                case R.id.ll_input_express: // 填写物流单号
                    InputExpressActivity.startWithDeliveryOrder(getContext(), 2, order.dvyOrderId, true);
                    break;
                case R.id.ll_del:
                    confirmObsolete(order);
                    break;
                default: {
                    EditTextUtils.hideKeyboard(getActivity());
                    Intent intent = new Intent(getActivity(), DeliveryOrderDetailActivity.class);
                    // The detail screen receives the order id under the "order_id" key.
                    intent.putExtra("order_id", order.dvyOrderId);
                    startActivity(intent);
                }
                break;
            }
        }
    }

    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Passes isRefresh true, so the presenter calls the loader's refresh instead of
        // loadNextPage.
        presenter.loadOrders(pageRequest, true);
    }

    /**
     * 上拉加载
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // When there are no more pages, only the load-more animation is ended and nothing is
        // requested.
        if (hasMore) {
            presenter.loadOrders(pageRequest, false);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void onDateSelected(DateRangeItem item) {
        // Type, start and end are all copied before the reload, whichever kind of range was
        // picked.
        pageRequest.rangeType = item.getType();
        pageRequest.startTime = item.getStartTime();
        pageRequest.endTime = item.getEndTime();
        // Custom ranges show the start and end texts in two fields. Preset ranges show the item's
        // title in one field.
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
        presenter.loadOrders(pageRequest, true);
    }

    private void onDateDismissed() {
        // Clears the selected state that showDatePicker set on the arrow icon.
        binding.ivDate.setSelected(false);
    }

    private void onStatusSelected(int position, ListSelectBean item) {
        pageRequest.orderStatus = item.getType();
        // Type 0 is the "all" entry built in showStatusPicker, so the label falls back to the
        // plain state title.
        if (pageRequest.orderStatus == 0) {
            binding.tvState.setText(R.string.state);
        } else {
            binding.tvState.setText(item.getTitle());
        }
        presenter.loadOrders(pageRequest, true);
    }

    private void onWarehouseSelected(int position, Warehouse item) {
        // Position 0 resets the label to the generic warehouse text, but that entry's warehouseId
        // is still copied into the request.
        if (position == 0) {
            binding.tvWarehouse.setText(R.string.warehouse);
        } else {
            binding.tvWarehouse.setText(item.getTitle());
        }
        pageRequest.warehouseId = item.warehouseId;
        presenter.loadOrders(pageRequest, true);
    }

    private void confirmObsolete(DeliveryOrder order) {
        // Only the right button triggers voiding, because the listener overrides onRightClick
        // alone.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.obsolete_delivery_order_hint))
                .setRightText(getString(R.string.sure_obsolete))
                .create(getActivity());
        dialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
            @Override
            public void onRightClick(View v) {
                presenter.obsoleteOrder(order);
            }
        });
        dialog.show();
    }

    private void initRefreshLayout() {
        // Load-more starts enabled, and onOrdersLoaded later switches it according to hasMore.
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void showDatePicker() {
        // Each popup is built on its first opening and reused afterwards.
        if (dateDialog == null) {
            dateDialog = DateRangePicker.builder(getActivity())
                    .setSelectedType(4)
                    .setItems(dateTypes)
                    .setStyle(2)
                    .setListener(this::onDateSelected)
                    .setOnDismissListener(this::onDateDismissed)
                    .build();
        }
        // Marks the arrow selected while the picker is open. onDateDismissed clears it.
        binding.ivDate.setSelected(true);
        dateDialog.show(getActivity(), binding.llFilter);
    }

    private void showStatusPicker() {
        if (statusDialog == null) {
            List<ListSelectBean> list = new ArrayList<>();
            // The third argument becomes pageRequest.orderStatus: 0 all, 1 completed, 2 invalid, 3
            // waiting for distribution. These are the codes the adapter's status switch handles.
            list.add(new ListSelectBean(getString(R.string.all), true, 0));
            list.add(new ListSelectBean(getString(R.string.completed), false, 1));
            list.add(new ListSelectBean(getString(R.string.order_invalid), false, 2));
            list.add(new ListSelectBean(getString(R.string.wait_to_distribution), false, 3));

            statusDialog = new SimpleListPopupWindow(getActivity(), list);
            statusDialog.setOnItemSelectListener((position, item) -> {
                onStatusSelected(position, (ListSelectBean) item);
            });
        }
        statusDialog.show(getActivity(), binding.llFilter);
    }

    private void showWarehousePicker() {
        if (warehouseDialog == null) {
            // Built from the list read in initFilter, so it needs initData to have run.
            warehouseDialog = new SimpleListPopupWindow(getActivity(), warehouses);
            warehouseDialog.setOnItemSelectListener((position, item) -> {
                onWarehouseSelected(position, (Warehouse) item);
            });
        }
        warehouseDialog.show(getActivity(), binding.llFilter);
    }

    @Override
    protected FragmentShipOrderListBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own layout inflater rather than the one passed in, and
        // without attaching to a parent.
        return FragmentShipOrderListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected DeliveryOrderListPresenter createPresenter() {
        // Returns the injected field, so injection must happen before the base class asks for the
        // presenter.
        return presenter;
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.llDate,
                binding.rlFilterWarehouse,
                binding.rlFilterState);
        // The adapter exists only after initData, which this line depends on.
        adapter.setOnItemClickListener(this::onItemAction);
        // initData also calls initRefreshLayout, so this second call sets the same listeners
        // again.
        initRefreshLayout();
    }

    @Override
    protected void initData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp, true));
        // quantityDecimals is the scale the adapter passes to formatDecimal for delivered
        // quantities.
        adapter = new DeliveryOrderListAdapter(quantityDecimals);
        binding.recyclerView.setAdapter(adapter);

        initRefreshLayout();

        // initFilter must run before loadOrders because it creates pageRequest.
        initFilter();
        // The first load passes isRefresh false, so it goes through loadNextPage. The presenter
        // creates its loader on this first call.
        presenter.loadOrders(pageRequest, false);
    }

    @Override
    public String getHistoryKey() {
        return "local.history.search.delivery.order";
    }

    @Override
    public void onSearchKeyword(String keyword) {
        // The keyword goes both into the request given to loadOrders and into the adapter for
        // highlighting.
        pageRequest.searchText = keyword;
        adapter.setSearchContent(keyword);
        presenter.loadOrders(pageRequest, true);
    }

    public void onOrdersLoaded(List orders, boolean hasMore) {
        this.hasMore = hasMore;
        // Load-more is disabled once the presenter reports no further pages.
        binding.refreshLayout.setEnableLoadMore(hasMore);
        // Ends any running refresh or load-more animation before the new rows are set.
        finishLoading();
        adapter.setOrders(orders);
    }

    public void finishLoading() {
        // Both calls pass a zero delay, so the animations stop at once.
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
    }

    public void showErrorDialog(String message) {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(message)
                .setBottomText(getString(R.string.sure))
                .create(getActivity());
        // The dialog can only be closed through its button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Ids other than these three are ignored.
        switch (v.getId()) {
            case R.id.ll_date:
                showDatePicker();
                break;
            case R.id.rl_filter_state:
                showStatusPicker();
                break;
            case R.id.rl_filter_warehouse:
                showWarehousePicker();
                break;
        }
    }
}

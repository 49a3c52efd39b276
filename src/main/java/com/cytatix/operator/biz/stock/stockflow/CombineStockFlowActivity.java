/*
 * Screen listing the stock flow records of one product SKU under sticky date headers, with date
 * range, warehouse and flow type filters and a summary line of totals. start() passes the unit
 * list, the SKU and a combine type; onPreInit restores them, initData builds the list and the
 * first StockFlowPageRequest, and onPostInit attaches the listeners. Each filter changes the
 * single stockFlowRequest and calls loadData(true, ...), which lazily creates a PagedLoader bound
 * to that request. Each result replaces the list's contents and recomputes the summary from the
 * SKU's stock and the result's extras.
 */
package com.cytatix.operator.biz.stock.stockflow;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailWebActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.outBoundDelivery.detail.OutBoundOrderDetailActivity;
import com.cytatix.operator.common.date.DateRangeHelper;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.ActivityCombineStockFlowBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.StockFlow;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.StockFlowPageRequest;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.decoration.PowerfulStickyDecoration;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import sticky.StickyHeaderProvider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CombineStockFlowActivity extends BaseBindingActivity<ActivityCombineStockFlowBinding> {

    /**
     * productUnits and stockDetail are sent as serialized byte arrays under the keys that
     * onPreInit reads back. type chooses the summary heading format and decides whether the modify
     * type filter is offered.
     */
    public static void start(Context context, List productUnits, ProductSkuModel stockDetail, int type) {
        Intent intent = new Intent(context, CombineStockFlowActivity.class);
        intent.putExtra("product_unit_list", SerializeUtils.serialize(productUnits));
        intent.putExtra("stock_detail", SerializeUtils.serialize(stockDetail));
        intent.putExtra("combine_stock_type", type);
        context.startActivity(intent);
    }

    /**
     * Holds the last result's hasMore() value. While it is false, onLoadMore stops without
     * requesting another page.
     */
    private boolean refreshing = true;
    private StockFlowPageRequest stockFlowRequest;
    /**
     * Read from the intent with a default of 0. A value of 1 drops the modify entry from the type
     * popup and its total from the summary.
     */
    private int combineStockType;

    /**
     * Backing list shared with the adapter and the sticky header provider. It is cleared and
     * refilled in place, never reassigned, so both keep seeing the same rows.
     */
    private List<StockFlow> stockFlows;
    private CombineStockFlowAdapter stockFlowAdapter;
    private DateRangePicker datePopup;
    private SimpleListPopupWindow warehousePopup;
    private SimpleListPopupWindow typePopup;
    // 数据访问层
    private PagedLoader presenter;
    /**
     * Unit list passed to ProductUtils.formatQuantityWithUnits for every quantity in the summary.
     */
    private List productUnits;
    /**
     * Holds the date range items from getFlowTypes that the date picker offers.
     */
    private List flowTypes;
    /**
     * Its first entry is marked selected in onPreInit, and onWarehouseSelected labels position 0
     * with the generic stock text.
     */
    private List<Warehouse> warehouses;
    private ProductSkuModel productSku = null;
    /**
     * Registration returned by addViewOption, kept so that onRelease can remove it from the
     * loader.
     */
    private PageViewOption lastResult;

    @Override
    protected void onRelease() {
        super.onRelease();
        // Null if loadData never ran, because the loader and this registration are created
        // together there.
        if (lastResult != null) {
            presenter.removeViewOption(lastResult);
        }
    }

    @Override
    protected ActivityCombineStockFlowBinding createBinding() {
        return ActivityCombineStockFlowBinding.inflate(getLayoutInflater());
    }

    public void loadData(boolean refresh, PageRequest requestBody) {
        // 未初始化则先init
        if (presenter == null) {
            presenter = DIProvider.getStockManager().getStockManager().getStockFlowPager();
            // requestBody is registered only on this first call. Later calls ignore their argument
            // and page through this same object, so filters must change stockFlowRequest in place
            // rather than pass a new request.
            lastResult = presenter.addViewOption(requestBody, new ResultCallback() {
                @Override
                public void onResult(Object pageViewOption) {
                    handleResult((PageViewOption) pageViewOption);

                }

                @Override
                public void onError(Throwable throwable) {
                    // An error only closes the dialog and the load-more spinner; the current rows
                    // and summary stay as they were.
                    dismissDialog();
                    binding.refreshLayout.finishLoadMore();
                }

                private void handleResult(PageViewOption pageViewOption) {
                    dismissDialog();
                    refreshing = pageViewOption.hasMore();
                    // The list is emptied and refilled with the result's items rather than
                    // appended to. Load more is then enabled only while the loader reports more
                    // pages.
                    stockFlows.clear();
                    stockFlows.addAll(pageViewOption.items);
                    stockFlowAdapter.notifyDataSetChanged();
                    binding.refreshLayout.setEnableLoadMore(refreshing);
                    binding.refreshLayout.finishLoadMore();
                    // Reads the request's flow type at the time the result arrives, so the summary
                    // follows the latest type filter.
                    updateSummary(pageViewOption, stockFlowRequest.flowType);
                }
            });
        }

        // A refresh shows the loading dialog and restarts from the first page. Loading the next
        // page shows no dialog.
        if (refresh) {
            showLoadingDialog("");
            addSubscription(presenter.refresh());
        } else {
            addSubscription(presenter.loadNextPage());
        }
    }

    @Override
    protected void onPreInit() {
        stockFlows = new ArrayList<>();
        // These keys must match the ones start() writes, since both values are cast straight from
        // the deserialized bytes.
        productUnits = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_unit_list"));
        productSku = (ProductSkuModel) SerializeUtils.deserialize(getIntent().getByteArrayExtra("stock_detail"));
        combineStockType = getIntent().getIntExtra("combine_stock_type", 0);

        flowTypes = getFlowTypes();
        warehouses = BasicDataManager.prependAllWarehouse(DIProvider.getStockManager().getSyncManager().getWarehouseList());
        warehouses.get(0).setSelected(true);
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        // stockFlowAdapter must already exist when these listeners are attached, and initData is
        // the method that creates it.
        binding.rlFilterDate.setOnClickListener(this::onDateFilterClick);
        binding.rlFilterWarehouse.setOnClickListener(this::onWarehouseFilterClick);
        binding.rlFilterType.setOnClickListener(this::onTypeFilterClick);
        stockFlowAdapter.setOnItemClickListener(this::onItemClick);//点击跳转单据
        stockFlowAdapter.setOnItemChildClickListener(this::onItemChildClick);//点击显示仓库
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    protected void initData() {
        stockFlowAdapter = new CombineStockFlowAdapter(R.layout.adapter_combine_stock_flow, stockFlows);
        // Rows are grouped by their dateStr string, which also serves as the header text.
        StickyHeaderProvider stickyHeaderProvider = new StickyHeaderProvider() {
            @Override
            public String getGroupName(int position) {
                return stockFlows.get(position).dateStr;
            }

            @Override
            public View getGroupView(int position) {
                // Inflated against rvStockFlow for its layout params but not attached to it.
                TextView headView = (TextView) getLayoutInflater().inflate(R.layout.item_of_combine_stock_flow_header, binding.rvStockFlow, false);
                headView.setText(stockFlows.get(position).dateStr);
                headView.setBackground(ContextCompat.getDrawable(hostActivity, R.drawable.shape_f5f5f5));
                return headView;
            }
        };

        PowerfulStickyDecoration powerfulStickyDecoration = PowerfulStickyDecoration.Builder.create(
                        stickyHeaderProvider).setHeaderHeight(getResources().getDimensionPixelSize(R.dimen.dp_34))
                .build();
        binding.rvStockFlow.setLayoutManager(new LinearLayoutManager(this));
        binding.rvStockFlow.setItemAnimator(new DefaultItemAnimator());
        binding.rvStockFlow.addItemDecoration(new ListDividerDecoration(0, true));
        binding.rvStockFlow.addItemDecoration(powerfulStickyDecoration);
        binding.rvStockFlow.setAdapter(stockFlowAdapter);

        // Without the department flag the warehouse filter is hidden, so warehouseId stays 0L and
        // the summary adds up every warehouse.
        if (!DIProvider.getStockManager().getSyncManager().hasDepartmentFlag()) {
            binding.rlFilterWarehouse.setVisibility(View.GONE);
        }

        // rangeType 11 is the type preselected in showDateFilter, so the first load and the picker
        // agree. warehouseId 0L is the value updateSummary treats as every warehouse.
        stockFlowRequest = new StockFlowPageRequest();
        stockFlowRequest.skuIds.add(productSku.skuId);
        stockFlowRequest.warehouseId = 0L;
        stockFlowRequest.rangeType = 11;
        loadData(true, stockFlowRequest);
    }

    private void openFlowDetail(StockFlow stockFlow, boolean isSaleOrder) {
        // Sale orders open OrderDetailActivity with from_type 62; any other order opens the
        // delivery order web detail.
        if (isSaleOrder) {
            Intent intent = new Intent(hostActivity, OrderDetailActivity.class);
            intent.putExtra("from_type", 62);
            intent.putExtra("order_id", stockFlow.orderId);
            startActivity(intent);
        } else {
            DeliveryOrderDetailWebActivity.Companion.start(hostActivity, stockFlow.orderId);
        }

    }

    private List getFlowTypes() {
        // The date range types the picker offers, in the order they are passed here.
        return DateRangeHelper.getDateRanges(2, 3, 5, 4, 6, 8, 11, 16, 17);
    }

    //<editor-fold desc="OnClick">
    private void onDateFilterClick(View v) {
        showDateFilter();
    }

    private void onWarehouseFilterClick(View view) {
        showWarehouseFilter();
    }

    private void onTypeFilterClick(View view) {
        showTypeFilter();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StockFlow flow = stockFlows.get(position);
        // Only flowAliasType 1 and 2 react to a click; any other alias type opens nothing.
        switch (flow.flowAliasType) {
            case 1:
                if (flow.flowType == 6
                        || flow.flowType == 2) {
                    String orderId = String.valueOf(flow.orderId);
                    // The order kind comes from the id's leading digits: an id such as 10431234
                    // opens as a sale order, while 20001234 opens as a delivery order.
                    boolean isSaleOrder = orderId.startsWith("1043");
                    openFlowDetail(flow, isSaleOrder);
                }
                break;
            case 2:
                if (flow.flowType != 2) return;
                // 按单号前缀判断单据类型
                String orderId = String.valueOf(flow.orderId);
                // Under alias type 2, ids starting with 1428 open the outbound order detail. Other
                // ids follow the same sale/delivery split as alias type 1.
                if (orderId.startsWith("1428")) {
                    OutBoundOrderDetailActivity.Launcher.start(hostActivity, 0L, flow.orderId, false);
                } else {
                    boolean isSaleOrder = orderId.startsWith("1043");
                    openFlowDetail(flow, isSaleOrder);
                }

                break;
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_warehouse_info) {
            // Flips the row's warehouse detail flag and redraws the whole list to show the change.
            stockFlows.get(position).showWarehouseInfo = !stockFlows.get(position).showWarehouseInfo;
            stockFlowAdapter.notifyDataSetChanged();
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // When the last result had no more pages, the spinner is stopped at once instead of
        // requesting a page.
        if (refreshing) {
            loadData(false, stockFlowRequest);
        } else {
            refreshLayout.finishLoadMore();
        }
    }


    private void onDateSelected(DateRangeItem item) {
        // rangeType is always updated, but start and end times are written only for a custom
        // range.
        stockFlowRequest.rangeType = item.getType();
        if (item.isCustomType()) {
            stockFlowRequest.startTime = item.getStartTime();
            stockFlowRequest.endTime = item.getEndTime();
            // A custom range shows its two dates in separate labels; a preset range shows its
            // title in the single label.
            binding.tvSingle.setVisibility(View.GONE);
            binding.tvDate1.setVisibility(View.VISIBLE);
            binding.tvDate2.setVisibility(View.VISIBLE);
            binding.tvDate1.setText(item.getStartTimeText());
            binding.tvDate2.setText(item.getEndTimeText());
        } else {
            binding.tvSingle.setVisibility(View.VISIBLE);
            binding.tvDate1.setVisibility(View.GONE);
            binding.tvDate2.setVisibility(View.GONE);
            binding.tvSingle.setText(item.getTitle());
        }
        // Every filter change reloads from the first page through the shared request.
        loadData(true, stockFlowRequest);
    }
    //</editor-fold desc="OnClick">

    private void onTypeSelected(int position, ListSelectBean selectItem) {
        // A null type is the "all" entry from showTypeFilter, so the label falls back to the
        // generic type text.
        stockFlowRequest.flowType = selectItem.getType();
        if (stockFlowRequest.flowType == null) {
            binding.tvType.setText(R.string.type);
        } else {
            binding.tvType.setText(selectItem.getTitle());
        }
        loadData(true, stockFlowRequest);
    }

    private void onWarehouseSelected(int position, Warehouse warehouse) {
        if (position == 0) {
            binding.tvWarehouse.setText(R.string.stock);
        } else {
            binding.tvWarehouse.setText(warehouse.getTitle());
        }
        // The chosen warehouse's id becomes the filter for the next load; position only decides
        // the label.
        stockFlowRequest.warehouseId = warehouse.warehouseId;
        loadData(true, stockFlowRequest);
    }

    private void updateSummary(PageViewOption pageViewOption, Integer flowType) {
        double totalStock = 0d;
        for (ProductSkuModel.Stocks data : productSku.stocks) {
            // warehouseId 0L adds up every warehouse. For stocks of 3.0 in warehouse 5 and 2.0 in
            // warehouse 7, a filter of 0L gives 5.0 and a filter of 7 gives 2.0.
            if (stockFlowRequest.warehouseId == 0L || data.warehouseId == stockFlowRequest.warehouseId) {
                totalStock = DoubleUtils.add2(totalStock, data.stock);
            }
        }

        List<String> strings = new ArrayList<>();
        // The first part is the current stock. Its wording depends on combineStockType: 0 uses
        // format1 and any other value uses format2.
        strings.add(getString(
                combineStockType == 0 ? R.string.combine_stock_flow_format1 : R.string.combine_stock_flow_format2,
                ProductUtils.formatQuantityWithUnits(totalStock, productUnits, getQuantityDecimals())));
        // With no type filter every total is listed; with a filter, only its own total is kept (1
        // in, 2 out, 3 modify).
        if (flowType == null || flowType == 1) {
            double totalOverage = pageViewOption.getDoubleExtra("totalOverage");
            strings.add(getString(R.string.in_stock) + ProductUtils.formatQuantityWithUnits(totalOverage, productUnits, getQuantityDecimals()));
        }
        if (flowType == null || flowType == 2) {
            double totalShortage = pageViewOption.getDoubleExtra("totalShortage");
            strings.add(getString(R.string.out_stock) + ProductUtils.formatQuantityWithUnits(totalShortage, productUnits, getQuantityDecimals()));
        }
        // The unfiltered summary leaves out the modify total when combineStockType is 1, matching
        // its absence from the type popup.
        if (flowType == null && combineStockType != 1 || flowType != null && flowType == 3) {
            double totalChangerage = pageViewOption.getDoubleExtra("totalChangerage");
            strings.add(getString(R.string.modify_stock) + ProductUtils.formatQuantityWithUnits(totalChangerage, productUnits, getQuantityDecimals()));
        }

        // Parts are joined with a full-width semicolon. For example, combineStockType 1 with no
        // filter gives three parts: stock, in and out.
        String summary = TextUtils.join("；", strings);
        binding.tvSummary.setText(summary);
    }


    //<editor-fold desc="SHOW POPWIN">
    private void showDateFilter() {
        // Built on the first open and reused afterwards. Type 11 is preselected to match initData,
        // and ranges are limited to one year.
        if (datePopup == null) {
            datePopup = DateRangePicker.builder(this)
                    .setSelectedType(11)
                    .setItems(flowTypes)
                    .addMaxOneYearLimit()
                    .setListener(this::onDateSelected)
                    .build();
        }
        datePopup.show(this, binding.llFilter);
    }

    private void showTypeFilter() {
        if (typePopup == null) {
            List<ListSelectBean> list = new ArrayList<>();
            // Each entry carries its flow type as its value: null for all, 2 for out, 1 for in and
            // 3 for modify, matching the checks in updateSummary.
            list.add(new ListSelectBean(getString(R.string.all_stock_flow), true, null));
            list.add(new ListSelectBean(getString(R.string.out_stock), false, Integer.valueOf(2)));
            list.add(new ListSelectBean(getString(R.string.in_stock), false, Integer.valueOf(1)));
            if (combineStockType != 1) {
                list.add(new ListSelectBean(getString(R.string.modify_stock), false, Integer.valueOf(3)));
            }
            typePopup = new SimpleListPopupWindow(this, list);
            typePopup.setOnItemSelectListener((position, item) -> {
                onTypeSelected(position, (ListSelectBean) item);
            });
        }
        typePopup.show(this, binding.llFilter);
    }

    private void showWarehouseFilter() {
        if (warehousePopup == null) {
            // Uses the warehouses list built in onPreInit, including the first entry marked
            // selected there.
            warehousePopup = new SimpleListPopupWindow(this, warehouses);
            warehousePopup.setOnItemSelectListener((position, item) -> {
                onWarehouseSelected(position, (Warehouse) item);
            });
        }
        warehousePopup.show(this, binding.llFilter);
    }


    //</editor-fold desc="SHOW POPWIN">
}

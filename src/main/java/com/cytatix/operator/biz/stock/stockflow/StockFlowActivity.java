/*
 * Shows the stock movement history for one product's SKUs as a paged list grouped under sticky
 * date headers, with a summary line above it. On start it reads the unit and spec lists from the
 * intent and loads the SKU models. It then builds a single StockFlowPageRequest holding every SKU
 * id and makes the first paged load. The date, warehouse and type/spec filters change that same
 * request object in place and reload from the first page. StockFlowPageCallback receives each
 * page, refills flowList and calls back into showSummary. The adapter must be created in initData
 * before onPostInit attaches its click listeners.
 */
package com.cytatix.operator.biz.stock.stockflow;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.KpWebViewActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailWebActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.outBoundDelivery.detail.OutBoundOrderDetailActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivity;
import com.cytatix.operator.common.HttpServerManager;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangeHelper;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.ActivityStockFlowBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.StockFlow;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.StockFlowPageRequest;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.decoration.PowerfulStickyDecoration;
import com.cytatix.operator.widget.filter.FilterItem;
import com.cytatix.operator.widget.filter.FilterRightDialog;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import app.base.PagedLoader;
import app.base.PageViewOption;
import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import sticky.StickyHeaderProvider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 库存流水页面
 */
public class StockFlowActivity extends StockFlowActivityBase {
    /**
     * Handle returned when the callback is registered with pageLoader; onRelease passes it back to
     * unregister that callback.
     */
    private PageViewOption loadResult;
    /**
     * Created lazily on the first loadPage call and reused for every later refresh or load-more.
     */
    private PagedLoader pageLoader;

    /**
     * The adapter, the sticky header provider and StockFlowPageCallback all use this one list
     * instance, so it must be cleared and refilled in place, never reassigned.
     */
    List<StockFlow> flowList;
    /**
     * Null until loadSkuModels succeeds. The date, warehouse and type handlers and showSummary all
     * read and change this instance.
     */
    StockFlowPageRequest stockFlowRequest;
    StockFlowAdapter adapter;
    private DateRangePicker dateFilter;
    private FilterRightDialog filterDialog;

    // 顶部过滤
    private SimpleListPopupWindow warehousePopup;
    private List<DateRangeItem> dateOptions;
    private List<Warehouse> warehouses;

    private List<FilterItem> filterItems;
    /**
     * Set from each loaded page by StockFlowPageCallback. onRefresh reads it to decide whether to
     * request another page.
     */
    boolean hasMore = true;
    private List unitList;//原单位
    private List<Spec> specList;// 规格类型列表


    private String subUnitName = "";
    /**
     * Replaced by the list returned from loadSkuModelsAsync. Its SKU ids seed the request, its
     * stocks feed the summary totals and its elements drive spec filtering.
     */
    List<ProductSkuModel> skuModels = null;
    @Inject
    BasicDataManager productManager;

    /**
     * Serializes both lists into byte-array extras. The extra keys must match the ones onPreInit
     * reads back.
     */
    public static void start(Context context, List unitList, List<Spec> specList, String subUnitName) {
        Intent intent = new Intent(context, StockFlowActivity.class);
        intent.putExtra("product_unit_list", SerializeUtils.serialize(unitList));
        intent.putExtra("spec_detail_list", SerializeUtils.serialize(specList));
        intent.putExtra("product_sub_unit_name", subUnitName);
        context.startActivity(intent);
    }

    /**
     * Unregisters the callback added in loadPage. loadResult is non-null only after loadPage has
     * run, and that run also set pageLoader.
     */
    @Override
    protected void onRelease() {
        super.onRelease();
        if (loadResult != null) {
            pageLoader.removeViewOption(loadResult);
        }
    }

    @Override
    protected ActivityStockFlowBinding createBinding() {
        return ActivityStockFlowBinding.inflate(getLayoutInflater());
    }

    /**
     * 筛选日期类型
     */
    private List<DateRangeItem> buildRangeTypes() {
        // The numeric range codes are passed to DateRangeHelper as they are. Code 11 is also the
        // default rangeType set in loadSkuModels and the type preselected in showDateFilter.
        return DateRangeHelper.getDateRanges(2, 3, 5, 4, 6, 8, 11, 16, 17);
    }

    /**
     * The requester is bound to the loader only on the first call, and later calls ignore this
     * argument. This works because every caller passes the same stockFlowRequest instance. A
     * refresh shows the loading dialog, which the callback dismisses; a load-more does not show
     * it.
     */
    public void loadPage(boolean refresh, PageRequest requester) {
        if (pageLoader == null) {
            pageLoader = DIProvider.getStockManager().getStockManager().getStockFlowPager();
            loadResult = pageLoader.addViewOption(requester, new StockFlowPageCallback(this));
        }
        if (refresh) {
            showLoadingDialog("");
            addSubscription(pageLoader.refresh());
        } else {
            addSubscription(pageLoader.loadNextPage());
        }
    }

    //  region 初始化数据相关
    @Override
    protected void onPreInit() {
        // Runs before initData, which passes this list to the adapter, so it must exist by then.
        flowList = new ArrayList<>();
        unitList = SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_unit_list"));
        skuModels = SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_sku_model_list"));
        specList = SerializeUtils.deserialize(getIntent().getByteArrayExtra("spec_detail_list"));
        subUnitName = getIntent().getStringExtra("product_sub_unit_name");
        dateOptions = buildRangeTypes();
        // Index 0 is marked selected to match the default warehouseId of 0. onWarehouseSelected
        // also treats position 0 specially and shows the generic stock label for it.
        warehouses = BasicDataManager.prependAllWarehouse(productManager.getWarehouseList());
        warehouses.get(0).selected = true;
    }

    /**
     * Relies on initData having already created the adapter; calling this first would dereference
     * a null adapter.
     */
    @Override
    protected void onPostInit() {
        super.onPostInit();
        binding.rlFilterDate.setOnClickListener(this::onDateFilterClick);
        binding.rlFilterWarehouse.setOnClickListener(this::onWarehouseFilterClick);
        binding.rlFilterType.setOnClickListener(this::onTypeFilterClick);
        binding.ivHint.setOnClickListener(this::onHintClick);
        // The load-more gesture is routed to onRefresh, which fetches the next page rather than
        // reloading.
        binding.refreshLayout.setOnLoadMoreListener(this::onRefresh);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    protected void initData() {
        adapter = new StockFlowAdapter(R.layout.adapter_stock_flow, flowList);
        // Each row's group name is its dateStr. The sticky decoration uses it to group rows and
        // builds a header view for the group from the same field.
        StickyHeaderProvider stickyHeaderProvider = new StickyHeaderProvider() {
            @Override
            public String getGroupName(int i) {
                return flowList.get(i).dateStr;
            }

            @Override
            public View getGroupView(int i) {
                // Inflated with attachToRoot false, so the view is only handed to the decoration
                // to draw and is never added to the RecyclerView.
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_of_stock_flow_header,
                        binding.rvStockFlow, false);
                textView.setText(flowList.get(i).dateStr);
                textView.setBackground(ContextCompat.getDrawable(hostActivity, R.drawable.shape_f5f5f5));
                return textView;
            }
        };
        PowerfulStickyDecoration powerfulStickyDecoration = PowerfulStickyDecoration.Builder.create(stickyHeaderProvider)
                .setHeaderHeight(getResources().getDimensionPixelSize(R.dimen.dp_34)).build();
        binding.rvStockFlow.setLayoutManager(new LinearLayoutManager(this));
        binding.rvStockFlow.setItemAnimator(new DefaultItemAnimator());
        binding.rvStockFlow.addItemDecoration(new ListDividerDecoration(0, true));
        binding.rvStockFlow.addItemDecoration(powerfulStickyDecoration);
        binding.rvStockFlow.setAdapter(adapter);

        // Without the department flag the warehouse filter is hidden, and the request keeps
        // warehouseId 0 for its whole lifetime.
        if (!DIProvider.getStockManager().getSyncManager().hasDepartmentFlag()) {
            binding.rlFilterWarehouse.setVisibility(View.GONE);
        }

        loadSkuModels();
    }

    /**
     * No request exists until this succeeds, so the first page load happens only inside onSuccess.
     * On error the screen finishes, since there is nothing to query without SKU models.
     */
    private void loadSkuModels() {
        showLoadingDialog("");
        addSubscription(DIProvider.getStockManager().getProductManager().loadSkuModelsAsync("local.big_data.sku_model.to_stock_flow", new ResultCallback<List<ProductSkuModel>>() {
            @Override
            public void onSuccess(List<ProductSkuModel> ret) {
                dismissDialog();
                skuModels = ret;

                // The default query covers every SKU, warehouse 0 and range type 11. The type and
                // spec filters start from the same state: flowType null and all SKU ids.
                stockFlowRequest = new StockFlowPageRequest();
                for (ProductSkuModel skuModel : skuModels) {
                    stockFlowRequest.skuIds.add(skuModel.skuId);
                }
                stockFlowRequest.warehouseId = 0L;
                stockFlowRequest.rangeType = 11;
                loadPage(true, stockFlowRequest);
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                hostActivity.finish();
            }
        }));
    }
    //endregion

    //region 交互事件
    private void onDateFilterClick(View view) {
        showDateFilter();
    }

    private void onWarehouseFilterClick(View view) {
        showWarehouseFilter();
    }

    private void onTypeFilterClick(View view) {
        showTypeFilter();
    }

    private void onHintClick(View view) {
        showHintDialog();
    }

    /**
     * Despite its name this handles load-more. When the last page said there is no more, it only
     * stops the spinner instead of requesting again.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (hasMore) {
            loadPage(false, stockFlowRequest);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Only flow alias types 1, 2, 4 and 5 open a detail screen; other types do nothing. The order
     * id's decimal string is matched against the prefixes in the order shown, and an id matching
     * none of them does nothing. For example, orderId 1064000123 becomes "1064000123", which
     * matches "1064" and opens StockOrderDetailNewActivity with from_type 41.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StockFlow stockFlow = flowList.get(position);
        switch (stockFlow.flowAliasType) {
            case 1:
            case 2:
            case 4:
            case 5:
                String orderIdStr = String.valueOf(stockFlow.orderId);
                if (orderIdStr.startsWith("1043")) {
                    Intent intent = new Intent(hostActivity, OrderDetailActivity.class);
                    intent.putExtra("from_type", 62);
                    intent.putExtra("order_id", stockFlow.orderId);
                    startActivity(intent);
                } else if (orderIdStr.startsWith("1064")) {
                    Intent intent = new Intent(hostActivity, StockOrderDetailNewActivity.class);
                    intent.putExtra("from_type", 41);
                    intent.putExtra("order_id", stockFlow.orderId);
                    startActivity(intent);
                } else if (orderIdStr.startsWith("1075")) {
                    DeliveryOrderDetailWebActivity.Companion.start(hostActivity, stockFlow.orderId);
                } else if (orderIdStr.startsWith("1081")) {
                    TransferOrderDetailActivity.start(hostActivity, stockFlow.orderId, true);
                }else if(orderIdStr.startsWith("1428")){
                    OutBoundOrderDetailActivity.Launcher.start(hostActivity, 0, stockFlow.orderId, false);
                }else if(orderIdStr.startsWith("1442")){
                    // These last two prefixes open a web page whose query string carries the full
                    // id string, as orderId for the first and as recordId for the second.
                    KpWebViewActivity.start(hostActivity, HttpServerManager.INSTANCE.getUrl(
                            "stock-in/detail", "?back=1&orderId=" + orderIdStr));
                }else if(orderIdStr.startsWith("1445")){
                    KpWebViewActivity.start(hostActivity, HttpServerManager.INSTANCE.getUrl(
                            "stock-in/task-detail/record-detail", "?back=1&recordId=" + orderIdStr));
                }
                break;
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Flips the per-row flag and redraws the whole list so the adapter shows or hides that
        // row's warehouse details.
        if (id == R.id.tv_warehouse_info) {
            flowList.get(position).showWarehouseInfo = !flowList.get(position).showWarehouseInfo;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A custom range copies its start and end times into the request and shows both date labels.
     * Other ranges change only rangeType and show the single title. Either path then reloads from
     * page one.
     */
    private void onDateSelected(DateRangeItem item) {
        stockFlowRequest.rangeType = item.getType();
        if (item.isCustomType()) {
            stockFlowRequest.startTime = item.getStartTime();
            stockFlowRequest.endTime = item.getEndTime();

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
        loadPage(true, stockFlowRequest);
    }

    /**
     * Position 0 shows the generic stock label instead of the entry's own title; the request still
     * takes that entry's warehouseId.
     */
    private void onWarehouseSelected(int position, Warehouse warehouse) {
        if (position == 0) {
            binding.tvWarehouse.setText(R.string.stock);
        } else {
            binding.tvWarehouse.setText(warehouse.getTitle());
        }
        stockFlowRequest.warehouseId = warehouse.warehouseId;
        loadPage(true, stockFlowRequest);
    }

    /**
     * The remaining stock is summed locally from the SKU models, while the in, out, modify and
     * combine totals come from the page's extras. A null flowType adds every section; otherwise
     * only the section matching flowType is added after the remaining stock. For example, flowType
     * 2 yields only the remaining stock and out-stock entries.
     */
    void showSummary(PageViewOption page, Integer flowType) {
        List<String> summaryList = new ArrayList<>();
        double totalStock = 0;
        double auxiliaryTotalStock = 0;
        // 跳过 id 为 0 的仓库，只统计所选仓库（未选仓库时统计全部）

        for (ProductSkuModel skuModel : skuModels) {
            for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
                if (stocks.warehouseId == 0) {
                    continue;
                }
                // Example: stocks of 3 in warehouse 5, 2 in warehouse 7 and some amount in
                // warehouse 0. With the request on warehouse 0 the total is 5, with it on
                // warehouse 7 the total is 2, and the warehouse-0 entry is never counted.
                long warehouseId = stockFlowRequest.warehouseId;
                if (warehouseId == 0 || stocks.warehouseId == warehouseId) {
                    totalStock = DoubleUtils.add2(totalStock, stocks.stock);
                    auxiliaryTotalStock = DoubleUtils.add2(auxiliaryTotalStock, stocks.auxiliaryStock);
                }
            }
        }
        // When a sub-unit name is present, each entry also shows the auxiliary quantity in
        // parentheses, formatted to the same number of decimals.
        if (TextUtils.isEmpty(subUnitName)) {
            summaryList.add(getString(R.string.residual_inventory)
                    + ProductUtils.formatQuantityWithUnits(totalStock, unitList, getQuantityDecimals()));
        } else {
            summaryList.add(getString(R.string.residual_inventory) + ProductUtils.formatQuantityWithUnits(totalStock, unitList, getQuantityDecimals())
                    + "(" + NumberFormatUtils.formatDecimal(auxiliaryTotalStock, getQuantityDecimals()) + subUnitName + ")");
        }


        if (flowType == null || flowType == 1) {
            double totalOverage = page.getDoubleExtra("totalOverage");
            Double auxiliaryTotalOverage = page.getDoubleExtra("auxiliaryTotalOverage");

            if (TextUtils.isEmpty(subUnitName)) {
                summaryList.add(getString(R.string.in_stock)
                        + ProductUtils.formatQuantityWithUnits(totalOverage, unitList, getQuantityDecimals()));
            } else {
                summaryList.add(getString(R.string.in_stock) + ProductUtils.formatQuantityWithUnits(totalOverage, unitList, getQuantityDecimals())
                        + "(" + NumberFormatUtils.formatDecimal(auxiliaryTotalOverage, getQuantityDecimals()) + subUnitName + ")");
            }

        }

        if (flowType == null || flowType == 2) {
            double totalShortage = page.getDoubleExtra("totalShortage");
            Double auxiliaryTotalShortage = page.getDoubleExtra("auxiliaryTotalShortage");

            if (TextUtils.isEmpty(subUnitName)) {
                summaryList.add(getString(R.string.out_stock)
                        + ProductUtils.formatQuantityWithUnits(totalShortage, unitList, getQuantityDecimals()));
            } else {
                summaryList.add(getString(R.string.out_stock) + ProductUtils.formatQuantityWithUnits(totalShortage, unitList, getQuantityDecimals())
                        + "(" + NumberFormatUtils.formatDecimal(auxiliaryTotalShortage, getQuantityDecimals()) + subUnitName + ")");
            }

        }

        if (flowType == null || flowType == 3) {
            double totalChangeRage = page.getDoubleExtra("totalChangerage");
            Double auxiliaryTotalChangerage = page.getDoubleExtra("auxiliaryTotalChangerage");

            if (TextUtils.isEmpty(subUnitName)) {
                summaryList.add(getString(R.string.modify_stock)
                        + ProductUtils.formatQuantityWithUnits(totalChangeRage, unitList, getQuantityDecimals()));
            } else {
                summaryList.add(getString(R.string.modify_stock) + ProductUtils.formatQuantityWithUnits(totalChangeRage, unitList, getQuantityDecimals())
                        + "(" + NumberFormatUtils.formatDecimal(auxiliaryTotalChangerage, getQuantityDecimals()) + subUnitName + ")");
            }
        }

        if (flowType == null || flowType == 7) {
            // This section appears only when bit 0x1000 of the corporation product flag is set.
            // buildFilterItems uses the same test before offering type 7.
            if ((productManager.getCorpSettingRead().getProductFlag() & 0x1000L) != 0) {
                double totalChangeRage = page.getDoubleExtra("totalPackageStock");
                Double auxiliaryTotalChangerage = page.getDoubleExtra("auxiliaryTotalPackageStock");

                if (TextUtils.isEmpty(subUnitName)) {
                    summaryList.add(getString(R.string.combine_change)
                            + ProductUtils.formatQuantityWithUnits(totalChangeRage, unitList, getQuantityDecimals()));
                } else {
                    summaryList.add(getString(R.string.combine_change) + ProductUtils.formatQuantityWithUnits(totalChangeRage, unitList, getQuantityDecimals())
                            + "(" + NumberFormatUtils.formatDecimal(auxiliaryTotalChangerage, getQuantityDecimals()) + subUnitName + ")");
                }
            }
        }

        // Entries are joined with a full-width semicolon into one text line.
        binding.tvSummary.setText(TextUtils.join("；", summaryList));
    }
    //endregion

    //region 显示一些弹框
    private void showDateFilter() {
        // Built once with type 11 preselected, matching the request default, and reused on later
        // opens.
        if (dateFilter == null) {
            dateFilter = DateRangePicker.builder(this)
                    .setSelectedType(11)
                    .setItems(dateOptions)
                    .setStyle(1)
                    .setListener(this::onDateSelected)
                    .build();
        }
        dateFilter.show(this, binding.llFilter);
    }

    private void showHintDialog() {
        new OneButtonDialog.Builder()
                .setContent(getString(R.string.stock_flow_hint))
                .setContentGravity(Gravity.START)
                .create(this)
                .show();
    }

    private void showTypeFilter() {
        // The filter items and the dialog are each built once. setItems is called only when the
        // dialog is created, so later opens reuse the same FilterItem objects.
        if (filterItems == null) {
            buildFilterItems();
        }

        if (filterDialog == null) {
            // The dialog is given the activity that is currently on top rather than this one.
            filterDialog = new FilterRightDialog(KpActivityManager.getInstance().getTopActivity());
            filterDialog.setResultCallback(new FilterRightDialog.FilterResultCallback() {
                @Override
                public void onConfirm(List<FilterItem> items) {
                    List<SpecElement> colorElementList = null;
                    List<SpecElement> sizeElementList = null;
                    List<SpecElement> height = null;
                    for (FilterItem item : items) {
                        switch (item.getIndex()) {
                            // The type group is single-select. flowType takes the type of the
                            // selected bean, which is null for the default "All" entry; an empty
                            // child list also clears it.
                            case 10: {
                                List<ListSelectBean> typeList = item.getChildren();
                                if (!typeList.isEmpty()) {
                                    for (ListSelectBean bean : typeList) {
                                        if (bean.getSelected()) {
                                            stockFlowRequest.flowType = bean.getType();
                                        }
                                    }
                                } else {
                                    stockFlowRequest.flowType = null;
                                }
                                break;
                            }
                            // Indices 11, 12 and 13 are the spec groups built at positions 0, 1
                            // and 2 or later in buildFilterItems. Only the selected elements of
                            // each group are kept.
                            case 11:
                                colorElementList = Stream.of((List<SpecElement>) item.getChildren()).filter(SpecElement::getSelected).toList();
                                break;
                            case 12:
                                sizeElementList = Stream.of((List<SpecElement>) item.getChildren()).filter(SpecElement::getSelected).toList();
                                break;
                            case 13:
                                height = Stream.of((List<SpecElement>) item.getChildren()).filter(SpecElement::getSelected).toList();
                                break;
                        }
                    }
                    // 设置 skuIds, 根据所选规格筛选，并重新请求接口
                    stockFlowRequest.skuIds.clear();
                    // Filtering runs only if a first-group selection exists, or if the
                    // second-group list exists and it or the third group has a selection. In every
                    // other case all SKU ids are restored.
                    if ((colorElementList != null && !colorElementList.isEmpty())
                            || (sizeElementList != null && (!sizeElementList.isEmpty() || (height != null && !height.isEmpty())))) {
                        Map<Integer, List<SpecElement>> specElementIdMap = new HashMap<>();
                        specElementIdMap.put(0, colorElementList == null ? new ArrayList<>() : colorElementList);
                        specElementIdMap.put(1, sizeElementList == null ? new ArrayList<>() : sizeElementList);
                        specElementIdMap.put(2, height == null ? new ArrayList<>() : height);

                        // A SKU is kept when, for each element position that has a non-empty
                        // selection, its element there has the elementId of one of the selected
                        // elements. For example, with first-group selection {5} and nothing else,
                        // SKUs whose elements are [5, 9] are kept and [6, 9] are dropped.
                        // Positions beyond 2 have no map entry and are never restricted.
                        for (ProductSkuModel skuModel : skuModels) {
                            boolean exist = true;
                            for (int i = 0; i < skuModel.elements.size(); i++) {
                                Element element = skuModel.elements.get(i);
                                List<SpecElement> specElements = specElementIdMap.get(i);
                                if (specElements != null && !specElements.isEmpty() && specElements.stream().noneMatch(s -> isSameSpecElement(element, s))) {
                                    exist = false;
                                    break;
                                }
                            }
                            if (exist) {
                                stockFlowRequest.skuIds.add(skuModel.skuId);
                            }
                        }
                    } else {
                        for (ProductSkuModel skuModel : skuModels) {
                            stockFlowRequest.skuIds.add(skuModel.skuId);
                        }
                    }

                    // Reloads from page one with the rebuilt SKU ids and flowType.
                    loadPage(true, stockFlowRequest);
                }

                private boolean isSameSpecElement(Element element, SpecElement specElement) {
                    return element.elementId == specElement.elementId;
                }

                @Override
                public void onClear() {

                }
            });
            filterDialog.setItems(filterItems);
        }
        filterDialog.show();
    }

    private void showWarehouseFilter() {
        // Created once over the warehouses list prepared in onPreInit. The selected item is cast
        // back to Warehouse for onWarehouseSelected.
        if (warehousePopup == null) {
            warehousePopup = new SimpleListPopupWindow(this, warehouses);
            warehousePopup.setOnItemSelectListener((position, item) -> onWarehouseSelected(position, (Warehouse) item));
        }
        warehousePopup.show(this, binding.llFilter);
    }

    /**
     * 构建过滤商品规格类型
     */
    private void buildFilterItems() {
        // Index 10 marks the type group that onConfirm reads. Each bean's third argument is the
        // flowType code sent with the request, and null means all.
        filterItems = new ArrayList<>();
        // 操作类型
        List<ListSelectBean> typeList = new ArrayList<>();
        typeList.add(new ListSelectBean(getString(R.string.all), true, null));
        typeList.add(new ListSelectBean(getString(R.string.out_stock), false, 2));
        typeList.add(new ListSelectBean(getString(R.string.in_stock), false, 1));
        // Types 9 and 8 are offered only when the corporation is not a cloud version.
        if (!DIProvider.getStockManager().getSyncManager().getCorporation().isCloudVersion()) {
            typeList.add(new ListSelectBean(getString(R.string.allot), false, 9));
            typeList.add(new ListSelectBean(getString(R.string.stock_count), false, 8));
        }

        typeList.add(new ListSelectBean(getString(R.string.modify_stock), false, 3));
        if ((productManager.getCorpSettingRead().getProductFlag() & 0x1000L) != 0) {
            typeList.add(new ListSelectBean(getString(R.string.combine_change), false, 7));
        }

        FilterItem typeFilterItem = FilterItem.FilterItemBuilder.create(10).title(getString(R.string.type)).visibleLimit(Integer.MAX_VALUE).type(0).checkable(true).multiSelect(false).children(typeList).build();
        filterItems.add(typeFilterItem);


        // The first spec becomes group 11 and the second becomes group 12. Every later spec is
        // group 13, so in onConfirm each group-13 item replaces the previous one's selection.
        for (int i = 0; i < specList.size(); i++) {
            int specType = 13;
            if (i == 0) {
                specType = 11;
            } else if (i == 1) {
                specType = 12;
            }

            FilterItem item = FilterItem.FilterItemBuilder.create(specType).title(specList.get(i).specName).visibleLimit(Integer.MAX_VALUE).multiSelect(true).children(specList.get(i).specElements).build();
            filterItems.add(item);
        }
    }

    //endregion
}

/*
 * Shows a bottom-sheet list of a product's stock batches in one warehouse, loaded page by page,
 * and either lets the user split an order line's quantity across batches or, in read-only mode,
 * pick a single batch. The constructor builds the views; in editable mode bind() then seeds the
 * selection from the order line, chooses the warehouse and starts the first load. Pulls on the
 * refresh layout go through loadData, which prepares a reusable paged query and hands results to
 * onDataLoaded. selectedDetails and batchDetailMap are passed to the adapter, and totals are
 * recomputed from selectedDetails through refreshTotals. Saving validates the allocation and
 * returns the list to the confirm listener.
 */
package com.cytatix.operator.widget.specificBatches;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.keyboard.NumberKeyboardHelper;
import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.databinding.DialogSpecificBatchesBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage2;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BottomViewBindingDialog;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds one paged-loader registration at a time in request; it is replaced when the kind of query
 * changes and removed when the dialog is dismissed.
 */
public class SpecificBatchesDialog extends BottomViewBindingDialog<DialogSpecificBatchesBinding> implements View.OnClickListener {

    /**
     * Receives selectedDetails and batchDetailMap from bind and calls refreshTotals through its
     * quantity-changed listener.
     */
    private SpecificBatchesAdapter adapter;
    /**
     * Zero selects the product-level query (loadProductBatches); any other value selects the SKU
     * query (loadSkuBatches).
     */
    private long skuId;
    private Product product;

    /**
     * 是否显示子单位
     */
    private boolean hasAuxUnit;
    /**
     * Only one of the two pages is used, chosen by skuId; each is created together with the loader
     * that serves it.
     */
    private ProductBatchStockPage stockPage;
    private ProductBatchStockPage2 stockPage2;
    /**
     * 是否有更多数据
     */
    private boolean hasMore;
    private OnBatchesConfirmListener confirmListener;
    private OnBatchClickListener itemClickListener;
    /**
     * Rebuilt on every showWarehousePopup call from the current warehouses list.
     */
    private SimpleListPopupWindow warehousePopup;
    private SimpleListPopupWindow batchFilterPopup;
    /**
     * Dereferenced in onWarehouseSelected and confirmSelection, so it must be set before either
     * runs.
     */
    private Warehouse selectedWarehouse;
    private List<Warehouse> warehouses;
    /**
     * Whichever loader matches the current page kind; a loader whose page field is still null is
     * swapped for a new one.
     */
    private PagedLoader stockService;
    /**
     * Handle returned by addViewOption; reloadFirstPage needs it, and onDismiss removes it.
     */
    private PageViewOption request;
    private boolean readOnly;
    // 订单数据
    private SaleOrderData.Detail orderDetail;
    /**
     * Stays null when the product enables no filter options, in which case orderStrategy is sent
     * as 0.
     */
    private CommonListSelect batchFilter;
    private Activity activity;
    private boolean showWarehouseSelector = true;
    /**
     * Null until bind runs; clearSelection, confirmSelection, refreshTotals and onDataLoaded (with
     * batch details) iterate it.
     */
    private List<SaleOrderData.SaleProductBatchDetailEntity> selectedDetails = null;

    // 批次详情 map
    private LongSparseArray<SaleOrderData.SaleProductBatchDetailEntity> batchDetailMap = null;
    /**
     * 是否启用批次详情
     */
    private boolean hasBatchDetails;
    /**
     * Set in bind; its unitRatio converts batch stock into this unit during validation.
     */
    private Product.Unit unit;

    /**
     * hasAuxUnit is computed before initViews because the adapter and header depend on the
     * product; initViews runs here so the binding, adapter, warehouses and filter exist before
     * bind is called.
     */
    public SpecificBatchesDialog(Activity context, boolean readOnly, long skuId, Product product,
                                 Warehouse warehouse) {
        super(context);
        this.readOnly = readOnly;
        this.skuId = skuId;
        this.product = product;
        this.activity = context;
        this.selectedWarehouse = warehouse;
        this.hasAuxUnit = StoreDataUtils.hasAuxiliaryUnit(product);
        initViews();
    }

    /**
     * Reversed arguments give descending order, e.g. stocks 5 and 12 sort as 12 then 5.
     */
    private static int compareStockDesc(ProductSkuModel.Stocks s1, ProductSkuModel.Stocks s2) {
        return Double.compare(s2.stock, s1.stock);
    }

    @Override
    protected DialogSpecificBatchesBinding inflateBinding(LayoutInflater inflater) {
        return DialogSpecificBatchesBinding.inflate(inflater);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadData(true);
    }

    /**
     * Once the last page reported no more items, the spinner is closed in its no-more state
     * instead of requesting another page.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        if (hasMore) {
            loadData(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Picking the same warehouse id again does nothing; otherwise the allocation is cleared,
     * because confirmSelection stamps every detail with the selected warehouse, and the list
     * reloads from the first page.
     */
    private void onWarehouseSelected(int position, Warehouse warehouse) {
        if (selectedWarehouse.warehouseId != warehouse.warehouseId) {
            selectedWarehouse = warehouse;
            binding.tvWarehouse.setText(warehouse.warehouseName);
            clearSelection();
            loadData(true);
            // 加载数据
        }
    }

    /**
     * The query fields are refreshed before every load, so a next-page request also uses the
     * current warehouse, filter and stock condition.
     */
    private void loadData(boolean refresh) {
        if (skuId != 0) {
            loadSkuBatches();
        } else {
            loadProductBatches();
        }

        if (refresh) {
            stockService.reloadFirstPage(request);
        } else {
            stockService.loadNextPage();
        }
    }

    /**
     * Reuses the loader when both it and the product page exist; otherwise drops any earlier
     * registration, such as one from the SKU path, and registers a new page whose errors only
     * close the spinners and leave the list as it was.
     */
    private void loadProductBatches() {
        if (stockService == null || stockPage2 == null) {
            if (stockService != null && request != null) {
                stockService.removeViewOption(request);
            }

            stockService = DIProvider.getStockManager().getProductManager().createBatchStockNotSkuLoader();
            stockPage2 = new ProductBatchStockPage2();
            request = stockService.addViewOption(stockPage2, new ResultCallback<PageViewOption>() {
                @Override
                public void onResult(PageViewOption target) {
                    onDataLoaded(target.items, target.hasMore());
                }

                @Override
                public void onError(Throwable error) {
                    finishRefresh();
                }
            });
        }
        if (product != null) {
            // The id lists are rebuilt each time, so only the current product and warehouse are
            // sent.
            stockPage2.productIds = new ArrayList<>();
            stockPage2.productIds.add(product.productId);
        }
        if (selectedWarehouse != null) {
            stockPage2.warehouseIds = new ArrayList<>();
            stockPage2.warehouseIds.add(selectedWarehouse.warehouseId);
        }
        // The filter type (0 to 3, from initBatchFilter) becomes the sort strategy.
        if (batchFilter != null) {
            stockPage2.orderStrategy = batchFilter.getType();
        } else {
            stockPage2.orderStrategy = 0;
        }

        // 只读或有权限时查询非零库存，否则只查询正库存
        if (readOnly) {
            // neqStock and gtStock are alternative stock conditions on the page; which one is set
            // depends on readOnly and the 1024 authority check.
            stockPage2.neqStock = 0;
        } else if (AuthorityChecker.hasOrderAuthority(1024L)) {
            stockPage2.neqStock = 0;
        } else {
            stockPage2.gtStock = 0;
        }
    }

    /**
     * Same flow as loadProductBatches, but filters by a single SKU, product and warehouse id
     * instead of id lists.
     */
    private void loadSkuBatches() {
        if (stockService == null || stockPage == null) {
            if (stockService != null && request != null) {
                stockService.removeViewOption(request);
            }

            stockService = DIProvider.getStockManager().getProductManager().createStockBatchLoader();
            stockPage = new ProductBatchStockPage();
            request = stockService.addViewOption(stockPage, new ResultCallback<PageViewOption>() {
                @Override
                public void onResult(PageViewOption target) {
                    onDataLoaded(target.items, target.hasMore());
                }

                @Override
                public void onError(Throwable error) {
                    finishRefresh();
                }
            });
        }
        stockPage.skuId = skuId;
        if (product != null) {
            stockPage.productId = product.productId;
        }
        if (selectedWarehouse != null) {
            stockPage.warehouseId = selectedWarehouse.warehouseId;
        }
        if (batchFilter != null) {
            stockPage.orderStrategy = batchFilter.getType();
        } else {
            stockPage.orderStrategy = 0;
        }

        // 只读或有权限时查询非零库存，否则只查询正库存
        if (readOnly) {
            stockPage.neqStock = 0;
        } else if (AuthorityChecker.hasOrderAuthority(1024L)) {
            stockPage.neqStock = 0;
        } else {
            stockPage.gtStock = 0;
        }
    }

    /**
     * Validates in two passes before handing the allocation back: first per-detail sign and stock
     * checks, then removal of empty rows and a comparison of the summed quantity against the order
     * line. Any failure shows a toast and keeps the dialog open.
     */
    private void confirmSelection() {
        if (hasBatchDetails || hasAuxUnit) {
            for (SaleOrderData.SaleProductBatchDetailEntity detail : selectedDetails) {
                // Main and auxiliary quantities must not point in opposite directions, e.g.
                // quantity 3 with auxiliary -1 is rejected.
                if (hasAuxUnit && ((detail.quantity > 0 && detail.auxiliaryQuantity < 0) ||
                        (detail.quantity < 0 && detail.auxiliaryQuantity > 0))) {
                    ToastUtils.showShortRes(R.string.input_aux_qty_hint);
                    return;
                }

                if (hasBatchDetails) {
                    boolean hasOrderAuthority = AuthorityChecker.hasOrderAuthority(1024L);
                    // Only rows already loaded into the adapter are searched, so a detail whose
                    // batch is not on a loaded page skips the stock and delivery checks.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ProBatchStockEntity stock = adapter.getData().get(i);
                        if (stock.batchId == detail.batchId) {
                            // 批次库存不足
                            if (!hasOrderAuthority && detail.quantity >
                                    DoubleUtils.divide2(stock.getAvailableStock(DIProvider.getPreferenceHelper().isAvailableStock1Enabled()), unit.unitRatio)) {
                                ToastUtils.showShortRes(R.string.allocation_batch_qty_error1);
                                return;
                            }
                            // 实发数量不正确
                            if (detail.realDeliverQuantity == 0) {
                                break;
                            }
                            // A positive real quantity may not exceed the allocation and a
                            // negative one may not go below it: allocation 5 with real 6 fails,
                            // allocation -5 with real -6 fails, and allocation -5 with real 2 also
                            // fails.
                            if (detail.realDeliverQuantity > 0 && detail.realDeliverQuantity > detail.quantity ||
                                    detail.realDeliverQuantity < 0 && detail.realDeliverQuantity < detail.quantity) {
                                ToastUtils.showShortRes(R.string.allocation_batch_qty_error4);
                                final NumberEditTextView etQty = (NumberEditTextView) adapter.getViewByPosition(i, R.id.et_qty);
                                if (etQty != null) {
                                    final int index = i;
                                    // Focus is deferred by 100 ms, and focusQtyInput looks the
                                    // field up again by position when it runs.
                                    etQty.postDelayed(() -> focusQtyInput(index), 100);
                                }
                                return;
                            }
                            break;
                        }
                    }
                }
            }
        }

        // Rows with both quantities zero are removed from selectedDetails itself, so they are gone
        // from the shared list even if the total check below fails.
        double qty = 0;
        Iterator<SaleOrderData.SaleProductBatchDetailEntity> it = selectedDetails.iterator();
        while (it.hasNext()) {
            SaleOrderData.SaleProductBatchDetailEntity item = it.next();
            // 数量为零
            if (item.quantity == 0 && item.auxiliaryQuantity == 0) {
                it.remove();
                continue;
            }

            item.warehouseId = selectedWarehouse.warehouseId;
            item.warehouseName = selectedWarehouse.warehouseName;
            qty = DoubleUtils.add2(qty, item.quantity);
        }

        // The summed batch quantities must equal the order line exactly, e.g. an order of 10
        // passes with batches 4 and 6 and fails with 4 and 5.
        if (qty != orderDetail.quantity) {
            ToastUtils.showShortRes(R.string.allocation_batch_qty_error2);
            return;
        }
        if (confirmListener != null) {
            confirmListener.onBatchesConfirmed(selectedDetails);
        }
        dismissDialog();
    }

    /**
     * hasMore is stored before the binding check so onLoadMore still sees the latest value; the
     * adapter's data is then replaced with the delivered item list.
     */
    private void onDataLoaded(List items, boolean hasMore) {
        this.hasMore = hasMore;
        if (binding == null) return;
        binding.hint.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        finishRefresh();
        binding.refreshLayout.setEnableLoadMore(hasMore);

        // A saved detail with batchId 0 is matched to a loaded batch by batch number, manufacture
        // time and failure time, and that batch's id is set to 0 so it lines up with the detail
        // keyed 0 in batchDetailMap.
        if (hasBatchDetails) {
            for (SaleOrderData.SaleProductBatchDetailEntity detail : selectedDetails) {
                if (detail.batchId == 0) {
                    for (ProBatchStockEntity stock : (List<ProBatchStockEntity>) items) {
                        if (stock.batchNo.equals(detail.batchNo)
                                && stock.manufactureTime == detail.manufactureTime
                                && stock.failureTime == detail.failureTime) {
                            stock.batchId = 0;
                            break;
                        }
                    }
                }
            }
        }

        adapter.setNewData(items);
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * Does nothing when the selector is disabled through setWarehouseSelectorEnabled.
     */
    private void showWarehousePopup() {
        if (!showWarehouseSelector) return;
        warehousePopup = new SimpleListPopupWindow(context, warehouses);
        warehousePopup.setOnItemSelectListener((p, item) -> onWarehouseSelected(p, (Warehouse) item));
        warehousePopup.show(KpActivityManager.getInstance().getLatestActivity(), binding.tvWarehouse);
    }

    /**
     * The popup is null when initBatchFilter found no options, so the tap is then ignored.
     */
    private void showBatchFilterPopup() {
        if (batchFilterPopup != null) {
            batchFilterPopup.show(KpActivityManager.getInstance().getLatestActivity(), binding.tvBatchFilter);
        }
    }

    /**
     * Called on success and on error so both the refresh and load-more spinners always close.
     */
    private void finishRefresh() {
        binding.refreshLayout.finishLoadMore().finishRefresh();
    }

    /**
     * The adapter receives both totals, while the label shows only the main quantity.
     */
    private void updateTotals(double qty, double auxQty) {
        adapter.setTotalQty(qty, auxQty);
        binding.tvAllocatedQty.setText(NumberFormatUtils.formatDecimal(qty, StoreDataUtils.getProductConfigValue()));
    }

    /**
     * Both collections are cleared in place because the adapter holds the same references; totals
     * then drop to zero and all rows redraw.
     */
    private void clearSelection() {
        selectedDetails.clear();
        batchDetailMap.clear();
        refreshTotals();
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds sort options from product.batchStatus: bit 4 adds types 2 and 3, bit 2 adds types 0
     * and 1. The first option becomes the default, so with both bits set the default is type 2.
     */
    private void initBatchFilter() {
        List<CommonListSelect> items = new ArrayList<>();
        boolean productionEnabled = (product.batchStatus & 2) != 0;
        boolean expiryEnabled = (product.batchStatus & 4) != 0;

        if (expiryEnabled) {
            items.add(new CommonListSelect(2, context.getString(R.string.batch_item6)));
            items.add(new CommonListSelect(3, context.getString(R.string.batch_item7)));
        }

        if (productionEnabled) {
            items.add(new CommonListSelect(0, context.getString(R.string.batch_item8)));
            items.add(new CommonListSelect(1, context.getString(R.string.batch_item9)));
        }

        if (items.isEmpty()) return;
        batchFilter = items.get(0);
        batchFilter.setSelected(true);
        binding.tvBatchFilter.setText(batchFilter.getTitle());
        batchFilterPopup = new SimpleListPopupWindow(context, items);
        batchFilterPopup.setOnItemSelectListener((p, item) -> onFilterSelected(p, (CommonListSelect) item));
    }

    /**
     * Editable mode wires save, clear, warehouse and filter taps and leaves the first load to
     * bind; read-only mode hides the filter and bottom bar, loads at once, and closes on a row
     * click.
     */
    private void initViews() {
        binding.empty.setOnClickListener(this);
        binding.ivCancel.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setHasFixedSize(true);
        adapter = new SpecificBatchesAdapter(readOnly, product);
        adapter.bindToRecyclerView(binding.recyclerView);
        initRefreshLayout();

        if (!readOnly) {
            binding.tvSave.setOnClickListener(this);
            binding.tvClear.setOnClickListener(this);
            binding.tvWarehouse.setOnClickListener(this);
            binding.tvBatchFilter.setOnClickListener(this);
            dialog.setCanceledOnTouchOutside(false);
            initWarehouses();
            initBatchFilter();

            // The custom number keyboard is attached only on devices not recognised as known POS
            // devices.
            if (!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
                NumberKeyboardHelper utils = new NumberKeyboardHelper(activity, binding.getRoot());
                utils.setHideOnFocusLoss(true);
                utils.hideKeyboard();
                adapter.setKeyboardUtil(utils);
            }
        } else {
            binding.tvTitle.setText(R.string.warehouse_batch_title);
            binding.line.setVisibility(View.GONE);
            binding.llFilter.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.GONE);
            binding.lineBottom.setVisibility(View.GONE);
            binding.refreshLayout.autoRefresh();
            adapter.setOnItemClickListener(this::onItemClick);
        }
        // Removing the view option on dismiss keeps the loader from delivering results to a closed
        // dialog.
        dialog.setOnDismissListener(this::onDismiss);
    }

    /**
     * Without wholesale mode the first synced warehouse is used, the selector is hidden and
     * warehouses is empty, so warehouse lookups in bind find nothing. Otherwise a passed warehouse
     * is swapped for the list instance with the same id, so setSelected marks the entry shown in
     * the popup; with none passed, the first entry is used.
     */
    private void initWarehouses() {
        if (!StoreDataUtils.isWholesaleModeEnabled()) {
            warehouses = new ArrayList<>();
            selectedWarehouse = DIProvider.getStockManager().getSyncManager().getFirstWarehouse();
            binding.tvWarehouse.setVisibility(View.GONE);
            return;
        }
        warehouses = DIProvider.getStockManager().getSyncManager().getWarehouseList2(true);
        if (selectedWarehouse != null) {
            for (Warehouse warehouse : warehouses) {
                if (warehouse.warehouseId == selectedWarehouse.warehouseId) {
                    selectedWarehouse = warehouse;
                    break;
                }
            }
        } else {
            selectedWarehouse = warehouses.get(0);
        }
        selectedWarehouse.setSelected(true);
        if (selectedWarehouse != null) {
            binding.tvWarehouse.setText(selectedWarehouse.warehouseName);
        }
    }

    /**
     * Only the sort order changes, so the current allocation is kept while the list reloads.
     */
    private void onFilterSelected(int position, CommonListSelect common) {
        batchFilter = common;
        binding.tvBatchFilter.setText(batchFilter.getTitle());
        loadData(true);
    }

    /**
     * Forwards the tapped batch to the listener and closes the dialog; attached only in read-only
     * mode.
     */
    private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onBatchClick(adapter.getItem(position));
        }
        dismissDialog();
    }

    private void onDismiss(DialogInterface i) {
        if (request != null) {
            stockService.removeViewOption(request);
        }
    }

    /**
     * The row may have been rebound since the delay was posted, hence the fresh lookup and the
     * null check.
     */
    private void focusQtyInput(int index) {
        if (adapter != null) {
            NumberEditTextView etQty = (NumberEditTextView) adapter.getViewByPosition(index, R.id.et_qty);
            if (etQty != null) {
                etQty.requestFocus();
                etQty.selectAll();
            }
        }
    }

    /**
     * Seeds the editor from an order line. With saved batch details, selectedDetails comes from
     * SerializeUtils.copyObject and the warehouse follows the first detail, falling back to a new
     * Warehouse holding that detail's id and name when it is not in the list. Otherwise an
     * explicit warehouse wins, else the SKU warehouse with the most stock is chosen.
     */
    public void bind(SaleOrderData.Detail data, ProductSkuModel productSku, Product.Unit unit, Warehouse warehouse) {
        this.orderDetail = data;
        this.unit = unit;
        adapter.setOnQtyChangedListener(this::refreshTotals);
        if (data.batchDetails != null && !data.batchDetails.isEmpty()) {
            hasBatchDetails = true;
            selectedWarehouse.setSelected(false);
            selectedWarehouse = null;
            selectedDetails = SerializeUtils.copyObject(data.batchDetails);
            long id = selectedDetails.get(0).warehouseId;
            for (Warehouse item : warehouses) {
                if (item.warehouseId == id) {
                    selectedWarehouse = item;
                    selectedWarehouse.setSelected(true);
                    break;
                }
            }
            if (selectedWarehouse == null) {
                selectedWarehouse = new Warehouse();
                selectedWarehouse.warehouseId = id;
                selectedWarehouse.warehouseName = selectedDetails.get(0).warehouseName;
            }
        } else {
            selectedDetails = new ArrayList<>();
            if (warehouse == null) {
                if (productSku != null && !productSku.stocks.isEmpty()) {
                    // 显示库存最多的仓库数据
                    Collections.sort(productSku.stocks, (s1, s2) -> compareStockDesc(s1, s2));
                    long id = productSku.stocks.get(0).warehouseId;
                    // An id of 0 at the top is skipped for the runner-up, e.g. stocks {0: 20, 7:
                    // 15, 3: 2} select warehouse 7.
                    if (id == 0 && productSku.stocks.size() > 1) id = productSku.stocks.get(1).warehouseId;
                    if (selectedWarehouse != null) {
                        selectedWarehouse.setSelected(false);
                    }
                    for (Warehouse item : warehouses) {
                        if (item.warehouseId == id) {
                            selectedWarehouse = item;
                            selectedWarehouse.setSelected(true);
                            break;
                        }
                    }
                }
            } else {
                if (selectedWarehouse != null) {
                    selectedWarehouse.setSelected(false);
                }
                selectedWarehouse = warehouse;
                selectedWarehouse.setSelected(true);
            }
        }

        if (selectedWarehouse != null) {
            binding.tvWarehouse.setText(selectedWarehouse.warehouseName);
        }

        // Keyed by batchId, so several details with batchId 0 share one key and only the last is
        // kept.
        batchDetailMap = new LongSparseArray<>();
        double assignedQty = 0, auxQty = 0;
        for (SaleOrderData.SaleProductBatchDetailEntity item : selectedDetails) {
            batchDetailMap.put(item.batchId, item);
            assignedQty += item.quantity;
            auxQty += item.auxiliaryQuantity;
        }

        adapter.setBatchDetails(data, unit, selectedDetails, batchDetailMap);
        // Triggers onRefresh, so the first load runs with the warehouse chosen above.
        binding.refreshLayout.autoRefresh();
        binding.tvQtyUnit.setText(unit.unitName);
        if (hasAuxUnit) {
            binding.tvAuxUnit.setVisibility(View.VISIBLE);
            binding.tvAuxUnit.setText(String.format("(%s)", product.auxiliaryUnitName));
        }
        updateTotals(assignedQty, auxQty);
        // The header joins the label, the formatted order quantity, the unit name and the
        // bracketed auxiliary part, with no spaces between the last three.
        String text = hasAuxUnit ? String.format("(%s%s)",
                NumberFormatUtils.formatDecimal(data.auxiliaryQuantity, StoreDataUtils.getProductConfigValue()),
                product.auxiliaryUnitName) : "";
        String format = String.format("%s %s%s%s", context.getString(R.string.order_qty_title),
                NumberFormatUtils.formatDecimal(data.quantity, StoreDataUtils.getProductConfigValue()), unit.unitName, text);
        binding.tvTotalQty.setText(format);
    }

    /**
     * Toggles the drop-down arrow; showWarehousePopup reads the same flag to decide whether the
     * tap opens the list.
     */
    public void setWarehouseSelectorEnabled(boolean showWarehouseSelector) {
        this.showWarehouseSelector = showWarehouseSelector;
        if (showWarehouseSelector) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.drop_small_black);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvWarehouse.setCompoundDrawables(null, null, drawable, null);
        } else {
            binding.tvWarehouse.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setOnBatchesConfirmListener(OnBatchesConfirmListener l) {
        this.confirmListener = l;
    }

    public void setOnBatchClickListener(OnBatchClickListener l) {
        this.itemClickListener = l;
    }

    /**
     * The save, clear, filter and warehouse listeners are attached only in editable mode; empty
     * and cancel close the dialog in both modes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                confirmSelection();
                break;
            case R.id.tv_clear:
                clearSelection();
                break;
            case R.id.empty:
            case R.id.iv_cancel:
                dismissDialog();
                break;
            case R.id.tv_batch_filter:
                showBatchFilterPopup();
                break;
            case R.id.tv_warehouse:
                showWarehousePopup();
                break;
        }
    }

    /**
     * Sums the selected details with plain double addition and pushes the result to the adapter
     * and the allocated label.
     */
    public void refreshTotals() {
        double totalQty = 0;
        double totalAuxQty = 0;
        for (SaleOrderData.SaleProductBatchDetailEntity entity : selectedDetails) {
            totalQty += entity.quantity;
            totalAuxQty += entity.auxiliaryQuantity;
        }
        updateTotals(totalQty, totalAuxQty);
    }

    /**
     * Receives selectedDetails after the zero rows are removed and the warehouse is stamped on
     * each detail.
     */
    public interface OnBatchesConfirmListener {
        void onBatchesConfirmed(List<SaleOrderData.SaleProductBatchDetailEntity> items);
    }

    /**
     * Receives the tapped batch in read-only mode, just before the dialog closes.
     */
    public interface OnBatchClickListener {
        void onBatchClick(ProBatchStockEntity item);
    }
}

/*
 * Shows one stock-count sheet with its counted products, and lets the user edit the sheet while
 * its sheetStatus is 1. The activity is the view of a presenter: it sends requests such as
 * loadSheetById, loadProductPage, submitSheet and scanBarcodeAdd, and the presenter answers
 * through the StockCountView callbacks, which fill the fields and redraw the screen. A
 * pull-to-refresh reloads the sheet header and the first product page, and load-more appends
 * further pages with the same filter and sort. Two sheet objects are kept: sheet holds local
 * edits, and warehouseSheet is a separate copy of the last loaded sheet that scanning, product
 * search and warehouse changes read from. Scans and search results go through handleScanResult,
 * which picks an action from the response's scene code.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.entity.CodeEntity;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SortableItem;

import app.scanner.KeyLifecycleListener;

import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.ActivityStockCountOrderDetailBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.entity.MenuList;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.response.InventoryProductExt;
import com.cytatix.operator.remote.model.response.ScanCodeAddProductResp;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.popwindow.InventorySortPopupWindow;
import com.cytatix.operator.widget.popwindow.menu.ConfigBuilder;
import com.paifa.operator.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 盘亏盘盈单详情界面
 */
public class StockCountOrderDetailActivity extends HiltBaseActivity implements StockCountView, StockProductDetailDialog.OnConfirmListener, KeyLifecycleListener.ScanCallback {

    /**
     * Working sheet that the screen edits locally (date, handler, remark). It starts from the
     * intent extra, may be null until the presenter supplies a sheet, and is the object passed to
     * submitSheet and saveInventorySheet.
     */
    private InventorySheet sheet;
    /**
     * A separate copy of the loaded sheet, so edits to sheet never reach it. Scans, product search
     * and warehouse changes take their sheet and warehouse ids from here, and they do nothing
     * while it is null.
     */
    private InventorySheet warehouseSheet;
    /**
     * Totals that came with the latest product page. refreshSummary returns early until the first
     * page arrives.
     */
    private InventoryProductExt sheetSummary;
    private List<InventoryProduct> products = new ArrayList<>();
    private StockCountOrderDetailAdapter productAdapter;

    /**
     * Warehouse list from showProductList, kept so that markSelectedWarehouse can flag the sheet's
     * current warehouse.
     */
    private List warehouses;

    /**
     * Sheet-product id of the row added by the last scene-1 scan, used to find that row in the
     * returned first page.
     */
    private long pendingStockProductId;
    /**
     * Row index waiting to be highlighted; -1 means none. highlightScrolledItem resets it to -1 as
     * soon as it reads it.
     */
    private int scrollToPosition = -1;
    /**
     * Current filter and sort, sent with every page request. Only applyItemFilter changes them.
     * Filter 0 is the starting value, and refreshSummary hides the filter bar for an empty list
     * only under filter 0.
     */
    private int filterType = 0;
    private int sortType = -1;
    /**
     * Id used for page requests. It is set from the sheet on every refresh and in bindSheet.
     */
    private long sheetId;

    /**
     * Kept so that a new highlight can drop the reset message still queued by the previous one.
     */
    private HighlightHandler highlightHandler;
    private InventorySortPopupWindow filterPopWindow;

    /**
     * Each dialog is built when its list arrives and reused afterwards, so later clicks show it
     * again without reloading the list.
     */
    private BottomListDialog warehouseDialog;
    private BottomListDialog handlerDialog;

    /**
     * Decimal places for every quantity in the summary, read once when the activity object is
     * created.
     */
    private int decimalPlaces = StoreDataUtils.getProductConfigValue();

    @Inject
    Provider<StockProductDetailPresenter> productDetailDialogProvider;
    @Inject
    StockCountPresenter presenter;

    @Override
    protected void beforeInit() {
        super.beforeInit();

        // onBackPressed reads this same extra again to decide how leaving the screen behaves.
        sheet = (InventorySheet) SerializeUtils.deserialize(getIntent().getByteArrayExtra("inventory_sheet_data"));
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // A smooth scroll started by a scene-1 scan ends here: once the list is idle, the waiting
        // row gets its highlight.
        binding.rvProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    highlightScrolledItem();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onMoreClick);

        // Refresh reloads the header and the first page; load-more only asks for the next page.
        binding.ptrLayout
                .setOnRefreshListener(refreshLayout -> onRefreshProducts(refreshLayout))
                .setOnLoadMoreListener(refreshLayout -> onLoadMoreProducts(refreshLayout));

        binding.llDate.setOnClickListener(this::onDateClick);
        binding.tvUpdate.setOnClickListener(this::onUpdateClick);
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);

        binding.llItemFilter.setOnClickListener(this::onFilterClick);
        binding.llHandlerName.setOnClickListener(this::onHandlerNameClick);
        binding.llWarehouse.setOnClickListener(this::onWarehouseClick);
        binding.llRemark.setOnClickListener(this::onRemarkClick);
        binding.lyAdd.setOnClickListener(this::onAddProductClick);
        binding.lyScan.setOnClickListener(this::onScanClick);

        // The two adapter listeners differ: setItemClickListener leads to the row's delete
        // confirmation, and setOnItemClickListener loads the row's detail.
        productAdapter.setItemClickListener((view, position) -> onProductDeleteClick(view, position));
        productAdapter.setOnItemClickListener((view, position) -> onProductClick(view, position));

        // Starts onRefreshProducts, which performs the first load of the sheet and its products.
        binding.ptrLayout.autoRefresh();
    }

    @Override
    protected void initView() {
        // The adapter shares the products list, so the callbacks change that list in place and
        // then call notifyDataSetChanged.
        productAdapter = new StockCountOrderDetailAdapter(this, products);

        binding.rvProduct.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());

        binding.rvProduct.setAdapter(productAdapter);
    }

    @Override
    protected StockCountPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected ActivityStockCountOrderDetailBinding createBinding() {
        return ActivityStockCountOrderDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showDefaultPage() {
        // Closes with RESULT_OK. showEmpty, showSheetStatus with isConfirm, and
        // onAddProductSuccess also close the screen with RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showEmpty() {
        ToastUtils.showShortRes(R.string.order_is_delete);
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The first sheet received is adopted as it is. After that, only the count fields,
     * existInventorySku and sheetStatus are taken from a newer sheet, so a local date, handler,
     * remark or warehouse survives a reload. All header fields are then redrawn, and the arrow
     * icon marks the fields that can be edited: this needs sheetStatus 1, and for the warehouse it
     * also needs hadCount 0.
     */
    public void bindSheet(InventorySheet sheet) {
        if (this.sheet == null) {
            this.sheet = sheet;
        } else {
            this.sheet.hadCount = sheet.hadCount;
            this.sheet.hadCountProfit = sheet.hadCountProfit;
            this.sheet.countQuantity = sheet.countQuantity;
            this.sheet.countQuantityProfit = sheet.countQuantityProfit;
            this.sheet.countQuantityLoss = sheet.countQuantityLoss;
            this.sheet.existInventorySku = sheet.existInventorySku;
            this.sheet.sheetStatus = sheet.sheetStatus;
        }

        Drawable drawable = getResources().getDrawable(R.mipmap.next_16_gray);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        sheetId = this.sheet.stockInventorySheetId;
        binding.tvOrderNo.setText(getString(R.string.stock_count_order_no) + this.sheet.inventorySheetNo);
        binding.tvDate.setText(DateUtils.formatTime(this.sheet.happenTime, "yyyy-MM-dd"));
        binding.tvDate.setCompoundDrawables(null, null, this.sheet.sheetStatus == 1 ? drawable : null, null);
        binding.tvHandlerName.setText(this.sheet.followName);
        binding.tvHandlerName.setCompoundDrawables(null, null, this.sheet.sheetStatus == 1 ? drawable : null, null);
        binding.tvWarehouse.setText(this.sheet.warehouseName);
        binding.tvWarehouse.setCompoundDrawables(null, null, (this.sheet.sheetStatus == 1 && this.sheet.hadCount == 0) ? drawable : null, null);
        // The remark row hides only when there is no remark and the sheet can't be edited. An
        // editable sheet without a remark shows the hint text instead.
        binding.tvRemark.setVisibility(TextUtils.isEmpty(this.sheet.remark) && this.sheet.sheetStatus != 1 ? View.INVISIBLE : View.VISIBLE);
        binding.tvRemark.setText(TextUtils.isEmpty(this.sheet.remark) ? getString(R.string.stock_count_remark_hint) : this.sheet.remark);
        binding.tvRemark.setCompoundDrawables(null, null, this.sheet.sheetStatus == 1 ? drawable : null, null);

        // The confirm button needs existInventorySku and product authority 16. onConfirmClick
        // checks existInventorySku again.
        binding.tvConfirm.setEnabled(this.sheet.existInventorySku && AuthorityChecker.hasProductAuthority(16L));
        if (this.sheet.sheetStatus == 1) {
            binding.lyAddProdWrap.setVisibility(View.VISIBLE);
        } else {
            binding.lyAddProdWrap.setVisibility(View.GONE);
        }
        // The more icon, whose menu holds only delete, appears only with order-extend authority 16
        // and sheetStatus 1. Otherwise the right area of the top bar is emptied.
        if (AuthorityChecker.hasOrderExtendAuthority(16L) && this.sheet.sheetStatus == 1) {
            binding.topBar.setRightIcon(R.mipmap.more);
        } else {
            binding.topBar.getRightRelativeLayout().removeAllViews();
        }
    }

    @Override
    public void showProductInfo(InventoryProduct product, String barcode) {
        // The dialog is editable only for a sheet in status 1. Its confirm comes back to
        // onConfirm, which refreshes the whole screen.
        StockProductDetailDialog dialog = new StockProductDetailDialog(this, product, barcode, sheet.sheetStatus == 1, productDetailDialogProvider.get());
        dialog.setOnConfirmListener(this);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void showProductRemoved(InventorySheet sheet, InventoryProduct product) {
        // Removes by equality with the given product. sheetSummary isn't replaced here, so the
        // totals stay those of the last page load, while the header takes the returned sheet.
        products.remove(product);
        productAdapter.notifyDataSetChanged();
        bindSheet(sheet);
        refreshSummary();
    }

    @Override
    public void showSheetInfo(InventorySheet sheet) {
        if (sheet == null) {
            return;
        }
        // Stored as a copy because bindSheet may adopt the passed object as sheet, and the two
        // must not share later edits.
        this.warehouseSheet = (InventorySheet) SerializeUtils.copyObject(sheet);
        bindSheet(sheet);
    }

    @Override
    public void showSheetStatus(InventorySheet sheet, boolean isConfirm) {
        // With isConfirm true the screen closes at once. Otherwise the response's warehouse is
        // merged into the screen, as after a warehouse change.
        if (isConfirm) {
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }

        // Only the warehouse and sysVersion are copied into sheet, so the local date, handler and
        // remark are kept.
        this.warehouseSheet = sheet;
        this.sheet.warehouseId = sheet.warehouseId;
        this.sheet.warehouseName = sheet.warehouseName;
        this.sheet.sysVersion = sheet.sysVersion;

        binding.tvWarehouse.setText(sheet.warehouseName);
    }

    @Override
    public void showProductList(List warehouses, boolean isShow) {
        // The list holds Warehouse objects. Each call builds a new dialog and marks the sheet's
        // warehouse, but shows the dialog only when isShow is true.
        this.warehouses = warehouses;
        this.warehouseDialog = new BottomListDialog<>(this, warehouses, getString(R.string.choose_warehouse), R.style.BottomDialog);
        this.warehouseDialog.setOnItemSelectedListener(((position, item) -> onWarehouseSelected(position, (Warehouse) item)));
        markSelectedWarehouse();
        if (isShow) {
            this.warehouseDialog.show();
        }
    }

    @Override
    public void showProductDetail(List products, InventoryProductExt sheetSummary, boolean isRefresh) {
        // isRefresh replaces the list; otherwise the page is appended, as for load-more. The
        // summary is replaced by every page.
        if (isRefresh) {
            this.products.clear();
        }
        this.products.addAll(products);
        productAdapter.notifyDataSetChanged();
        this.sheetSummary = sheetSummary;
        refreshSummary();

    }

    @Override
    public void showScanResult(List staffs, boolean isShow) {
        // The list here is staff for choosing the handler. Only the first staff whose id equals
        // followId is flagged, and a followId of -1 flags none.
        this.handlerDialog = new BottomListDialog<>(this, staffs, getString(R.string.choose_handler_person), R.style.BottomDialog);
        this.handlerDialog.setOnItemSelectedListener((position, item) -> onHandlerSelected(position, (Staff) item));
        if (sheet != null && sheet.followId != -1) {
            for (Object object : staffs) {
                Staff staff = (Staff) object;
                if (staff.staffId == this.sheet.followId) {
                    staff.setSelected(true);
                    break;
                }
            }
        }
        if (isShow) {
            this.handlerDialog.show();
        }
    }

    @Override
    public void onAddProductSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onConfirm() {
        // A confirmed change in the product dialog reloads the header and the first page.
        binding.ptrLayout.autoRefresh();
    }

    @Override
    public KeyLifecycleListener.ScanCallback getDefaultScanCallback() {
        return this;
    }

    @Override
    public void onScanned(String barcode) {
        // Barcodes are ignored unless the sheet is editable and warehouseSheet has loaded, because
        // the request needs that sheet's sheet id and warehouse id.
        if (sheet == null || sheet.sheetStatus != 1) {
            return;
        }
        if (warehouseSheet == null) {
            return;
        }
        presenter.scanBarcodeAdd(barcode, warehouseSheet.stockInventorySheetId, warehouseSheet.warehouseId, 0L);
    }

    @Override
    public void onScanProductAdded(ScanCodeAddProductResp scanCodeAddProductResp, String barcode) {
        handleScanResult(scanCodeAddProductResp, null, barcode);
    }

    public void showDatePicker() {
        SingleDateChooseDialog.builder(this).setTitle(getString(R.string.choose_order_date))
                .setInitialDate(DateUtils.getFarFutureMillis()).setSelectedDate(sheet.happenTime)
                .setListener(this::updateHappenTime).setCancelable(false).show();
    }

    private void updateHappenTime(long date) {
        // Only the local sheet changes. The new date goes out when this sheet object is next
        // passed to submitSheet or saveInventorySheet.
        sheet.happenTime = date;
        binding.tvDate.setText(DateUtils.formatTime(date, "yyyy-MM-dd"));
    }

    private void requestProducts(boolean reset) {
        // Every page request carries the current filterType and sortType, so a filter change takes
        // effect only on the next request.
        presenter.loadProductPage(sheetId, filterType, sortType, reset);
    }

    /**
     * While there is no sheet, only the current sheet is requested here and no product page. With
     * a sheet, the header and the first page are requested together.
     */
    private void loadSheetProducts(boolean reset) {
        if (reset) {
            if (sheet == null) {
                presenter.loadCurrentSheet();
            } else {
                sheetId = sheet.stockInventorySheetId;
                presenter.loadSheetById(sheetId);
                requestProducts(true);
            }
        } else {
            requestProducts(false);
        }
    }

    @SuppressLint("DefaultLocale")
    private void refreshSummary() {
        if (sheetSummary == null) {
            return;
        }

        // Example: countQuantityProfit 5 and countQuantityLoss -3 give a total of 2, drawn green.
        // A total of 0 is drawn gray in the header (white in the bottom strip), and a negative
        // total red.
        double total = sheetSummary.countQuantityProfit + sheetSummary.countQuantityLoss;
        if (sheet.sheetStatus == 1 || sheet.sheetStatus == 0) {
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.vPlaceholder.setVisibility(View.GONE);
            binding.title.lyMiddleCount.setVisibility(View.VISIBLE);
            binding.vStaticsLine.setVisibility(View.GONE);
            binding.lyBottomCount.setVisibility(View.GONE);
            binding.title.tvCountProfit.setText(String.format(getString(R.string.stock_count_count_profit), sheetSummary.hadCount, NumberFormatUtils.formatDecimal(Double.valueOf(sheetSummary.hadCountProfit), decimalPlaces)));
            binding.title.tvQtyProfit.setText(String.format(getString(R.string.stock_count_qty_profit), NumberFormatUtils.formatDecimal(Double.valueOf(sheetSummary.countQuantity), decimalPlaces)));
            binding.title.tvQtyProfitProfit.setText(NumberFormatUtils.formatDecimal(Double.valueOf(total), decimalPlaces));
            binding.title.tvQtyProfitProfit.setTextColor(ContextCompat.getColor(this, (total == 0 ? R.color.color_7F7F7F : total > 0 ? R.color.color_2EB82F : R.color.kpRed)));
        } else {
            binding.llBottom.setVisibility(View.GONE);
            binding.vPlaceholder.setVisibility(View.VISIBLE);
            binding.title.lyMiddleCount.setVisibility(View.GONE);
            binding.vStaticsLine.setVisibility(View.VISIBLE);
            binding.lyBottomCount.setVisibility(View.VISIBLE);

            binding.tvHaveCount.setText(String.format("%d", sheetSummary.hadCount));
            binding.tvCountQty.setText(NumberFormatUtils.formatDecimal(Double.valueOf(sheetSummary.countQuantity), decimalPlaces));
            binding.tvProfitHaveCount.setText(NumberFormatUtils.formatDecimal(Double.valueOf(sheetSummary.hadCountProfit), decimalPlaces));
            binding.tvProfitCountQty.setText(NumberFormatUtils.formatDecimal(Double.valueOf(total), decimalPlaces));
            binding.tvProfitCountQty.setTextColor(ContextCompat.getColor(this, (total == 0 ? R.color.white : total > 0 ? R.color.color_2EB82F : R.color.kpRed)));
        }

        binding.llItemFilter.setVisibility(View.VISIBLE);
        // An empty list hides the filter bar only under filter 0. When another filter emptied the
        // list, the bar stays so that the filter can still be changed. The header counts hide in
        // both cases.
        if (products.size() == 0) {
            if (filterType == 0) {
                binding.llItemFilter.setVisibility(View.GONE);
            }
            if (binding.title.lyMiddleCount.getVisibility() == View.VISIBLE)
                binding.title.lyMiddleCount.setVisibility(View.GONE);
        }
    }

    private void showItemFilter() {
        // The popup is built once from the presenter's filter list, but its listener is set again
        // before each show.
        if (filterPopWindow == null) {
            filterPopWindow = new InventorySortPopupWindow(this, presenter.getFilterList());
        }
        filterPopWindow.setOnItemSelectListener((position, item) -> onItemFilterSelected(position, (SortableItem) item));
        filterPopWindow.show(this, binding.llItemFilter);
    }

    private void applyItemFilter(ListSelectBean item) {
        binding.tvItemFilter.setText(item.getTitle());
        // sortType -1 shows the down arrow and any other value the up arrow. The values are only
        // stored here; the caller has to start a refresh for them to take effect.
        binding.ivItemSort.setImageResource(item.getSortType() == -1 ? R.mipmap.arrange_down : R.mipmap.arrange_up);
        sortType = item.getSortType();
        filterType = item.getType();
    }

    private void showMoreMenu() {
        // The menu has one entry, delete, so any selection opens the delete confirmation.
        List datas = new ArrayList<>();
        datas.add(new MenuList(getString(R.string.delete)));
        ConfigBuilder.create(this)
                .setItems(datas).setOnItemClickListener((position, item) -> showDeleteConfirm(position, (MenuList) item))
                .setOnDismissListener(() -> {
                }).show(binding.topBar.getRightRelativeLayout());
    }

    private void showDeleteConfirm(int position, MenuList item) {
        ChooseDialog dialog = new ChooseDialog.Builder(this)
                .setTitleRes(R.string.inventory_del_title)
                .setMessageRes(R.string.inventory_del_content)
                .setRightTextColor(R.color.kpBlue).build();
        dialog.setRightListener(this::deleteSheet);
        dialog.show();
    }

    private void deleteSheet(Dialog dialog) {
        // Deletes the whole sheet by its id. The dialog argument is not used.
        presenter.deleteInventorySheet(sheet.stockInventorySheetId);
    }

    private void handleScanResult(ScanCodeAddProductResp scanCodeAddProductResp, Product product, String barcode) {
        // Without a response, a product returned by the search opens its detail directly. With
        // neither a response nor a product, nothing happens.
        if (scanCodeAddProductResp == null) {
            if (product == null) {
                return;
            }
            Intent intent = new Intent(this, StockProductDetailActivity.class);
            intent.putExtra("product_id", product.productId);
            intent.putExtra("stock_inventory_sheet_id", sheetId);
            intent.putExtra("barcode", barcode);
            ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, this::onProductDetailResult);
            return;
        }

        // Only scenes 1 to 5 are handled; any other value does nothing.
        switch (scanCodeAddProductResp.scene) {
            case 1:
                // Scene 1 means the product was added. The header is reloaded, and the list is
                // filled from the response's first page instead of a page request.
                presenter.loadSheetById(sheetId);
                ScanCodeAddProductResp.FirstPageData firstPageData = scanCodeAddProductResp.firstPageData;
                pendingStockProductId = scanCodeAddProductResp.stockInventorySheetProductId;
                String alertMsg = scanCodeAddProductResp.toast;
                // The presenter's page counter and the filter are reset to their first values, to
                // match the first page placed in the list below.
                presenter.pageNum = 1;
                applyItemFilter(presenter.getFirstFilter());
                ToastUtils.showShort(alertMsg);
                showProductDetail(firstPageData.productList, firstPageData.profitQuantityInfo, true);
                // Finds the new row's index. For example, a row third in the page gives position
                // 2. A row missing from the first page is neither scrolled to nor highlighted.
                int position = -1;
                int index = -1;
                for (InventoryProduct inventoryProduct : firstPageData.productList) {
                    index++;
                    if (inventoryProduct.stockInventorySheetProductId == pendingStockProductId) {
                        position = index;
                        break;
                    }
                }
                if (position < 0) {
                    return;
                }
                scrollToPosition = position;
                binding.appBarLayout.setExpanded(false);
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvProduct.getLayoutManager();
                if (layoutManager != null) {
                    int first = layoutManager.findFirstVisibleItemPosition();
                    int last = layoutManager.findLastVisibleItemPosition();
                    // An off-screen row is scrolled to and highlighted when the scroll listener
                    // sees the list go idle. A row already on screen is highlighted from a posted
                    // task, after the list change above has been handled.
                    if (scrollToPosition < first || scrollToPosition > last) {
                        binding.rvProduct.smoothScrollToPosition(scrollToPosition);
                        return;
                    }
                    binding.rvProduct.post(() -> highlightScrolledItem());
                } else {
                    binding.appBarLayout.setExpanded(false);
                    binding.rvProduct.smoothScrollToPosition(scrollToPosition);
                }
                break;
            case 2:
                // Scene 2 opens the product's detail with the scanned barcode. A RESULT_OK result
                // refreshes the screen.
                Intent intent = new Intent(this, StockProductDetailActivity.class);
                intent.putExtra("product_id", scanCodeAddProductResp.productId);
                intent.putExtra("stock_inventory_sheet_id", sheetId);
                intent.putExtra("barcode", barcode);
                ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, this::onProductDetailResultForSheet);
                break;
            case 3:
                // Scene 3 opens the product search with the barcode and search feature type 1,
                // using the ids from warehouseSheet.
                Intent intent1 = new Intent(this, SearchActivity.class);
                intent1.putExtra("stock_inventory_sheet_id", warehouseSheet.stockInventorySheetId);
                intent1.putExtra("warehouseId", warehouseSheet.warehouseId);
                intent1.putExtra("barcode", barcode);
                intent1.putExtra("search_feature_type", 1);
                SearchActivity.start(intent1, this, SearchActivity.Type.STOCK_COUNT_SEARCH_PRODUCT, 0);
                break;
            case 4:
                ToastUtils.showShortRes(R.string.no_product);
                break;
            case 5:
                // Scene 5 loads the detail of the sheet's existing row, passing along the scanned
                // barcode.
                presenter.loadProductDetail(sheet.stockInventorySheetId, scanCodeAddProductResp.stockInventorySheetProductId, barcode);
                break;
        }
    }

    /**
     * scrollToPosition is consumed before use, so a scan highlights at most once. Scrolling that
     * comes to rest calls this too, and only the first such call after a scan can act.
     */
    private void highlightScrolledItem() {
        int position = scrollToPosition;
        scrollToPosition = -1;
        if (position < 0) {
            return;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvProduct.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        // Does nothing for a row that is still off screen. For example, with rows 4 to 10 visible,
        // position 12 is skipped.
        if (position < first || position > last) {
            return;
        }

        View view = layoutManager.findViewByPosition(position);
        ViewGroup root = view.findViewById(R.id.root);
        if (root != null) {
            // Tints the row, drops the reset still queued for an earlier highlight, and queues a
            // new reset to white after 1500 ms.
            root.setBackgroundColor(ContextCompat.getColor(this, R.color.color_E2ECFF));
            if (highlightHandler != null) {
                highlightHandler.removeMessages(1);
            }
            highlightHandler = new HighlightHandler(this, root);
            highlightHandler.sendEmptyMessageDelayed(1, 1500);
        }
    }

    private void onProductDetailResult(int result, Intent data) {
        // Any OK result from the product detail reloads the header and the first page.
        // onProductDetailResultForSheet does the same.
        if (result == Activity.RESULT_OK) {
            binding.ptrLayout.autoRefresh();
        }
    }

    private void onProductDetailResultForSheet(int result, Intent data) {
        if (result == Activity.RESULT_OK) {
            binding.ptrLayout.autoRefresh();
        }
    }

    private void onItemFilterSelected(int position, SortableItem item) {
        // The cast relies on the filter popup holding ListSelectBean items.
        applyItemFilter((ListSelectBean) item);
        binding.ptrLayout.autoRefresh();
    }

    private void onHandlerSelected(int position, Staff staff) {
        if (sheet != null) {
            // Only the local sheet changes, as with the date; it is sent with the next submit.
            sheet.followId = staff.staffId;
            sheet.followName = staff.staffName;
            binding.tvHandlerName.setText(staff.staffName);
        }
    }

    private void onProductDeleteClick(View v, int position) {
        // Rows can be removed only while the sheet is editable; otherwise a toast is shown.
        if (sheet != null && sheet.sheetStatus == 1) {
            ChooseDialog chooseDialog = new ChooseDialog.Builder(this).setTitle(getString(R.string.stock_count_del_prod_title))
                    .setMessage(getString(R.string.stock_count_del_prod_content)).setRightTextColor(R.color.kpBlue).build();
            chooseDialog.setRightListener(dialog -> removeProductConfirmed(position, dialog));
            chooseDialog.show();
            return;
        }
        ToastUtils.showShortRes(R.string.inventory_del_tips);
    }

    private void removeProductConfirmed(int position, Dialog dialog) {
        // The position was captured when the dialog opened, and the row is looked up only on
        // confirm.
        presenter.deleteProduct(sheet.stockInventorySheetId, products.get(position));
    }

    /**
     * Loads the row's detail. The dialog comes back through showProductInfo.
     */
    private void onProductClick(View v, int position) {
        InventoryProduct product = products.get(position);
        // The barcode is null here, unlike the scene-5 path, which passes the scanned one.
        presenter.loadProductDetail(product.stockInventorySheetId, product.stockInventorySheetProductId, null);
    }

    private void onScanClick(View v) {
        if (sheet == null || sheet.sheetStatus != 1) {
            return;
        }
        if (warehouseSheet == null) {
            return;
        }
        ScanHelper.startScan(this, 1);
    }

    private void onAddProductClick(View v) {
        if (sheet == null || sheet.sheetStatus != 1) {
            return;
        }
        if (warehouseSheet == null) {
            return;
        }

        // Opens the product search without a barcode, using the ids from warehouseSheet.
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("warehouseId", warehouseSheet.warehouseId);
        intent.putExtra("stock_inventory_sheet_id", warehouseSheet.stockInventorySheetId);
        SearchActivity.start(intent, this, SearchActivity.Type.STOCK_COUNT_SEARCH_PRODUCT, 0);
    }

    private void onRemarkClick(View v) {
        if (sheet == null || sheet.sheetStatus != 1) {
            return;
        }

        Intent intent = new Intent(this, AddRemarkActivity.class);
        // Opens the remark editor with type 38 and the current remark. onRemarkResult puts the
        // result into the local sheet only.
        intent.putExtra("add_remark_type", 38);
        intent.putExtra("productRemark", sheet.remark);
        ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, this::onRemarkResult);
    }

    private void onRemarkResult(int result, Intent data) {
        if (result != Activity.RESULT_OK || data == null) {
            return;
        }
        String remark = data.getStringExtra("productRemark");
        sheet.remark = remark;
        binding.tvRemark.setText(TextUtils.isEmpty(remark) ? getString(R.string.stock_count_remark_hint) : remark);
    }

    private void onConfirmClick(View v) {
        if (sheet == null || sheet.sheetStatus != 1) {
            return;
        }

        // This is the same existInventorySku flag that decides whether the confirm button is
        // enabled.
        if (sheet.existInventorySku == false) {
            return;
        }

        ChooseDialog chooseDialog = new ChooseDialog.Builder(this).setTitle(getString(R.string.stock_count_handle_title))
                .setMessage(getString(R.string.stock_count_handle_content)).setRightTextColor(R.color.kpBlue).build();
        chooseDialog.setRightListener(this::confirmSheet);
        chooseDialog.show();
    }

    private void confirmSheet(Dialog dialog) {
        // Saves the local sheet object, including its unsent edits.
        presenter.saveInventorySheet(sheet);
    }

    private void onUpdateClick(View v) {
        if (sheet == null || sheet.sheetStatus != 1) {
            return;
        }
        // Submits the local sheet with true, unlike a warehouse change, which submits a copy with
        // false.
        presenter.submitSheet(sheet, true);
    }

    private void onDateClick(View v) {
        if (sheet == null || sheet.sheetStatus != 1) {
            return;
        }
        showDatePicker();
    }

    private void onFilterClick(View v) {
        showItemFilter();
    }

    private void onHandlerNameClick(View v) {
        if (sheet == null || sheet.sheetStatus != 1) {
            return;
        }
        // The first click asks the presenter to load. After showScanResult has built
        // handlerDialog, later clicks reuse it.
        if (handlerDialog == null) {
            presenter.loadProductList(true);
        } else {
            handlerDialog.show();
        }
    }

    private void onWarehouseClick(View v) {
        if (sheet == null || sheet.sheetStatus != 1) {
            return;
        }
        // The warehouse is locked once hadCount is above 0, matching the missing arrow drawn in
        // bindSheet.
        if (sheet.hadCount > 0) {
            return;
        }
        if (warehouseDialog == null) {
            presenter.loadWarehouseList(true);
        } else {
            warehouseDialog.show();
        }
    }

    private void onWarehouseSelected(int position, Warehouse warehouse) {
        if (warehouseSheet == null) {
            return;
        }
        // A copy of warehouseSheet with the new warehouse is submitted. sheet and the label change
        // only when showSheetStatus reports back.
        InventorySheet tempSheet = (InventorySheet) SerializeUtils.copyObject(warehouseSheet);
        tempSheet.warehouseId = warehouse.warehouseId;
        tempSheet.warehouseName = warehouse.warehouseName;
        presenter.submitSheet(tempSheet, false);
    }

    private void onRefreshProducts(RefreshLayout refreshLayout) {
        loadSheetProducts(true);
    }

    private void onLoadMoreProducts(RefreshLayout refreshLayout) {
        loadSheetProducts(false);
    }

    public void markSelectedWarehouse() {
        // With warehouseId -1 or no list yet, the existing flags are left untouched.
        if (sheet == null || sheet.warehouseId == -1 || warehouses == null) {
            return;
        }
        for (Object warehouse : warehouses) {
            Warehouse warehouse1 = (Warehouse) warehouse;
            warehouse1.setSelected(warehouse1.warehouseId == sheet.warehouseId);
        }
    }

    @Override
    public void onRefreshFinished() {
        // Both spinners are stopped because the callback doesn't say whether a refresh or a
        // load-more finished.
        binding.ptrLayout.finishRefresh(0);
        binding.ptrLayout.finishLoadMore(0);
    }

    private void onMoreClick(View v) {
        if (sheet == null || sheet.sheetStatus != 1) {
            return;
        }
        showMoreMenu();
    }

    /**
     * Resets a highlighted row to white on any message it receives. The row is held weakly, so a
     * queued message doesn't keep a discarded row alive, and a cleared reference does nothing.
     */
    static class HighlightHandler extends Handler {
        Context context;
        WeakReference<ViewGroup> groupRef;

        public HighlightHandler(Context context, ViewGroup group) {
            this.context = context;
            this.groupRef = new WeakReference<>(group);
        }

        @Override
        public void handleMessage(Message msg) {
            ViewGroup group = groupRef.get();
            if (group != null) {
                group.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
        }
    }

    @Override
    public void onBackPressed() {
        byte[] orderBytes = getIntent().getByteArrayExtra("inventory_sheet_data");

        // Without a sheet in the intent, the screen leaves at once with RESULT_OK.
        if (orderBytes == null) {
            setResult(Activity.RESULT_OK);
            super.onBackPressed();
            return;
        }

        // A sheet that can't be edited is left without saving.
        if (sheet == null || sheet.sheetStatus != 1) {
            super.onBackPressed();
            return;
        }

        // An editable sheet is submitted before leaving. This path doesn't finish the activity
        // itself; the shown callbacks that do are showSheetStatus, showDefaultPage and
        // onAddProductSuccess.
        presenter.submitSheet(sheet, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CodeEntity.REQUEST_SEARCHACTIVITY:
                // A search result may carry a scan response, a product, or both. When a response
                // is present, handleScanResult uses it and ignores the product.
                byte[] scanCodeDataBytes = data.getByteArrayExtra("scan_code_add_product");
                byte[] productDetailBytes = data.getByteArrayExtra("productExtend");
                ScanCodeAddProductResp scanCodeAddProductResp = (ScanCodeAddProductResp) SerializeUtils.deserialize(scanCodeDataBytes);
                Product product = (Product) SerializeUtils.deserialize(productDetailBytes);
                String barcode = data.getStringExtra("barcode");

                handleScanResult(scanCodeAddProductResp, product, barcode);
                break;
        }
    }
}

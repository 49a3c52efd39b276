/*
 * Shows a paged list of products a customer or supplier has dealt with, filtered by date range,
 * search text, search keys and category, with a totals grid beneath it. Launch extras read in
 * onPreInit pick the module (1 for customer sales, otherwise purchases), the record id and whether
 * rows act as an add-quantity view. initData builds the list, refresh layout and totals grid and
 * starts the first refresh. Every load goes through loadProducts, which fills the shared
 * pageRequest and calls the presenter. Results come back through showProductList and the
 * order-update callbacks.
 */
package com.cytatix.operator.biz.customer.productrecord;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.CategoryView;
import app.model.MutexSelectable;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.supplier.SupplierSaleTotalAdapter;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.FragmentProductRecordBinding;
import com.cytatix.operator.entity.SaleTotalBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.remote.model.request.ProductRecordPageRequest;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ProductRecordFragment extends ProductRecordBaseFragment implements CategoryView, View.OnClickListener {
    private ProductRecordAdapter adapter;
    /**
     * saleTotals holds the five total entries from the presenter in a fixed order; visibleTotals
     * is the subset the grid adapter shows, rebuilt by refreshTotals.
     */
    private List<SaleTotalBean> saleTotals, visibleTotals;
    private SupplierSaleTotalAdapter supplierTotalAdapter;
    private int moduleType, fromType;
    /**
     * 是否展示为加购界面
     */
    private boolean showAddQtyView;
    /**
     * Mirrors the enabled flag from the last showProductList; onLoadMore stops at once when it is
     * false.
     */
    private boolean refreshEnabled = true;
    private DateRangePicker datePicker;
    /**
     * Single request object reused by every load; showDateRange, applyCategoryFilter and
     * loadProducts each overwrite their own fields on it.
     */
    private ProductRecordPageRequest pageRequest;
    private DateRangeItem dateRange;
    private Category category;
    private List<DateRangeItem> dateRangeOptions;


    /**
     * 选中的产品记录id,是客户,就是客户的id,是供应商,就是供应商的id
     */
    private long recordId;
    @Inject
    ProductRecordPresenter injectedPresenter;

    private String searchText;
    private final List<String> searchKeys = new ArrayList<>();

    public ProductRecordFragment() {
    }

    @Override
    protected FragmentProductRecordBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentProductRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ProductRecordPresenter createPresenter() {
        return injectedPresenter;
    }

    @Override
    protected void onPreInit() {
        // Module 1 means customer records with sale orders; any other value is handled as supplier
        // records with purchase orders.
        moduleType = requireActivity().getIntent().getIntExtra("module", 1);
        fromType = getActivity().getIntent().getIntExtra("from_type", 0);
        dateRange = (DateRangeItem) SerializeUtils.deserialize(getActivity().getIntent().getByteArrayExtra("date_bean"));
        showAddQtyView = getActivity().getIntent().getBooleanExtra("show_add_qty_view", false);
        // A record id of 0 means the extra is absent, so the host activity is closed.
        recordId = getActivity().getIntent().getLongExtra("productRecordId", 0L);
        if (recordId == 0) {
            getActivity().finish();
        }

        pageRequest = new ProductRecordPageRequest();
        // 不展示为加购界面时, 包含已删除的产品
        pageRequest.containDeletedProduct = !showAddQtyView;
        // combineType starts at 0 for customers and 1 for suppliers; applyCategoryFilter resets it
        // the same way before each load.
        pageRequest.combineType = ((moduleType == 1) ? 0 : 1);
        dateRangeOptions = presenter.getRecordTypes();
        saleTotals = presenter.createSaleTotals();
        visibleTotals = new ArrayList<>();
    }

    private static boolean isCustomRangeType(DateRangeItem item) {
        // Type 11 marks the custom date range entry, used as the default when no range was passed
        // in.
        return item.getType() == 11;
    }


    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.llChooseDate, binding.ivExtend);
        binding.simpleTextActionBar.setRightOnClickListener(this::openSearch);

        // With from_type 45 rows are not clickable, so no order screen opens.
        if (fromType != 45) {
            adapter.setOnItemClickListener(this::onItemClick);
        }
    }

    @Override
    protected void initData() {
        if (moduleType == 1) {
            binding.simpleTextActionBar.setTitle(R.string.customer_product_record);
        } else {
            binding.simpleTextActionBar.setTitle(R.string.supplier_product_record);
        }

        if (dateRange == null) {
            // 默认选择自定义时间
            dateRange = Stream.of(dateRangeOptions).filter(ProductRecordFragment::isCustomRangeType).findFirst().get();
        }
        // Writes the range into pageRequest as well as the label, so it must run before the first
        // load.
        showDateRange(dateRange);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(0, true));
        // The adapter starts with no data; showProductList fills it later.
        adapter = new ProductRecordAdapter(R.layout.adapter_product_record, null, presenter, quantityDecimals, priceDecimals, moduleType, showAddQtyView);
        binding.recyclerView.setAdapter(adapter);
        setupRefresh();
        setupTotalList();

        // 在搜索界面中不显示标题栏
        if (getActivity() instanceof SearchActivity) {
            binding.simpleTextActionBar.setVisibility(View.GONE);
        } else {
            // Outside search the refresh starts here, which calls onRefresh and loads the first
            // page; inside SearchActivity loading waits for a search or a category.
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose_date:
                showDatePicker();
                break;
            case R.id.iv_extend:
                // Toggles the expanded state, which refreshTotals reads to decide whether entries
                // beyond the first two are shown.
                binding.ivExtend.setSelected(!binding.ivExtend.isSelected());
                refreshTotals();
                break;
            default:
        }
    }

    @Override
    public Category getCategory() {
        return category;
    }

    @Override
    public void clear() {
        // With a category set, clearing searches with empty text so the category filter still
        // loads; otherwise null empties the list.
        if (getCategory() != null) {
            search("");
        } else {
            search(null);
        }
    }

    @Override
    public void search(String key) {
        searchText = key;
        adapter.setSearchText(key);
        // A null key empties the list and turns off load-more instead of querying; an empty string
        // still loads.
        if (key == null) {
            showProductList(null, 0, 0, 0, 0, 0, 0, false);
        } else {
            loadProducts(true);
        }
    }

    @Override
    public void setCategory(Category category) {
        this.category = category;
        // The list is emptied without a request only when no category remains and the search text
        // is null or empty.
        if (category == null && TextUtils.isEmpty(searchText)) {
            showProductList(null, 0, 0, 0, 0, 0, 0, false);
        } else {
            loadProducts(true);
        }
    }

    @Override
    public void showCategories(List beans) {
        // Keys are replaced rather than merged and go out as searchKey on the next load.
        searchKeys.clear();
        if (beans != null) {
            for (MutexSelectable mutexSelectable : (List<? extends MutexSelectable>) beans) {
                // Each item is cast to ProductSearchKey, so the list must hold only that type.
                ProductSearchCategoryList.ProductSearchKey key = (ProductSearchCategoryList.ProductSearchKey) mutexSelectable;
                searchKeys.add(key.searchKey);
            }
        }
    }

    @Override
    public void showMessage(String message) {

    }

    public void showError(String error) {
        dismissDialog();
        // A null error only dismisses the progress dialog.
        if (error != null) {
            OneButtonDialog dialog = new OneButtonDialog.Builder()
                    .setTitle(error)
                    .setBottomText(getString(R.string.sure))
                    .create(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
    }

    public void showProductList(List<ProductExtend> products, int recordNum, double receiptQty, double receiptAmount, double returnQty, double returnAmount, double return2SaleRate, boolean enabled) {
        refreshEnabled = enabled;
        binding.refreshLayout.setEnableLoadMore(enabled);
        hideRefreshing();
        // Empty content shows for a null or empty list, and the bottom totals bar shows only when
        // there are rows.
        binding.emptyContent.setVisibility((products != null && !products.isEmpty()) ? View.GONE : View.VISIBLE);
        binding.llBottom.setVisibility((products != null && !products.isEmpty()) ? View.VISIBLE : View.GONE);
        adapter.setNewData(products);
        // The count label uses recordNum as passed, independent of how many rows the list holds.
        binding.tvProductCount.setText(String.format(getString(R.string.together), String.valueOf(recordNum)));
        // 列表长度不超过20的时候,需要显示统计数据
        if (products != null && products.size() <= 20) {
            // For example, a 15-row list updates the totals, while a 21-row list or a null list
            // leaves the previous totals in place.
            setSaleTotals(receiptQty, receiptAmount, returnQty, returnAmount, return2SaleRate);
        }
    }

    public void hideRefreshing() {
        // Finishes both refresh and load-more with no delay, whichever one was running.
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
    }

    public void onItemChanged(int pos, boolean allRefresh) {
        // -1 means there is no row to update.
        if (pos != -1) {
            adapter.notifyItemChanged(pos);
        }
    }

    public void onSaleOrderUpdated(SaleOrderData saleOrder, int pos, boolean success) {
        ProductExtend extend = adapter.getItem(pos);
        if (extend == null) {
            return;
        }
        // A failed update keeps saleOrder on the row, while a successful one clears it.
        extend.saleProduct = !success ? saleOrder : null;
        // Only a failure in add-quantity view passes totalQty, so the row redraws with that
        // quantity.
        if (!success && showAddQtyView) {
            adapter.refreshNotifyItemChanged(pos, saleOrder.totalQty);
        } else {
            adapter.refreshNotifyItemChanged(pos);
        }
    }

    public void onStockOrderUpdated(StockOrderProduct stockOrderProduct, int pos, boolean success) {
        ProductExtend extend = adapter.getItem(pos);
        if (extend == null) {
            return;
        }
        extend.stockOrderProduct = !success ? stockOrderProduct : null;
        // Same rule as onSaleOrderUpdated, using priceQuantity for the purchase side.
        if (!success && showAddQtyView) {
            adapter.refreshNotifyItemChanged(pos, stockOrderProduct.priceQuantity);
        } else {
            adapter.refreshNotifyItemChanged(pos);
        }
    }

    private void openSearch(Object v) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        // Passes the current range as bytes, plus the record id and view mode, matching the extras
        // onPreInit reads when this fragment runs inside SearchActivity.
        intent.putExtra("date_bean", SerializeUtils.serialize(dateRange));
        intent.putExtra("productRecordId", recordId);
        intent.putExtra("show_add_qty_view", showAddQtyView);
        SearchActivity.start(intent, getActivity(), SearchActivity.Type.SEARCH_PRODUCT_RECORD, moduleType);
    }

    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int pos) {
        ProductExtend productExtend = adapter.getItem(pos);
        if (productExtend == null) {
            return;
        }
        Product information = productExtend.product;
        // Rows open an order screen only when sysStatus is not 1 and supplyStatus is false.
        if (information.sysStatus != 1 && !information.supplyStatus) {
            if (moduleType == 1) {
                // The third argument is 0 in add-quantity view and 1 otherwise; the last flag is
                // true when bit 0x200 of the sale order flag is clear.
                OrderPlacingActivity.launch(
                        getActivity(),
                        productExtend,
                        (showAddQtyView ? 0 : 1),
                        0, -1L, null, null,
                        (DIProvider.getStockManager().getSyncManager().getCorpSettingRead().getSaleOrderFlag() & 0x200L) == 0L);
            } else {
                StockOrderPlacingActivity.launch(
                        getActivity(),
                        productExtend,
                        (showAddQtyView ? 0 : 1),
                        0, null);
            }
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadProducts(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // When the last response turned paging off, load-more ends at once without a request.
        if (refreshEnabled) {
            loadProducts(false);
        } else {
            refreshLayout.finishLoadMore();
        }

    }

    private void onDateRangeSelected(DateRangeItem item) {
        showDateRange(item);
        loadProducts(true);
    }

    private void onDatePickerDismissed() {
        // Restores the arrow icon and count label that showDatePicker swapped out.
        binding.ivDrop.setImageResource(R.mipmap.drop_small_black);
        binding.tvProductCount.setVisibility(View.VISIBLE);
    }

    private void loadProducts(boolean refresh) {
        // Search text, keys and category are copied in on every call, so each load reflects the
        // current filters.
        final ProductRecordPageRequest req = this.pageRequest;
        req.searchText = this.searchText;
        req.searchKey = this.searchKeys;
        applyCategoryFilter(category);

        // Customer loads attach the sale cart's id; supplier loads use a copy of the stock cart
        // and send no request when there is none.
        if (moduleType == 1) {
            ShoppingCart shoppingCart = DIProvider.getStockManager().getOrderManager().getCart();
            req.customerId = this.recordId;
            req.cartId = shoppingCart.cartId;
            presenter.loadSaleProductPage(req, refresh);
        } else {
            StockShoppingCart shoppingCart = DIProvider.getStockManager().getStockManager().getCartCopy();
            if (shoppingCart == null) {
                return;
            }
            req.supplier = this.recordId;
            req.cartId = shoppingCart.cartId;
            presenter.loadPurchaseProductPage(req, refresh);
        }
    }

    private void showDateRange(DateRangeItem item) {
        this.dateRange = item;
        pageRequest.startTime = item.getStartTime();
        pageRequest.endTime = item.getEndTime();
        pageRequest.rangeType = item.getType();
        // Type 1 shows both dates in the range format; any other type shows the item's title.
        if (item.getType() == 1) {
            binding.tvDate.setText(String.format(
                    getString(R.string.range),
                    item.getStartTimeText(),
                    item.getEndTimeText())
            );
        } else {
            binding.tvDate.setText(item.getTitle());
        }
    }

    private void setupRefresh() {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void applyCategoryFilter(Category category) {
        // Every filter field is reset first, so a null category leaves an unfiltered request.
        pageRequest.categoryIds.clear();
        pageRequest.category = 0;
        pageRequest.openFlag = 0;
        pageRequest.closeFlag = 0;
        pageRequest.stockStatus = 0;
        pageRequest.combineType = (moduleType == 1) ? 0 : 1;
        if (category == null) {
            return;
        }
        // Ids above 100 are sent as categoryIds with category 1; for example, id 305 gives
        // category 1 and categoryIds [305].
        if (category.categoryId > 100L) {
            pageRequest.category = 1;
            pageRequest.categoryIds.add(category.categoryId);
        } else if (category.categoryId == -1L) {
            pageRequest.category = category.categoryId;
        } else {
            // Other ids of 100 and below map to single flags: -3 and -2 set stockStatus to 1 and
            // -1, 0 sets closeFlag, 1 and 2 set openFlag, and 64 sets combineType to 2; any other
            // id leaves the reset values.
            switch ((int) category.categoryId) {
                case -3:
                    pageRequest.stockStatus = 1;
                    break;
                case -2:
                    pageRequest.stockStatus = -1;
                    break;
                case 0:
                    pageRequest.closeFlag = 1;
                    break;
                case 1:
                    pageRequest.openFlag = 1;
                    break;
                case 2:
                    pageRequest.openFlag = 2;
                    break;
                case 64:
                    pageRequest.combineType = 2;
                    break;
                default:
            }
        }
    }

    private void showDatePicker() {
        // Built once on first open and reused; the chosen range comes back through
        // onDateRangeSelected.
        if (datePicker == null) {
            datePicker = DateRangePicker.builder(getActivity())
                    .setSelectedType(dateRange.getType())
                    .setItems(dateRangeOptions)
                    .addMaxOneYearLimit()
                    .setListener(this::onDateRangeSelected)
                    .setOnDismissListener(this::onDatePickerDismissed)
                    .build();
        }
        // Swaps the arrow and hides the count while the picker is open; onDatePickerDismissed
        // reverses both.
        binding.ivDrop.setImageResource(R.mipmap.up_small_black);
        binding.tvProductCount.setVisibility(View.GONE);
        datePicker.show(getActivity(), binding.llChooseDate);
    }

    private void setupTotalList() {
        supplierTotalAdapter = new SupplierSaleTotalAdapter(R.layout.item_of_supplier_total, visibleTotals);
        // Two columns, so the totals are laid out in pairs.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        binding.rvTotal.setLayoutManager(gridLayoutManager);
        binding.rvTotal.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_25), 0, 2));
        binding.rvTotal.setAdapter(supplierTotalAdapter);
    }

    private void refreshTotals() {
        // Rebuilds the list in place because the grid adapter was given this same list object.
        visibleTotals.clear();
        // 前两项为始终可见的
        visibleTotals.add(saleTotals.get(0));
        visibleTotals.add(saleTotals.get(1));
        // 后面的项目在展开之后才可见
        if (binding.ivExtend.isSelected()) {
            visibleTotals.add(saleTotals.get(2));
            visibleTotals.add(saleTotals.get(3));
            // 客户记录或具备权限时才显示第五项
            if (moduleType == 1 || AuthorityChecker.hasProductAuthority(32L)) {
                visibleTotals.add(saleTotals.get(4));
            }
        }
        supplierTotalAdapter.notifyDataSetChanged();
    }

    public void setSaleTotals(double receiptQty, double receiptAmount, double returnQty, double returnAmount, double return2SaleRate) {
        // The five slots are filled in display order: receipt quantity, return rate, return
        // quantity, return amount, receipt amount, which differs from the parameter order.
        saleTotals.get(0).number = receiptQty;
        saleTotals.get(1).number = return2SaleRate;
        saleTotals.get(2).number = returnQty;
        saleTotals.get(3).number = returnAmount;
        saleTotals.get(4).number = receiptAmount;
        refreshTotals();
    }


}

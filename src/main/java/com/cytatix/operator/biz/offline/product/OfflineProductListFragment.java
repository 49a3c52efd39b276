/*
 * Shows the offline product list and turns user actions into queries. Filter, sort, category and
 * search input from ProductListFilterView, the action bar and the scanner all edit one
 * OfflineProductRequest and then ask the injected presenter to load products. Results return
 * through showProducts, showSearchResults and showScanResult. The same fragment serves the plain
 * list, search, scan-result, single-select and multiple-select screens. The host sets those modes
 * through setRefreshing, setSelectMode and setMultipleSelect; initViews reads the flags once to
 * pick the row layout and the visible controls. initRequest builds the request from state that
 * initEvents reads from the host intent.
 */
package com.cytatix.operator.biz.offline.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.CategoryView;
import app.model.Selectable;
import app.scanner.KeyLifecycleListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;
import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectActivity;
import com.cytatix.operator.biz.product.list.common.ProductListFragment;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.databinding.FragmentOfflineProductListBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.manager.offline.OfflineManagerRegistry;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.CommonSelect;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineProductRequest;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.ProductListFilterView;
import com.cytatix.operator.widget.filter.FilterItem;
import com.paifa.operator.R;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * 离线商品列表
 *
 */
public class OfflineProductListFragment extends OfflineProductBaseFragment
        implements KeyLifecycleListener.ScanCallback, OfflineProductListView, CategoryView {

    /**
     * createPresenter returns this instance, so it stays null until the base class injects it in
     * onAttach.
     */
    @Inject
    OfflineProductPresenter presenter;
    /**
     * Looks up the OfflineProductExtend for a product id when a row is tapped or a scanned product
     * is added to the cart.
     */
    @Inject
    OfflineManager2 offlineProductManager;
    /**
     * Built in initViews. search, setMultipleSelect and showScanResult check it for null because
     * the host may call them earlier.
     */
    private OfflineProductListAdapter adapter;
    //设置搜索界面 流程不同
    private boolean isSearchMode;
    // 是否搜索界面，且是否需要展示数量框
    private boolean showAddQty;
    /**
     * Created by initRequest and then edited in place by the sort, category, filter and search
     * handlers. search() and setCategory(Category) dereference it, so they need initViews to have
     * run.
     */
    private OfflineProductRequest request;
    // 是否单选模式
    private boolean isSelectMode;
    // 是否多选模式
    private boolean isMultipleSelect;
    /**
     * May come from the intent, from setSelectMode or from the filter view's last selection. It is
     * also forwarded to the search and multiple-select screens.
     */
    private ListSelectBean sortSelection = null;
    private String searchText;
    private Category category;
    private boolean isScanMode;
    private boolean keyboardShown;
    /**
     * Raw list of FilterItem read from the intent and applied once in initRequest.
     */
    private List filterEntityList;
    /**
     * Told which control changed: 0 for category, 1 for sort, 2 for filters. It is also told when
     * data arrives, through onDataLoaded.
     */
    private ProductListFragment.StateListener selectListener;

    /**
     * 进入搜索界面
     */
    private void openSearch(String number) {
        // Forwards the current sort and any typed text. The search type depends on multiple-select
        // mode.
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        if (sortSelection != null) {
            intent.putExtra("sortKey", SerializeUtils.serialize(sortSelection));
        }
        if (!TextUtils.isEmpty(number)) {
            intent.putExtra("number", number);
        }
        SearchActivity.start(intent, getActivity(), isMultipleSelect
                ? SearchActivity.Type.OFFLINE_MULTIPLE_SELECT_PRODUCT : SearchActivity.Type.OFFLINE_PRODUCT, 0);
    }

    private void setupFilterView() {
        binding.productListFilterView.configure(1, isSelectMode, false);
        // Each handler updates the request and reloads with isInteractive=true. The empty handlers
        // ignore those events.
        binding.productListFilterView.setOnItemSelectListener(new ProductListFilterView.ItemSelectListener() {
            @Override
            public void onCategoryChanged(Category productCategory) {
                if (selectListener != null) {
                    selectListener.onFilterChanged(0);
                }
                setCategory(productCategory, true);
            }

            @Override
            public void onFilterStateChanged(final boolean isChecked) {
            }

            @Override
            public void onSupplierSearch() {
            }

            @Override
            public void onFilterReset() {
            }

            @Override
            public void onSortChanged(ListSelectBean listSelect) {
                if (selectListener != null) {
                    selectListener.onFilterChanged(1);
                }
                sortSelection = listSelect;
                DataManager.getInstance().putObjectWithFlag("local.product.sortKey", sortSelection, false);
                String key = listSelect != null ? listSelect.getSortKey() : "modifyTime";
                request.sortKey = key;
                // Maps the bean's sortType 1 to request sortType 0, and any other value to 1. A
                // null selection gives key modifyTime with type 0.
                request.sortType = listSelect != null ? listSelect.getSortType() == 1 ? 0 : 1 : 0;
                loadProducts();
            }

            @Override
            public void onFilterDismissed() {
                // Redraws the rows after the filter panel closes, without reloading.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFilterCleared() {
            }

            @Override
            public void onFilterApplied(List filters) {
                if (selectListener != null) {
                    selectListener.onFilterChanged(2);
                }
                applyFilters(filters, true);
            }
        });
    }

    /**
     * Builds a fresh request. setCategory and applyFilters run with isInteractive=false, so
     * nothing loads here; initViews decides whether to load.
     */
    private void initRequest() {
        request = new OfflineProductRequest();

        request.searchContent = searchText;

        setCategory(category, false);

        applyFilters(filterEntityList, false);

        // 排序选择
        sortSelection = sortSelection == null ?
                binding.productListFilterView.getLastSelectSortKey() : sortSelection;

        if (sortSelection != null) {
            request.sortKey = sortSelection.getSortKey();
            // Same mapping as onSortChanged: a bean type of 1 gives 0, anything else gives 1. For
            // example, setSelectMode's modifyTime bean with type 1 becomes sortKey modifyTime with
            // sortType 0.
            request.sortType = sortSelection.getSortType() != 1 ? 1 : 0;
        } else {
            request.sortType = 0;
            // With no sort at all, the list falls back to createTime with type 0.
            request.sortKey = "createTime";
        }
    }

    private void onBatchClick(View v) {
        openMultipleSelect();
    }

    private void onActionBarRightClick(Object o) {
        openSearch(null);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The multiple-choice view opens multiple select whatever the position is.
        if (view.getId() == R.id.ll_multiple_choice) {
            openMultipleSelect();
            return;
        }

        // A position of -1 has no row, so the tap is ignored.
        if (position == -1) {
            return;
        }

        Product product = this.adapter.getData().get(position);
        // If an offline extend exists for the product, its eid is passed to order placing.
        // Otherwise the product id is passed as text.
        OfflineProductExtend extend = offlineProductManager.findProductExtend(String.valueOf(product.productId));
        openOrderPlacing(extend != null ? extend.eid : String.valueOf(product.productId));
    }

    private void onKeyboardChanged(boolean isPopup, int keyboardHeight) {
        keyboardShown = isPopup;
    }

    private boolean onRecyclerTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // 列表滚动时 收起键盘
            if (keyboardShown) {
                EditTextUtils.hideKeyboard(getActivity());
            }
        }
        // Returns false so the touch is not consumed and the list still scrolls.
        return false;
    }

    /**
     * Called back by ProductUtils.handleScanResult for a scanned match. Combo products are never
     * added.
     */
    private void addProductToOrder(boolean isCombo, boolean isMaterial, double qty, Product product, SaleOrderData saleOrderData) {
        if (isCombo) {
            return;
        }
        OfflineProductExtend extend;
        boolean serialEnable = BasicDataManager.getOrderSetting().saleOrderScan != 3;
        // Only when saleOrderScan is not 3 does the extend start from the cached one passed
        // through SerializeUtils.copyObject. Otherwise it starts empty.
        if (serialEnable) {
            OfflineProductExtend cached = offlineProductManager.findProductExtend(String.valueOf(product.productId));
            extend = cached == null ? new OfflineProductExtend() : (OfflineProductExtend) SerializeUtils.copyObject(cached);
        } else {
            extend = new OfflineProductExtend();
        }
        extend.product = product;
        extend.saleProduct = saleOrderData;
        // A position of -1 means no list row, which showAddToCartError skips.
        presenter.addToCart(extend, -1);
    }

    private void loadProducts() {
        presenter.loadProducts(request);
    }

    /**
     * Passes search text, sort, category and, outside select mode, the filter view's current
     * filters. It uses the same extra keys that initEvents reads.
     */
    public void openMultipleSelect() {
        Intent intent = new Intent(getActivity(), OfflineProductMultipleSelectActivity.class);
        if (!TextUtils.isEmpty(searchText)) {
            intent.putExtra("number", searchText);
        }
        if (sortSelection != null) {
            intent.putExtra("sortKey", SerializeUtils.serialize(sortSelection));
        }
        if (category != null) {
            intent.putExtra("choose_category", SerializeUtils.serialize(category));
        }
        if (!isSelectMode) {
            intent.putExtra("filter_entity_list", SerializeUtils.serialize(binding.productListFilterView.getFilterEntityList()));
        }
        startActivity(intent);
    }

    private void openOrderPlacing(String productId) {
        openOrderPlacingWithBarcode(productId, null);
    }

    private void openOrderPlacingWithBarcode(String productId, String barcode) {
        // productId must not be null. An empty id opens nothing.
        if (!productId.isEmpty()) {
            Intent intent = new Intent(getActivity(), OfflineOrderPlacingActivity.class);
            intent.putExtra("product_id", productId);
            if (!TextUtils.isEmpty(barcode)) {
                intent.putExtra("barcode", barcode);
            }
            startActivity(intent);
        }
    }

    private void setCategory(Category category, boolean isInteractive) {
        // A category with id -4 is handled exactly like no category.
        if (category == null || category.categoryId != -4L) {
            updateCategoryRequest(category, isInteractive);
        } else {
            updateCategoryRequest(null, isInteractive);
        }
    }

    private void updateCategoryRequest(Category category, boolean isInteractive) {
        this.category = category;
        // Id 2 gives categoryId 0 with filterRecommend true. Null gives 0 and null. Any other
        // category gives its own id with filterRecommend null, so category 7 gives categoryId 7.
        request.categoryId = category != null && category.categoryId != 2L ? category.categoryId : 0;
        request.filterRecommend = category == null || category.categoryId != 2L ? null : true;
        if (isInteractive) {
            loadProducts();
        }
    }

    private void applyFilters(List list, boolean isInteractive) {
        // A null list changes nothing and does not reload, even when the call is interactive.
        if (list == null) {
            return;
        }
        Iterator it = list.iterator();

        while (it.hasNext()) {
            FilterItem filterItem = (FilterItem) it.next();
            // Indexes 1, 2, 3, 4, 8 and 9 each reset their own request field before refilling it,
            // so a cleared selection drops that constraint. Other indexes are ignored.
            switch (filterItem.getIndex()) {
                case 1: {
                    request.minPrice = null;
                    request.maxPrice = null;
                    // Only the first child is read. An empty bound stays null, which leaves that
                    // side of the price range open.
                    CommonSelect commonSelect = (CommonSelect) filterItem.getChildren().get(0);
                    if (!TextUtils.isEmpty(commonSelect.getContent1())) {
                        request.minPrice = NumberUtils.parseDouble(commonSelect.getContent1());
                    }
                    if (!TextUtils.isEmpty(commonSelect.getContent2())) {
                        request.maxPrice = NumberUtils.parseDouble(commonSelect.getContent2());
                    }
                    break;
                }
                case 2: {
                    request.cloudStates = null;
                    boolean isAll = true;
                    Iterator childIterator = filterItem.getChildren().iterator();

                    while (childIterator.hasNext()) {
                        CommonListSelect listSelect = (CommonListSelect) childIterator.next();
                        if (listSelect.getSelected()) {
                            // The result is the type of the last selected child. If every child is
                            // selected it is reset to null, and with none selected it stays null.
                            // For example, [A selected, B not] gives A's type, while [A, B both
                            // selected] gives null.
                            request.cloudStates = listSelect.getType();
                        } else {
                            isAll = false;
                        }
                    }
                    if (isAll) {
                        request.cloudStates = null;
                    }
                    break;
                }
                case 3: {
                    request.syncStatus = null;
                    boolean isAll = true;
                    Iterator childIterator = filterItem.getChildren().iterator();

                    while (childIterator.hasNext()) {
                        Selectable selectable = (Selectable) childIterator.next();
                        if (selectable.getSelected()) {
                            // True when the last selected child has type -8, false for any other
                            // selected type. All selected, or none selected, leaves null.
                            request.syncStatus = ((CommonListSelect) selectable).getType() == -8;
                        } else {
                            isAll = false;
                        }
                    }
                    if (isAll) {
                        request.syncStatus = null;
                    }
                    break;
                }
                case 4: {
                    request.batchStatus = null;
                    boolean isAll = true;
                    Iterator childIterator = filterItem.getChildren().iterator();

                    while (childIterator.hasNext()) {
                        Selectable selectable = (Selectable) childIterator.next();
                        if (selectable.getSelected()) {
                            // Type -11 gives 0 and any other selected type gives 1, with the same
                            // all-or-none rule giving null.
                            request.batchStatus = ((CommonListSelect) selectable).getType() == -11 ? 0 : 1;
                        } else {
                            isAll = false;
                        }
                    }
                    if (isAll) {
                        request.batchStatus = null;
                    }
                    break;
                }
                case 8: {
                    // Refilled with the titles of the selected children. This requires the
                    // request's list to be non-null already.
                    request.productBrand.clear();
                    Iterator childIterator = filterItem.getChildren().iterator();

                    while (childIterator.hasNext()) {
                        Selectable selectable = (Selectable) childIterator.next();
                        if (selectable.getSelected()) {
                            request.productBrand.add(selectable.getTitle());
                        }
                    }
                    break;
                }
                case 9: {
                    request.productManufacturer.clear();
                    Iterator childIterator = filterItem.getChildren().iterator();

                    while (childIterator.hasNext()) {
                        Selectable selectable = (Selectable) childIterator.next();
                        if (selectable.getSelected()) {
                            request.productManufacturer.add(selectable.getTitle());
                        }
                    }
                }
                default:
            }
        }

        if (isInteractive) {
            loadProducts();
        }
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        // A key that maps to text opens search pre-filled with that text and consumes the event.
        String result = KeyCodeUtils.keyCodeToString(keyCode);
        if (!TextUtils.isEmpty(result)) {
            // 打开搜索页面
            openSearch(result);
            return true;
        }
        return super.handleKeyUp(keyCode, event);
    }

    @Override
    public void refreshView() {
        // Refreshes are skipped once the offline managers are destroyed (offline mode left).
        // showProducts skips new data the same way.
        if (!OfflineManagerRegistry.getInstance().isDestroyed()) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCategories(List receivedData) {

    }

    @Override
    public Category getCategory() {
        return category;
    }

    @Override
    public void search(String message) {
        searchText = message;
        // Passes the text to the adapter when it exists.
        if (adapter != null) {
            adapter.setSearchText(searchText);
        }
        if (isSearchMode) {
            // In search mode the list body and filter stay hidden while the query is empty.
            int visibility = TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE;
            binding.rlBody.setVisibility(visibility);
            binding.productListFilterView.setVisibility(visibility);
        }
        // Every call reloads, including clear(), which passes null.
        request.searchContent = searchText;
        loadProducts();
    }

    @Override
    public void clear() {
        search(null);
    }

    @Override
    protected OfflineProductPresenterContract createPresenter() {
        return presenter;
    }

    @Override
    protected FragmentOfflineProductListBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getLayoutInflater() returns the inflater from onGetLayoutInflater, so the binding is
        // inflated in the Hilt-wrapped context.
        return FragmentOfflineProductListBinding.inflate(getLayoutInflater());
    }

    public OfflineProductListAdapter getAdapter() {
        return adapter;
    }

    /**
     * 设置搜索界面模式
     */
    public void setRefreshing(boolean refreshing) {
        // Turns on both search mode and the quantity box. initViews reads these flags only once.
        isSearchMode = refreshing;
        showAddQty = refreshing;
    }

    /**
     * 加载商品
     */
    @Override
    public void showProducts(List products) {
        if (!OfflineManagerRegistry.getInstance().isDestroyed()) {
            adapter.setNewData(products);
        }
        // The listener is told even when the new data was skipped.
        if (selectListener != null) {
            selectListener.onDataLoaded();
        }
    }

    /**
     * 加载搜索列表
     */
    @Override
    public void showSearchResults(List products, String search) {
        // addProductToOrder is the callback that ProductUtils receives along with the matches.
        ProductUtils.handleScanResult(getActivity(), products, search, this::addProductToOrder);
    }

    /**
     * 设置键盘监听事件
     */
    public void initKeyboardListener() {
        // Only in search mode. The host activity must be a BaseActivity for this cast.
        if (isSearchMode) {
            ((BaseActivity) getActivity()).getImmersionBar()
                    .keyboardEnable(true)
                    .setOnKeyboardListener(this::onKeyboardChanged)
                    .init();

            // 列表滚动时 收起键盘
            binding.recyclerView.setOnTouchListener(this::onRecyclerTouch);
        }
    }

    /**
     * 滚动到顶部
     */
    public void scrollToTop() {
        if (binding != null) {
            binding.recyclerView.scrollToPosition(0);
        }
    }

    /**
     * 多选模式
     */
    public void setMultipleSelect(boolean isMultipleSelect) {
        this.isMultipleSelect = isMultipleSelect;
        showAddQty = false; // 多选模式 不能设置是true
        if (isSearchMode) {
            // Uses binding, so it must be called after the view exists.
            binding.actionBar.setVisibility(View.GONE);
        } else {
            binding.actionBar.setTitle(R.string.multiple_product_hint);
            binding.actionBar.getLeftRelativeLayout().setVisibility(View.VISIBLE);
        }
        if (adapter != null) {
            adapter.setMultipleSelect(isMultipleSelect);
            adapter.setShowAddQtyView(showAddQty);
        }
        if (isMultipleSelect) {
            binding.slBatch.setVisibility(View.GONE);
        }
    }

    /**
     * 设置筛选状态监听
     */
    public void setSelectListener(ProductListFragment.StateListener stateListener) {
        selectListener = stateListener;
    }

    @Override
    public void setCategory(Category category) {
        setCategory(category, true);
    }

    /**
     * 扫码页面调用
     */
    public void showScanResult(List products) {
        // Called by OfflineScanCodeProductActivity. If the adapter does not exist yet, the
        // products are dropped but the flag is still set.
        showAddQty = true;
        binding.actionBar.setVisibility(View.GONE); // 扫码界面 不需要搜索功能
        binding.productListFilterView.setVisibility(View.GONE); // 扫码界面 不需要筛选功能
        if (adapter != null) {
            adapter.setShowAddQtyView(showAddQty);
            adapter.setNewData(products);
        }
    }

    @Override
    public void onScanned(String search) {
        // Scanner input goes to the presenter's search, not to the local request.
        presenter.searchProducts(search);
    }

    @Override
    public void showAddToCartError(int position) {
        if (position == -1) {
            return;
        }
        // Redraws only the failed row.
        adapter.notifyItemChanged(position);
    }

    /**
     * 单选商品模式，默认按修改时间排序
     */
    public void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
        // Installs a modifyTime sort with type 1. initRequest later turns it into request sortType
        // 0.
        sortSelection = new ListSelectBean(KpApp.getAppResources().getString(R.string.modify_time), null,
                "modifyTime", 0, true);
        sortSelection.setSort(true);
        sortSelection.setSortType(1);
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            // The filter view is detached while binding is still available, before the superclass
            // tears the view down.
            binding.productListFilterView.onDetach();
        }
        super.onDestroyView();
    }

    @Override
    public KeyLifecycleListener.ScanCallback getScanCallback() {
        return this;
    }

    @Override
    protected void initEvents() {
        // Scan mode is decided only by the type of the host activity.
        isScanMode = getActivity() instanceof OfflineScanCodeProductActivity;
        Intent intent = requireActivity().getIntent();
        searchText = intent.getStringExtra("number");
        // The sort is replaced only when the extra is present, so a sort set earlier by
        // setSelectMode is kept.
        if (intent.hasExtra("sortKey")) {
            sortSelection = (ListSelectBean) SerializeUtils.deserialize(intent.getByteArrayExtra("sortKey"));
        }
        category = (Category) SerializeUtils.deserialize(intent.getByteArrayExtra("choose_category"));
        filterEntityList = (List) SerializeUtils.deserialize(getActivity().getIntent().getByteArrayExtra("filter_entity_list"));
    }

    @Override
    protected void initData() {
        binding.btBatch.setOnClickListener(this::onBatchClick);
        binding.actionBar.setRightOnClickListener(this::onActionBarRightClick);
        // Relies on initViews having built the adapter first.
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected void initViews() {
        binding.actionBar.getLeftRelativeLayout().setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        
        // Select mode uses the normal row. Otherwise showAddQty picks the aux row, and the
        // no-quantity row is used when it is off. For example, search mode without select mode
        // gives the aux layout.
        adapter = new OfflineProductListAdapter(
                                                (isSelectMode ? // 选择商品界面
                                                        R.layout.adapter_productlist_item_normal:
                                                        (showAddQty ?
                                                                R.layout.adapter_productlist_item_aux :
                                                                R.layout.adapter_productlist_item_noqty)
                                                ), presenter, showAddQty, isSelectMode);


        binding.recyclerView.setAdapter(adapter);
        initKeyboardListener();

        // 界面设置
        if (isScanMode || isSearchMode) {
            binding.actionBar.setVisibility(View.GONE);
            // 搜索界面需去除筛选和扫码 && 不是选择商品界面
            if (isSearchMode && !isSelectMode) {
                binding.rlBody.setVisibility(View.GONE);
                binding.productListFilterView.setVisibility(View.GONE);
            }
            // 扫码界面需去除扫码
            if (isScanMode) {
                // 扫码界面 去除扫码
                binding.slBatch.setVisibility(View.GONE);
                binding.productListFilterView.setVisibility(View.GONE);
            }
        }

        // 选择商品需去除扫码 | 搜索 | 筛选
        if (isSelectMode) {
            binding.slBatch.setVisibility(View.GONE);
            binding.actionBar.setVisibility(View.GONE);
            binding.productListFilterView.setVisibility(View.GONE);
        } else {
            setupFilterView();
        }

        // Runs after the filter view is set up, because it may read that view's last chosen sort.
        initRequest();

        // 非扫码且非搜索模式下加载商品；
        if (!((isSearchMode && !isSelectMode) || isScanMode)) {
            loadProducts();
        }

        if (category != null || filterEntityList != null) {
            // Restores the filter view to the category and filters passed in the intent.
            binding.productListFilterView.restoreFilterState(category, filterEntityList);
        }
    }


}

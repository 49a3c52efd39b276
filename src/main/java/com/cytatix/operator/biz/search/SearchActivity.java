/*
 * Hosts one search screen whose behavior is chosen by a Type passed in the launching intent.
 * beforeInit reads the intent extras and configures the presenter. initView picks the result
 * fragment, history cache key and search-bar layout for that type, and afterInit wires the
 * listeners. Typed text flows from the search field's change listener to the fragment's search or
 * clear call, and history and the category filter are shown or hidden around it. Category and
 * attribute choices are forwarded to the fragment when it implements CategoryView, and the
 * presenter calls back into the public setters to fill categories, attributes and search text.
 */
package com.cytatix.operator.biz.search;

import com.cytatix.operator.entity.CodeEntity;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.base.ThreadManager;
import app.model.CategoryView;
import app.model.ClearableView;
import app.model.Selectable;

import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordFragment;
import com.cytatix.operator.biz.customer.visitor.VisitorListFragment;
import com.cytatix.operator.biz.more.setting.moresetting.revertProduct.RevertProductFragment;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragment;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelFragment;
import com.cytatix.operator.biz.product.list.SearchProductListFragment;
import com.cytatix.operator.biz.product.list.StockCountSearchProductListFragment;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect.ShoppingCartMultipleSelectFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice.StockMultipleChoiceFragment;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.ActivityCommonSearchBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.popwindow.MultiSelectListPopupWindow;
import com.paifa.operator.R;

import java.util.List;

import javax.inject.Inject;

public class SearchActivity extends HiltSearchActivityBase implements View.OnClickListener {

    /**
     * Filled by Hilt through injectOnce in the base class; createPresenter hands this same
     * injected instance to the base class.
     */
    @Inject
    SearchPresenter presenter;

    private TwoButtonDialog deleteDialog;
    /**
     * Read from the search_type extra; nearly every branch in this class keys off it.
     */
    private Type searchType;
    /**
     * Read from the module extra, defaulting to 1; passed to the presenter as page type and used
     * to pick the scan request code.
     */
    private int module;
    /**
     * Current search field text, kept in step by the text listener in afterInit and seeded from
     * the number extra.
     */
    private String searchText;
    /**
     * Only written when applySearchText is called with setLastText true.
     */
    private String lastSearchText;
    private List selectedItems;
    /**
     * Same object as currentFragment, viewed through ClearableView for the search, clear and
     * setRefreshing calls.
     */
    private ClearableView searchableFragment;
    private BaseFragment currentFragment;
    private MultiSelectListPopupWindow multiSelectPopup;
    /**
     * Suppresses select-all on the first focus, so seeded text is not selected the first time the
     * field gets focus.
     */
    private boolean firstFocus = true;
    private int searchFeatureType = 0; //0默认是搜索场景，1是筛选场景，盘点列表使用这两个值。 其他使用默认
    private String barcode;
    private long warehouseId; //默认值0L
    private long stockInventorySheetId; //默认值0L

    /**
     * Delay before focusing the search field on resume; raised to 200 in beforeInit on KP100
     * devices.
     */
    private int delayMillis = 100;

    public static void start(Intent intentFrom, Activity activity, Type type, int module) {
        startWithTransition(intentFrom, activity, type, module, true);
    }

    /**
     * Reuses intentFrom when given, so its existing extras travel along. search_type and module
     * are added on top, and the screen starts for result with CodeEntity.REQUEST_SEARCHACTIVITY.
     */
    public static void startWithTransition(Intent intentFrom, Activity activity, Type type, int module, boolean needTransition) {
        Intent intent;
        if (intentFrom != null) {
            intent = intentFrom;
        } else {
            intent = new Intent(activity, SearchActivity.class);
        }
        intent.putExtra("search_type", type);
        intent.putExtra("module", module);
        activity.startActivityForResult(intent, CodeEntity.REQUEST_SEARCHACTIVITY);
        if (needTransition) {
            activity.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
        }
    }

    @Override
    protected ActivityCommonSearchBinding createBinding() {
        return ActivityCommonSearchBinding.inflate(getLayoutInflater());
    }

    public void onInitFailed() {
        finish();
        showToastMessage("初始化搜索数据失败，请稍后重试!");
    }

    public void setCategoryList(List categoryList) {
        // Offline mode is set only for the three offline types: OFFLINE_PRODUCT,
        // OFFLINE_MULTIPLE_SELECT_PRODUCT and OFFLINE_SHOPPING_CART_MULTIPLE_SELECT.
        binding.categoryFilter.setOffline(searchType == Type.OFFLINE_PRODUCT || searchType == Type.OFFLINE_MULTIPLE_SELECT_PRODUCT || searchType == Type.OFFLINE_SHOPPING_CART_MULTIPLE_SELECT);
        binding.categoryFilter.setCategoryList(categoryList);
    }

    public void updateHistoryVisibility(int visibility) {
        // Product search leaves its history and category filter untouched here.
        if (searchType == Type.SEARCH_PRODUCT) {
            return;
        }
        if (visibility == View.VISIBLE) {
            // The history view is only ever hidden by this branch, when its list is non-null and
            // empty; a null list or one with entries keeps its current visibility.
            List<String> dataList = binding.historyView.getHistoryList();
            if (dataList != null && dataList.isEmpty()) {
                binding.historyView.setVisibility(View.GONE);
            }
            binding.categoryFilter.updateVisibility(View.VISIBLE);
        } else {
            binding.historyView.setVisibility(View.GONE);
            binding.categoryFilter.updateVisibility(View.GONE);
        }
    }

    @Override
    protected SearchPresenter createPresenter() {
        return presenter;
    }

    /**
     * 设置离线搜索栏
     */
    private void setupOfflineSearchBar(boolean isHasCategory) {
        binding.search.ivDrop.setVisibility(View.GONE);
        binding.search.searchEdit.setHint(R.string.search_filter);
        // Offline categories are loaded and the filter is shown only when requested, while the
        // attribute drop-down always stays hidden for offline search.
        if (isHasCategory) {
            presenter.loadOfflineCategories();
            binding.categoryFilter.updateVisibility(View.VISIBLE);
            binding.categoryFilter.setOnCategorySelectListener(category -> {
                onCategorySelected(category);
            });
        }
        binding.historyView.setHistoryHeight(getResources().getDimensionPixelSize(R.dimen.dp_100));
    }

    /**
     * 设置联网搜索栏（不带分类）
     */
    private void setupDefaultSearchBar() {
        setupSearchBar(false);
    }

    /**
     * 设置联网搜索栏
     */
    private void setupSearchBar(boolean isHasCategory) {
        binding.search.ivDrop.setVisibility(View.VISIBLE);
        binding.search.searchEdit.setHint(R.string.search_filter);
        // The presenter is asked for search categories in both cases, with the flag saying whether
        // the category filter is used; the attribute drop-down is shown either way.
        presenter.loadSearchCategories(isHasCategory);
        binding.historyView.setHistoryHeight(getResources().getDimensionPixelSize(R.dimen.dp_100));
        if (isHasCategory) {
            binding.categoryFilter.updateVisibility(View.VISIBLE);
            binding.categoryFilter.setOnCategorySelectListener(category -> {
                onCategorySelected(category);
            });
        }
    }

    /**
     * 调整搜索和扫描产品的间距
     */
    private void adjustSearchBarMargins() {
        // The scan icon is hidden, and the search box margins become dp_7 at top and bottom and
        // app_padding on the right.
        binding.search.ivScan.setVisibility(View.GONE);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.search.rlSearch.getLayoutParams();
        lp.setMargins(0, getResources().getDimensionPixelSize(R.dimen.dp_7),
                getResources().getDimensionPixelSize(R.dimen.app_padding),
                getResources().getDimensionPixelSize(R.dimen.dp_7));
    }

    private void onHistoryItemClick(String search, boolean isClear) {
        if (isClear) {
            // Clearing history needs confirmation only for product search; the dialog's right
            // button in afterInit performs the same three clearing steps as the else branch.
            if (searchType == Type.SEARCH_PRODUCT) {
                this.deleteDialog.show();
            } else {
                presenter.clearCache();
                binding.historyView.setVisibility(View.GONE);
                binding.historyView.clearHistory();
            }
        } else {
            // A tapped history term fills the field without being recorded as lastSearchText.
            applySearchText(search, false);
        }
    }

    private void focusSearchEdit() {
        EditTextUtils.showKeyboard(binding.search.searchEdit);
        // After the first focus, any existing text is selected so the next keystroke replaces it.
        if (!firstFocus && !TextUtils.isEmpty(binding.search.searchEdit.getText().toString())) {
            binding.search.searchEdit.selectAll();
        }
        firstFocus = false;
    }

    private void onSelectedAttrsChanged(List selectedList) {
        selectedItems = selectedList;
        if (currentFragment instanceof CategoryView) {
            ((CategoryView) currentFragment).showCategories(selectedList);
        }

        // Each selected item must be a ProductSearchKey; any other type throws ClassCastException
        // in the loop below.
        final List<Selectable> finalList = (List<Selectable>) selectedList;
        StringBuilder builder = new StringBuilder();
        for (Selectable item : finalList) {
            // Keys are joined with a trailing comma, e.g. keys name and sku give "name,sku,",
            // which is then stored under local.product.attr.switch.
            builder.append(((ProductSearchCategoryList.ProductSearchKey) item).searchKey).append(",");
        }

        DataManager.getInstance().putString("local.product.attr.switch", builder.toString());
        // Re-runs the current query so the results reflect the new attribute selection.
        if (!TextUtils.isEmpty(searchText)) {
            searchableFragment.search(searchText);
        }
    }

    /**
     * 搜索栏清除回调
     */
    private void onSearchCleared() {

    }

    private void onCategorySelected(Category category) {
        // A chosen category hides history and the filter list, and shows a banner of the filter
        // label followed by the category name.
        if (category != null) {
            binding.historyView.setVisibility(View.GONE);
            binding.categoryFilter.updateVisibility(View.GONE);
            binding.tvCategoryName.setText(String.format("%s%s", getString(R.string.filter), category.categoryName));
            binding.llCategoryFilter.setVisibility(View.VISIBLE);
        } else {
            // Clearing the category hides the banner and brings history back only when the field
            // is empty.
            binding.llCategoryFilter.setVisibility(View.GONE);
            if (TextUtils.isEmpty(binding.search.searchEdit.getText())) {
                updateHistoryVisibility(View.VISIBLE);
            }
        }

        if (currentFragment instanceof CategoryView) {
            ((CategoryView) currentFragment).setCategory(category);
        }

        if (category != null) {
            if (binding != null) {
                // Focus moves to etEmpty so the keyboard closes after a category pick.
                binding.etEmpty.requestFocus();
                EditTextUtils.hideKeyboardFor(binding.etEmpty);
            }
        }
    }

    public void setSearchAttrs(List attrList, List selectedList) {
        // Updates the fragment's shown categories, fills the attribute popup and restores any
        // current search text with the cursor at the end.
        selectedItems = selectedList;
        if (currentFragment instanceof CategoryView) {
            ((CategoryView) currentFragment).showCategories(selectedList);
        }
        // 弹窗只创建一次，之后只刷新数据
        if (multiSelectPopup == null) {
            multiSelectPopup = new MultiSelectListPopupWindow(this, attrList);
            multiSelectPopup.setOnConfirmListener(this::onSelectedAttrsChanged);
        }
        multiSelectPopup.updateData(attrList);
        if (!TextUtils.isEmpty(searchText)) {
            binding.search.searchEdit.setText(searchText);
            EditTextUtils.moveCursorToEnd(binding.search.searchEdit);
        }
    }

    public void applySearchText(String searchText, boolean setLastText) {
        // Returns quietly when the binding is gone.
        if (binding == null) {
            return;
        }
        if (setLastText) {
            this.lastSearchText = searchText;
        }
        this.searchText = searchText;
        binding.search.searchEdit.setText(searchText);
        // Selecting the whole text after setting it lets the next typing replace it.
        binding.search.searchEdit.selectAll();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled result closes the search screen as well, whatever the request code.
        if (resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Batch label printing skips the animation override on back.
        if (searchType != Type.BATCH_PRINT_LABEL) {
            overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_search:
                onBackPressed();
                break;
            case R.id.iv_drop:
                // The popup exists only after setSearchAttrs has run, so taps before then do
                // nothing.
                if (multiSelectPopup != null) {
                    multiSelectPopup.show(this, binding.search.getRoot());
                }
                break;
            case R.id.iv_cancel:
                onCategorySelected(null);
                break;
            case R.id.iv_scan:
                //扫码
                if (searchType == Type.OFFLINE_PRODUCT || searchType == Type.OFFLINE_SHOPPING_CART_MULTIPLE_SELECT || searchType == Type.OFFLINE_MULTIPLE_SELECT_PRODUCT) {
                    ScanHelper.startScan(this);
                } else {
                    int code;
                    if (module == 1) {
                        code = 35;
                    } else if (module == 2) {
                        code = 36;
                    } else {
                        code = 1;
                    }
                    ScanHelper.startScanForResult(SearchActivity.this, code);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Holding delete clears the field when the key's repeat count is exactly 2; the event
        // still goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getRepeatCount() == 2) {
            binding.search.searchEdit.setText("");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (searchType != Type.BATCH_PRINT_LABEL) {
            // Focusing is delayed by delayMillis and registered as a subscription; batch label
            // printing never auto-focuses.
            addSubscription(ThreadManager.getInstance().scheduleDelayed(this::focusSearchEdit, delayMillis));
        }
    }

    @Override
    protected void beforeInit() {
        if (DeviceProperties.DeviceChecks.isKP100()) {
            delayMillis = 200;
        }
        // Extras: number seeds searchText, module defaults to 1, and search_feature_type and both
        // ids default to 0. A missing search_type leaves searchType null, and the switch in
        // initView then throws NullPointerException.
        searchText = getIntent().getStringExtra("number");
        barcode = getIntent().getStringExtra("barcode");
        warehouseId = getIntent().getLongExtra("warehouseId", 0L);
        stockInventorySheetId = getIntent().getLongExtra("stock_inventory_sheet_id", 0L);
        searchType = (Type) getIntent().getSerializableExtra("search_type");
        module = getIntent().getIntExtra("module", 1);
        searchFeatureType = getIntent().getIntExtra("search_feature_type", 0);
        // The dialog is built here, but its button listener is attached in afterInit.
        deleteDialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.delete_search_hint))
                .create(hostActivity);
        presenter.setPageType(module);
        presenter.setType(searchType);
    }

    @Override
    protected void afterInit() {
        setClickListeners(this, binding.search.ivLeftSearch, binding.search.ivDrop,
                binding.ivCancel, binding.search.ivScan);
        binding.historyView.setOnHistoryItemClickListener(this::onHistoryItemClick);
        binding.search.searchEdit.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence word, int start, int lengthBefore, int lengthAfter) {
                // Each text change updates searchText first, so other methods read the latest
                // field value.
                SearchActivity.this.searchText = word.toString();
                // Empty text clears the results. If the fragment has a category chosen, history
                // stays hidden; otherwise history returns and presenter.onDetach is called.
                if (TextUtils.isEmpty(searchText)) {
                    searchableFragment.clear();
                    if (currentFragment instanceof CategoryView) {
                        if (((CategoryView) currentFragment).getCategory() != null) {
                            return;
                        }
                    }
                    updateHistoryVisibility(View.VISIBLE);
                    presenter.onDetach();
                } else {
                    // Non-empty text searches and hides both history and the category filter.
                    searchableFragment.search(SearchActivity.this.searchText);
                    updateHistoryVisibility(View.GONE);
                }
            }
        });
        binding.search.searchEdit.setOnClearListener(this::onSearchCleared);
        this.deleteDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                // The right button confirms clearing history: cache, visibility and list are
                // cleared together, matching the non-product path in onHistoryItemClick.
                presenter.clearCache();
                binding.historyView.setVisibility(View.GONE);
                binding.historyView.clearHistory();
            }
        });
    }

    @Override
    protected void initView() {
        // Each case picks the result fragment, the history cache key passed to the presenter and
        // how the search bar is set up.
        String presenterCacheKey;
        switch (this.searchType) {
            case SEARCH_PRODUCT:
                presenterCacheKey = "local.product.search";
                this.currentFragment = new SearchProductListFragment();
                setupDefaultSearchBar();
                break;
            case SEARCH_PRODUCT_RECORD:
                presenterCacheKey = "local.product.search";
                this.currentFragment = new ProductRecordFragment();
                setupSearchBar(true);
                break;
            case SHOPPING_CART_MULTIPLE_SELECT:
                presenterCacheKey = "local.order.shoppingCart.search";
                this.currentFragment = new ShoppingCartMultipleSelectFragment();
                setupSearchBar(true);
                // Category search bar, but without the attribute drop-down.
                binding.search.ivDrop.setVisibility(View.GONE);
                break;
            case PRODUCT_MULTIPLE:
                presenterCacheKey = null;
                this.currentFragment = new ProductMultipleChoiceFragment();
                setupDefaultSearchBar();
                break;
            case STOCK:
                presenterCacheKey = "local.stock.shoppingCart.search";
                this.currentFragment = new StockMultipleChoiceFragment();
                setupSearchBar(true);
                binding.search.ivDrop.setVisibility(View.GONE);
                break;
            case SEARCH_VISITOR:
                presenterCacheKey = "local.product.visitor";
                this.currentFragment = new VisitorListFragment();
                // Visitor search does no search-bar setup: only the hint changes and the back icon
                // is hidden.
                binding.search.searchEdit.setHint(R.string.search_visitor_order_hint);
                binding.search.ivLeftSearch.setVisibility(View.GONE);
                break;
            case REVERT_PRODUCT:
                presenterCacheKey = null;
                adjustSearchBarMargins();
                this.currentFragment = new RevertProductFragment();
                setupDefaultSearchBar();
                break;
            case OFFLINE_PRODUCT:
                //离线
                presenterCacheKey = "local.product.search";
                this.currentFragment = new OfflineProductListFragment();
                setupOfflineSearchBar(false);
                break;
            case OFFLINE_SHOPPING_CART_MULTIPLE_SELECT:
                //离线
                this.currentFragment = new OfflineShoppingCartMultipleSelectFragment();
                presenterCacheKey = "local.order.shoppingCart.search";
                setupOfflineSearchBar(true);
                break;
            case OFFLINE_MULTIPLE_SELECT_PRODUCT:
                presenterCacheKey = "local.product.search";
                this.currentFragment = new OfflineProductMultipleSelectFragment();
                setupOfflineSearchBar(false);
                break;
            case STOCK_COUNT_SEARCH_PRODUCT:
                //盘点列表
                presenterCacheKey = null;
                StockCountSearchProductListFragment fragment = new StockCountSearchProductListFragment();
                this.currentFragment = fragment;
                fragment.setWarehouseId(warehouseId);
                fragment.setInventorySheetId(stockInventorySheetId);
                // getCount hands the fragment searchFeatureType, and after a refresh the category
                // filter is hidden whenever more pages remain.
                fragment.setListener(new StockCountSearchProductListFragment.StockCountListCallback() {
                    @Override
                    public int getCount() {
                        return searchFeatureType;
                    }

                    @Override
                    public void onRefreshFinished(boolean isHasNoMore) {
                        if (!isHasNoMore) {
                            binding.categoryFilter.updateVisibility(View.GONE);
                        }
                    }
                });
                // Filter mode (1) uses the barcode extra as the initial keyword and skips category
                // setup; search mode (0) gets the full category search bar.
                if (searchFeatureType == 1) {
                    //1是筛选场景
                    binding.search.searchEdit.setHint(R.string.search_filter);
                    fragment.setSearchKeyword(barcode);
                } else {
                    setupSearchBar(true);
                }
                break;
            case BATCH_PRINT_LABEL:
                presenterCacheKey = null;
                adjustSearchBarMargins();
                this.currentFragment = new BatchPrintLabelFragment();
                setupDefaultSearchBar();
                break;
            default:
                presenterCacheKey = null;
        }
        // After the switch the presenter gets the cache key and onDetach is called, then the
        // fragment is shown with refreshing turned on.
        presenter.setCacheKey(presenterCacheKey);
        presenter.onDetach();
        // Every fragment assigned above must implement ClearableView, or this cast throws
        // ClassCastException.
        this.searchableFragment = (ClearableView) this.currentFragment;
        this.searchableFragment.setRefreshing(true);
        KpActivityManager.showFragment(getSupportFragmentManager(), this.currentFragment, R.id.fragment_container);
    }

    /**
     * Passed as the search_type extra; initView uses it to choose the fragment, the bar layout and
     * the history key.
     */
    public enum Type {
        SEARCH_PRODUCT,
        SEARCH_PRODUCT_RECORD,
        SHOPPING_CART_MULTIPLE_SELECT,
        SEARCH_VISITOR,
        STOCK, PRODUCT_MULTIPLE,
        REVERT_PRODUCT,
        OFFLINE_PRODUCT,
        OFFLINE_MULTIPLE_SELECT_PRODUCT,
        OFFLINE_SHOPPING_CART_MULTIPLE_SELECT,
        STOCK_COUNT_SEARCH_PRODUCT,
        BATCH_PRINT_LABEL
    }
}

/*
 * Shows one supplier's products as a paged, pull-to-refresh list that can be filtered, sorted,
 * searched by text or scan, and put into a batch multi-select mode for syncing. Every filter, sort
 * or search change is written into a single shared ProductPageRequest, and then the presenter is
 * asked for page one again; load-more reuses the same request. Results come back through
 * onProductsLoaded, and the supplier configuration through bindSupplier. bindSupplier sets the
 * upstream id and the default price type, then starts a refresh. Selection lives in a map keyed by
 * product id that, together with the all-select checkbox, gives the count shown and sent for batch
 * updates.
 */
package com.cytatix.operator.biz.supplier.product;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.LongSparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ResultCallback;
import app.model.Selectable;
import app.scanner.KeyLifecycleListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.FragmentSupplierProductListBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.CommonSelect;
import com.cytatix.operator.pojo.HistoryPrice;
import com.cytatix.operator.pojo.PaiFaConfSupplier;
import com.cytatix.operator.pojo.PriceCompareType;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.ProductListFilterView;
import com.cytatix.operator.widget.SupplierHistoryPriceDialog;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.cytatix.operator.widget.filter.FilterItem;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;


/**
 * description：供货商商品列表
 */
public class SupplierProductListFragment extends SupplierProductFragmentBase<FragmentSupplierProductListBinding,
    SupplierProductListPresenter>
    implements KeyLifecycleListener.ScanCallback, View.OnClickListener {

  @Inject
  SupplierProductListPresenter presenter;
  @Inject
  ProductManager productManager;

  private SupplierProductListAdapter adapter;
  /**
   * Holds the last scanned code; it is cleared once the search text is edited away from it, so
   * request.onScan marks only unedited scan results.
   */
  private String searchText = "";

  /**
   * Taken from the last load result; when false, load-more only closes the footer.
   */
  private boolean hasMore = true;
  private boolean multiSelect = false;

  /**
   * Active sort choice; null means the default createTime DESC ordering in requestProducts.
   */
  private ListSelectBean sortBean = null;
  /**
   * The single request mutated by filters, search and sort; requestProducts may replace it with
   * the instance passed in.
   */
  private ProductPageRequest request = new ProductPageRequest();
  private PaiFaConfSupplier supplierConf;

  /**
   * Opacity of the floating batch button, lowered while the list scrolls and reset after it has
   * been idle for a second.
   */
  private float batchAlpha = 1.0f;
  /**
   * True only between an idle event and the next scroll, while a reset is pending.
   */
  private boolean scrolling = false;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private long supplierId;
  /**
   * Products toggled by the user, keyed by productId. When all-select is checked these are the
   * excluded rows rather than the chosen ones.
   */
  private final LongSparseArray selectedProducts = new LongSparseArray();
  /**
   * Mirrors selectedProducts.size() after each toggle or clear.
   */
  private int selectedCount;
  /**
   * Server-reported total row count, used to derive the count in all-select mode.
   */
  private double totalCount;

  private List priceCompareList = new ArrayList();
  /**
   * Pending price-compare choice: -2 means none, otherwise 1, 0 or -1. It is copied into the
   * request only when filter item 27 is applied.
   */
  private Integer priceCompareType = -2;
  private boolean unSoldOnly = true;

  /**
   * Removing before adding keeps the listener from being registered twice when this runs again
   * after a reload.
   */
  private void addScrollListener() {
    if (binding != null) {
      binding.recyclerView.removeOnScrollListener(scrollListener);
      binding.recyclerView.addOnScrollListener(scrollListener);
    }
  }

  /**
   * Refresh always reloads page one with the current request.
   */
  private void onRefresh(RefreshLayout refreshLayout) {
    presenter.loadProducts(request, true);
  }

  private void onLoadMore(RefreshLayout refreshLayout) {
    if (hasMore) {
      presenter.loadProducts(request, false);
    } else {
      refreshLayout.finishLoadMore();
    }
  }

  /**
   * The chosen value is read from priceCompareList by index; the passed type is not used. The
   * filter view only shows it as a temporary choice until the filter is applied.
   */
  private void selectPriceCompare(int i, PriceCompareType type) {
    priceCompareType = ((PriceCompareType) priceCompareList.get(i)).getCompareType();
    binding.productListFilterView.setTempCompareType(priceCompareType);
  }

  /**
   * Adds the product if absent and removes it if present. The adapter then gets the mode, the
   * all-select flag and the map again before only this row is redrawn.
   */
  private void toggleProductSelect(Product product, int position) {
    if (selectedProducts.get(product.productId) != null) {
      selectedProducts.remove(product.productId);
    } else {
      selectedProducts.put(product.productId, product);
    }

    selectedCount = selectedProducts.size();
    refreshSelectCount();

    adapter.setMultiSelect(this.multiSelect);
    adapter.setSelectAll(this.binding.cbAllSelect.isChecked());
    adapter.setSelectProducts(selectedProducts);

    adapter.refreshNotifyItemChanged(position);
  }

  private void resetBatchState() {
    restoreBatchAlpha();
    scrolling = false;
  }

  /**
   * Hides the batch button while a row's swipe menu is open and shows it again on close, but not
   * in multi-select mode, where the bottom bar replaces it.
   */
  SwipeMenuLayout.SlideListener swipeListener = new SwipeMenuLayout.SlideListener() {
    @Override
    public void close() {
      if (binding != null && binding.slBatch != null && !multiSelect) {
        binding.slBatch.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public void open() {
      if (binding != null && binding.slBatch != null) {
        binding.slBatch.setVisibility(View.GONE);
      }
    }
  };
  /**
   * Posted one second after scrolling stops; cancelled in onScrolled if scrolling resumes first.
   */
  private final Runnable resetBatchRunnable = () -> {
    resetBatchState();
  };
  //增加下拉刷新监听
  private void initRefreshLayout(){
    binding.refreshLayout.setEnableLoadMore(true);
    binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
  }

  /**
   * Fades the batch button while scrolling and schedules its restore once the list is idle.
   */
  RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      switch (newState) {
        case RecyclerView.SCROLL_STATE_IDLE:
          // Sets scrolling so that the next onScrolled knows a restore is pending and cancels it.
          handler.postDelayed(resetBatchRunnable, 1000);
          scrolling = true;
          break;
      }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      if (scrolling) {
        handler.removeCallbacks(resetBatchRunnable);
        scrolling = false;
      }
      // Each callback lowers opacity by |dy|/200, so a 40px scroll step takes 0.2 off (1.0 to
      // 0.8).
      if (batchAlpha != 0) {
        batchAlpha = batchAlpha - (Math.abs(dy) / 200.0f);
      }
      binding.slBatch.setAlpha(batchAlpha);
    }
  };

  /**
   * Restores to 0.8, not the initial 1.0.
   */
  private void restoreBatchAlpha() {
    if (binding != null) {
      batchAlpha = 0.8f;
      binding.slBatch.setAlpha(batchAlpha);
    }
  }

  /**
   * Clears every category-derived field first, so only one category rule applies at a time.
   */
  private void applyCategoryFilter(Category category) {
    request.category = 0;
    request.stockStatus = 0;
    request.categoryIds.clear();
    request.combineType = 0;
    // Keeps only the base open flag: 1 and 3 become 1, anything else becomes 0, dropping the +2
    // that category 2 may have added earlier.
    if (request.openFlag == 1 || request.openFlag == 3){
      request.openFlag = 1;
    }else {
      request.openFlag = 0;
    }
    if (category != null) {
      // Ids above 100 are real categories sent as a category id list. Smaller ids are special
      // options: 2 adds 2 to openFlag (1 becomes 3), 64 sets combineType to 2, other values only
      // clear. A value of -1 is passed through as the category itself.
      if (category.categoryId > 100) {
        request.category = 1;
        request.categoryIds.add(category.categoryId);
      } else if (category.categoryId != -1) {
        switch ((int) category.categoryId) {
          case 2:
            request.openFlag += 2;
            break;
          case 64:
            request.combineType = 2;
            break;
        }
      } else {
        request.category = category.categoryId;
      }
    }
    loadProducts(request);
  }


  /**
   * The dismiss listener releases the loadingHistory guard, so another history request is possible
   * only after this dialog closes.
   */
  private void showHistoryPrice(HistoryPrice historyPrice) {
    SupplierHistoryPriceDialog dialog = new SupplierHistoryPriceDialog(requireActivity(), historyPrice);
    dialog.setOnDismissListener(dialogInterface -> loadingHistory = false);
    dialog.show();
  }

  /**
   * Guards against concurrent history lookups; set in loadHistoryPrice and cleared on dialog
   * dismiss or on error.
   */
  private volatile boolean loadingHistory = false;

  /**
   * Rebuilds the option list each time so the current priceCompareType is shown as selected.
   */
  private void showPriceCompareDialog() {
    initPriceCompareList();
    BottomListDialog dialog = new BottomListDialog<>(activity, priceCompareList,
        getString(R.string.price_compare_strategy_toast),
        R.style.BottomDialog);
    dialog.setOnItemSelectedListener((i, type) -> {
      selectPriceCompare(i, (PriceCompareType) type);
    });
    dialog.show();
  }

  private void refreshSelectCount() {
    binding.tvSelectCount.setText(String.valueOf(getSelectCount()));
  }

  /**
   * Returns at once while a lookup or its dialog is active, so repeated taps give one dialog.
   */
  private void loadHistoryPrice(ProductExtend productExtend) {
    if (loadingHistory) {
      return;
    }
    loadingHistory = true;
    // The session's corp id is passed as the account book id, along with the product's own corp
    // id.
    long accountBookId = UserSession.getInstance().getSessionExt().getCorpId();
    addSubscription(this.productManager.getSupplierProductHistoryPrice(productExtend.product.productId, accountBookId,
        productExtend.product.corpId, new ResultCallback<HistoryPrice>() {
          @Override
          public void onResult(HistoryPrice result) {
            showHistoryPrice(result);
          }

          @Override
          public void onError(Throwable e) {
            loadingHistory = false;
            showMessage(e.getLocalizedMessage());
          }
        }));
  }

  /**
   * Four fixed options with codes -2 (none), 1, 0 and -1; the one equal to priceCompareType is
   * marked selected.
   */
  private void initPriceCompareList() {
    priceCompareList.clear();
    priceCompareList.add(
        new PriceCompareType(
            getString(R.string.price_compare_none), -2,
            priceCompareType == -2 ? true : false));
    priceCompareList.add(
        new PriceCompareType(
            getString(R.string.price_compare_large), 1,
            priceCompareType == 1 ? true : false));
    priceCompareList.add(
        new PriceCompareType(
            getString(R.string.price_compare_equal), 0,
            priceCompareType == 0 ? true : false));
    priceCompareList.add(
        new PriceCompareType(
            getString(R.string.price_compare_small), -1,
            priceCompareType == -1 ? true : false));
  }

  //初始化筛选视图
  private void initFilterView(){
    // Each callback updates request fields or pending state. Category, sort and applied filters
    // reload the list; the compare and sold-state callbacks only stage values for filter item 27.
    binding.productListFilterView.setOnItemSelectListener(new ProductListFilterView.ItemSelectListener() {
      @Override
      public void onCategoryChanged(Category category) {
        // Category id -4 is treated like no category, clearing all category fields.
        if (category != null && category.categoryId == -4) {
          applyCategoryFilter(null);
        } else {
          applyCategoryFilter(category);
        }
      }

      @Override
      public void onFilterStateChanged(boolean isMerchant) {
        // Only staged here and mirrored to the filter view; it reaches the request when filter
        // item 27 is applied.
        unSoldOnly = isMerchant;
        binding.productListFilterView.setCompareAscending(unSoldOnly);
      }

      @Override
      public void onSupplierSearch() {

      }

      @Override
      public void onFilterCleared() {
        // Resets the staged compare state to its defaults; the request keeps its old values until
        // filters are applied again.
        unSoldOnly = true;
        priceCompareType = -2;
      }

      @Override
      public void onSortChanged(ListSelectBean sortType) {
        sortBean = sortType;
        loadProducts(request);
        // Persisted so the filter view can restore it through getLastSelectSortKey when the
        // fragment is next created.
        DataManager.getInstance().putObjectWithFlag("local.product.sortKey", sortBean, false);
      }

      @Override
      public void onFilterDismissed() {
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onFilterReset() {
        showPriceCompareDialog();
      }

      @Override
      public void onFilterApplied(List result) {
        // Each item is handled by its index; indices not listed leave the request unchanged.
        List<FilterItem> filters = result;
        for (FilterItem filterItem : filters) {
          switch (filterItem.getIndex()) {
            case 0:
              List<ProductSetting.PriceType> priceTypes = filterItem.getChildren();
              for (ProductSetting.PriceType priceType : priceTypes) {
                if (priceType.getSelected()) {
                  request.priceType = priceType.priceTypeCode;
                  // Price type codes are 1-based and adapter indices 0-based: code 1 shows price
                  // column 0. Only the first selected type is used.
                  adapter.setPriceIndex(priceType.priceTypeCode - 1);
                  break;
                }
              }
              break;
            // Manufacturer (9) and brand (8) lists are rebuilt from the selected titles; none
            // selected sends an empty list.
            case 9:
              request.productManufacturer.clear();
              List<Selectable> manfacturers = filterItem.getChildren();
              for (Selectable selectable : manfacturers) {
                if (selectable.getSelected()) {
                  request.productManufacturer.add(selectable.getTitle());
                }
              }
              break;
            case 8:
              request.productBrand.clear();
              List<Selectable> brands = filterItem.getChildren();
              for (Selectable selectable : brands) {
                if (selectable.getSelected()) {
                  request.productBrand.add(selectable.getTitle());
                }
              }
              break;
            // Price range: an empty bound stays null and is left unbounded; the text is parsed
            // with NumberUtils.
            case 1:
              request.minPrice = null;
              request.maxPrice = null;
              CommonSelect commonSelect = (CommonSelect) filterItem.getChildren().get(0);
              if (!TextUtils.isEmpty(commonSelect.getContent1())) {
                request.minPrice = NumberUtils.parseDouble(commonSelect.getContent1());
              }
              if (!TextUtils.isEmpty(commonSelect.getContent2())) {
                request.maxPrice = NumberUtils.parseDouble(commonSelect.getContent2());
              }
              break;
            // Supply filter: a selected option of type 2 maps to 0 and other types to 1, with the
            // last selected option winning. If all options are selected, or none are, the field
            // stays null.
            case 20:
              request.paiFaSupply = null;
              List<Selectable> options = filterItem.getChildren();
              boolean isAll = true;
              for (Selectable option : options) {
                if (option.getSelected()) {
                  request.paiFaSupply = ((CommonListSelect) option).getType() == 2 ? 0 : 1;
                } else {
                  isAll = false;
                }
              }
              if (isAll) {
                //选项全部选择代表全部结果
                request.paiFaSupply = null;
              }
              break;
            case 27:
              // Moves the staged compare type (-2 becomes null) and sold flag into the request.
              request.compareSaleMinPrice = priceCompareType == -2 ? null : priceCompareType;
              request.unSoldProduct = unSoldOnly;
              break;
          }
        }
        loadProducts(request);
      }
    });
  }

  /**
   * Uses the supplier's first price type as the default, then autoRefresh triggers onRefresh,
   * which loads page one with the updated request.
   */
  public void bindSupplier(PaiFaConfSupplier conf) {
    this.supplierConf = conf;
    request.pfUpstreamId = conf.pfUpstreamId;
    List<ProductSetting.PriceType> prices = conf.prices;
    if (prices != null && !prices.isEmpty()) {
      ProductSetting.PriceType priceType = conf.prices.get(0);
      request.priceType = priceType.priceTypeCode;
      adapter.setPriceIndex(priceType.priceTypeCode - 1);
    }
    binding.refreshLayout.autoRefresh();
    binding.productListFilterView.setPaiFaConfSupplier(conf);
  }

  /**
   * Clears individual picks in either direction, so after checking all-select the count equals
   * totalCount and later toggles count as exclusions.
   */
  public void selectAll(boolean select) {
    selectedProducts.clear();
    selectedCount = 0;
    adapter.setSelectAll(select);
    adapter.notifyDataSetChanged();
    refreshSelectCount();
  }

  /**
   * Updates paging state, closes refresh and load-more indicators, and replaces the adapter data
   * with this page's list.
   */
  public void onProductsLoaded(List<ProductExtend> products, boolean hasMore, double totalCount, boolean enableSearch) {
    this.hasMore = hasMore;
    this.totalCount = totalCount;
    binding.refreshLayout.setEnableLoadMore(hasMore);
    finishRefresh();

    // A null list counts as having data here, so the empty view is shown only for an empty,
    // non-null list.
    boolean haveData = products == null || products.size() > 0;
    binding.llEmpty.setVisibility(haveData ? View.GONE : View.VISIBLE);
    adapter.setNewData(products);

    // The scroll listener is detached and re-added two seconds later, so scroll events in that
    // window do not fade the batch button.
    binding.recyclerView.removeOnScrollListener(scrollListener);
    binding.recyclerView.postDelayed(() -> {
      addScrollListener();
    }, 2000);
  }

  @Override
  protected SupplierProductListPresenter createPresenter() {
    return presenter;
  }

  public void loadProducts(ProductPageRequest request) {
    requestProducts(request, true);
  }

  /**
   * Applies the sort to the request each time: sortBean null gives createTime DESC. Otherwise
   * getSort() true gives DESC for sortType 1 and ASC for other types, and getSort() false always
   * gives ASC. With reload false only the sort fields are set.
   */
  public void requestProducts(ProductPageRequest request, boolean reload) {
    this.request = request;
    if (sortBean != null) {
      request.sortKey = sortBean.getSortKey();
      if (sortBean.getSort()) {
        request.sortDirection = sortBean.getSortType() == 1 ? "DESC" : "ASC";
      } else {
        request.sortDirection = "ASC";
      }
    } else {
      request.sortKey = "createTime";
      request.sortDirection = "DESC";
    }
    if (reload) {
      presenter.loadProducts(this.request, true);
    }
  }

  /**
   * Entering or leaving batch mode drops all selections. Unchecking cbAllSelect also fires its
   * listener, which calls selectAll(false).
   */
  public void toggleBatchMode() {
    this.multiSelect = !multiSelect;
    selectedProducts.clear();
    selectedCount = 0;
    binding.cbAllSelect.setChecked(false);
    refreshSelectCount();

    binding.slBatch.setVisibility(multiSelect ? View.GONE : View.VISIBLE);
    binding.llBottom.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
    binding.lineBottom.setVisibility(multiSelect ? View.VISIBLE : View.GONE);

    adapter.setMultiSelect(this.multiSelect);
    adapter.setSelectAll(false);
    adapter.setSelectProducts(selectedProducts);
    adapter.notifyDataSetChanged();
  }

  /**
   * A zero delay closes both indicators immediately, whichever one was active.
   */
  public void finishRefresh() {
    binding.refreshLayout.finishRefresh(0);
    binding.refreshLayout.finishLoadMore(0);
  }

  /**
   * Setting the text goes through the search listener, which loads results with onScan true
   * because the text equals searchText.
   */
  @Override
  public void onScanned(String result) {
    this.searchText = result;
    binding.etSearch.setText(result);
    binding.etSearch.selectAll();
    EditTextUtils.showKeyboard(binding.etSearch);
  }

  @Override
  protected FragmentSupplierProductListBinding createBinding(LayoutInflater inflater, ViewGroup container,
                                                             Bundle savedInstanceState) {
    return FragmentSupplierProductListBinding.inflate(getLayoutInflater());
  }

  /**
   * The search back button clears the text (which also reloads without a search) and restores the
   * action bar. Sync runs only when at least one product counts as selected.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_search_back:
        if (binding.llSearch.getVisibility() == View.VISIBLE) {
          binding.etSearch.setText("");
          EditTextUtils.hideKeyboardFor(binding.etSearch);
          binding.llSearch.setVisibility(View.GONE);
          binding.actionBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
        }
        break;
      case R.id.iv_scan:
        ScanHelper.startScan(activity, 1);
        break;
      case R.id.bt_batch:
        toggleBatchMode();
        break;
      case R.id.ll_all_select:
        binding.cbAllSelect.toggle();
        break;
      case R.id.tv_sync_product:
        if (checkSelection()) {
          presenter.batchUpdateProducts(binding.cbAllSelect.isChecked(), this.selectedProducts);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Shows a toast and returns false when the derived count is zero, including all-select with
   * every row excluded.
   */
  private boolean checkSelection() {
    if (getSelectCount() == 0) {
      showToastResId(R.string.choose_product);
      return false;
    }
    return true;
  }

  @Override
  public KeyLifecycleListener.ScanCallback getScanCallback() {
    return this;
  }

  public boolean isBatchMode() {
    return multiSelect;
  }

  /**
   * With all-select checked, the count is totalCount minus exclusions: 50 total with 3 toggled
   * gives 47. Otherwise it is the number of toggled products.
   */
  public int getSelectCount() {
    // 根据cbAllSelect状态的不同返回不同的结果
    return binding.cbAllSelect.isChecked() ? (int) (totalCount - selectedCount) : selectedCount;
  }

  /**
   * Requests are sent with translate turned off.
   */
  @Override
  protected void initData() {
    request.translate = false;
  }

  @Override
  protected void initEvents() {
    // initEvents runs before initViews and initData: the adapter and the supplier id that both use
    // are set here. Defaults to 0 when the activity was started without a supplier id.
    supplierId = requireActivity().getIntent().getLongExtra("supplier_id", 0);
    adapter = new SupplierProductListAdapter();
    setClickListeners(this, binding.ivSearchBack, binding.ivScan, binding.btBatch,
        binding.llAllSelect, binding.tvSyncProduct);
    binding.cbAllSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
      onAllSelectChanged(buttonView, isChecked);
    });

    adapter.setOnItemClickListener((adapter, view, position) -> {
      onItemClick(adapter, view, position);
    });

    binding.actionBar.setRightOnClickListener(o -> {
      onSearchClick(o);
    });

    binding.etSearch.setDelayTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit away from the scanned code drops it: scanning "123" keeps onScan true, and
        // editing to "1234" clears searchText, so onScan becomes false.
        String searchTextNew = s.toString();
        if (!TextUtils.isEmpty(searchText) && !searchTextNew.equals(searchText)) {
          searchText = "";
        }
        request.searchText = searchTextNew;
        adapter.setSearchText(searchTextNew);
        request.onScan = !TextUtils.isEmpty(searchText);
        // Every text change reloads page one with the new search text; an empty text turns
        // enableSearch off.
        request.enableSearch = !TextUtils.isEmpty(searchTextNew);
        presenter.loadProducts(request, true);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  private void onAllSelectChanged(CompoundButton buttonView, boolean isChecked) {
    selectAll(isChecked);
  }

  /**
   * Outside batch mode the sync view updates this product's upstream, and any other click opens
   * the detail screen with the product id, upstream id and serialized price types. In batch mode a
   * click toggles selection.
   */
  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    ProductExtend productExtend = this.adapter.getItem(position);
    if (productExtend == null) {
      return;
    }
    if (!multiSelect) {
      if (view.getId() == R.id.ll_sync_product) {
        presenter.updateUpstream(productExtend.product.productId);
      } else {
        startActivity(new Intent(getActivity(), ProductDetailActivity.class)
            .putExtra("product_id", productExtend.product.productId)
            .putExtra("pfUpstreamId",request.pfUpstreamId)
            .putExtra("priceTypeList", SerializeUtils.serialize(supplierConf.prices)));
      }
    } else {
      toggleProductSelect(productExtend.product, position);
    }
  }

  private void onSearchClick(Object o) {
    binding.llSearch.setVisibility(View.VISIBLE);
    EditTextUtils.showKeyboard(binding.etSearch);
  }

  /**
   * Runs after initEvents, so the adapter already exists here.
   */
  @Override
  protected void initViews() {
    initRefreshLayout();
    initFilterView();
    // Restores the persisted sort before requestProducts applies it; reload is false, so nothing
    // is fetched yet.
    sortBean = binding.productListFilterView.getLastSelectSortKey();
    adapter.setOnSlideListener(swipeListener);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
    binding.recyclerView.setAdapter(adapter);
    requestProducts(request, false);
    // The supplier id comes from the intent (0 if absent); the list is first loaded through
    // bindSupplier's refresh, not here.
    presenter.loadSupplier(supplierId);
    int langId = LocaleUtils.resolveLanguageId();
    // Language ids 5 and 4 get an 11sp batch button label.
    if (langId == 5 || langId == 4) {
      binding.btBatch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
    }
    adapter.setOnItemChildClickListener((adapter, view, position) -> {
      onItemChildClick(adapter, view, position);
    });
  }

  /**
   * Only the price-history child view is handled, and a lookup starts only when the product has a
   * saleMinPrice.
   */
  private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    if (view.getId() == R.id.view_price_history) {
      ProductExtend productExtend = this.adapter.getItem(position);
      if(productExtend.saleMinPrice!=null) {
        loadHistoryPrice(productExtend);
      }
    }
  }
}

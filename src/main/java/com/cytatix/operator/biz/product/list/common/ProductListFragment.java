/*
 * Shows a paged, filterable product list inside several host screens, and turns row taps, barcode
 * scans and filter choices into product page requests and screen launches. initViews reads the
 * module and from_type extras, picks an adapter, and wires the summary header, the refresh layout
 * and the filter view. Filter, category and sort callbacks change the shared pageRequest and then
 * go through loadDataInternal, which adds the sort, the warehouse and module-specific flags before
 * asking the presenter to load. The presenter answers through onDataLoaded, onSumLoaded and
 * updateOrderProduct, which push results into the adapter and views. useSecondaryRequest decides
 * whether refresh and load-more replay pageRequest or searchRequest, and the EventBus registration
 * made in initViews is undone in onDestroyView.
 */
package com.cytatix.operator.biz.product.list.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Selectable;

import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.app.hubert.guide.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.kpbtprinter.bean.PrintInfo;
import com.cytatix.operator.base.BaseActivity;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.print.label.LabelPrintService;
import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity;
import com.cytatix.operator.biz.print.label.PrintJobCache;
import com.cytatix.operator.biz.print.label.LabelPrintHelper;
import com.cytatix.operator.biz.product.ShareProductImageActivity;
import com.cytatix.operator.biz.product.correction.TranErrorCorrectionActivity;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.biz.product.create.comboSetting.ComboProductQtyActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.product.list.ProductListAdapter;
import com.cytatix.operator.biz.product.list.ScanCodeProductActivity;
import com.cytatix.operator.biz.product.list.combo.ComboProductListAdapter;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.download.DownloadProductActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.shareNew.ShareProductActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.stock.product.supplier.ProductSupplierActivity;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivity;
import com.cytatix.operator.databinding.FragmentProductListBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.CommonSelect;
import com.cytatix.operator.pojo.CustomerRelaType;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSum;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.SupplierName;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.AppUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.OutboundOrderConverter;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.utils.ProductDownloadEvent;
import com.cytatix.operator.utils.ProductDownloader;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.ProductListFilterView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.filter.FilterItem;
import com.cytatix.operator.widget.summary.SummaryItem;
import com.cytatix.operator.widget.summary.SummaryView;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import logging.Logger;

import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import app.scanner.KeyLifecycleListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


/**
 * 商品列表
 */
public class ProductListFragment extends ProductListFragmentBase implements KeyLifecycleListener.ScanCallback, View.OnClickListener {

  /**
   * Supplies the corporation version check in initViews, and the sale-status and supplier-name
   * switches read when an attribute configuration event arrives.
   */
  @Inject
  BasicDataManager filterConfigManager;
  /**
   * createPresenter returns this injected instance, so it is the presenter the rest of the
   * fragment calls.
   */
  @Inject
  ProductListPresenter productPresenter;
  /**
   * Gives access to the order cart (visitor, draft and payment checks) and to the product settings
   * whose first enabled price name labels the summary amount.
   */
  @Inject
  AppManager accountManager;
  @Inject
  ProductManager sessionManager;
  /**
   * Its staff role decides whether the total stock amount appears in the summary.
   */
  @Inject
  UserSession staffManager;
  /**
   * Its label print setting type picks cloud printing (0) or local printing in addToCart.
   */
  @Inject
  ReceiptManager settingManager;
  /**
   * isModule1Enabled gates every summary item after the record count.
   */
  @Inject
  ModuleFlagChecker permissionManager;

  /**
   * Header view of the list, built in initSummaryView; it stays hidden until a non-empty page
   * arrives.
   */
  private SummaryView summaryView;
  /**
   * The adapter actually attached to the RecyclerView; for modules 6 and 7 it is a dedicated
   * adapter, otherwise the BaseProductListAdapter below.
   */
  private BaseQuickAdapter adapter;
  /**
   * Set only when initViews builds a BaseProductListAdapter, so it stays null for modules 6 and 7;
   * notifyAdapter, refreshAdapter and setScale check for that.
   */
  private BaseProductListAdapter productAdapter;

  /**
   * Value of the from_type extra, 0 when absent; 1 and 2 hide the multiple-choice bar, and 0 and 5
   * apply the supplier passed in the intent.
   */
  private int fromType;
  /**
   * Kept current by onKeyboardChanged so onRecyclerTouch knows when a drag should close the
   * keyboard.
   */
  private boolean keyboardVisible;

  /**
   * Passed to the adapter, copied into each request as statisticsData, and decides whether
   * updateOrderProductWithFlag refreshes a row with a payload.
   */
  private boolean showAddQtyView;

  /**
   * Total reported with the last loaded page, returned by getTotalValue.
   */
  private double totalValue;
  /**
   * pageRequest is null until the first loadData and is then the object all filter callbacks
   * change in place; searchRequest is replayed only while useSecondaryRequest is true.
   */
  private ProductPageRequest pageRequest, searchRequest;
  /**
   * Numeric module code from the "module" extra or the host activity; it steers the adapter
   * choice, request flags, summary items and where a row tap leads.
   */
  private int moduleType;
  /**
   * Set by setChooseMode; while true, updateMultipleChoiceVisibility leaves the bar alone.
   */
  private boolean chooseMode;
  /**
   * From the select_Product extra; hides the filter view and multiple-choice bar and keeps the
   * summary header off the list.
   */
  private boolean selectProductMode;

  /**
   * pendingKeyboardInit records a call to initKeyboardListener made before the binding existed, so
   * initViews can repeat it; pendingSearchJump is set by a scan in the search screen and consumed
   * by the next onDataLoaded.
   */
  private boolean pendingKeyboardInit, pendingSearchJump;
  private StateListener stateListener;

  public int getModuleType() {
    return moduleType;
  }

  /**
   * Only stored and returned through its accessors here.
   */
  private boolean needRefresh;

  public boolean isNeedRefresh() {
    return needRefresh;
  }

  public void setNeedRefresh(boolean needRefresh) {
    this.needRefresh = needRefresh;
  }

  /**
   * Current alpha of the multiple-choice bar; scrolling lowers it and resetScrollFlag sets it back
   * to 0.8.
   */
  private float multipleChoiceAlpha = 1f;
  // 默认可加载数据
  private boolean loadMoreEnabled = true;
  /**
   * True only while the multiple-choice bar is meant to be shown; the slide and scroll handlers do
   * nothing to the bar when it is false.
   */
  private boolean multipleChoiceEnabled = false;

  /**
   * When true, applyCategoryFilter resets combineType, and the filter view is told to offer the
   * combo filter.
   */
  private boolean comboFilterEnabled = true;
  /**
   * Switched on by searchWithRequest and off by every loadDataInternal, so refresh and load-more
   * follow the request that was used last.
   */
  private boolean useSecondaryRequest = false;

  /**
   * Row taps look the item up in the current adapter field and cast it to ProductExtend, so every
   * adapter set here must hold ProductExtend items.
   */
  BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
      ProductExtend item = (ProductExtend) adapter.getItem(position);
      onItemAction(view, item);
    }
  };

  /**
   * Hides the multiple-choice bar while a row's swipe menu is open and shows it again when the
   * menu closes, but only while multiple choice is enabled.
   */
  SwipeMenuLayout.SlideListener slideListener = new SwipeMenuLayout.SlideListener() {
    @Override
    public void close() {
      if (binding != null && binding.llMultipleChoice != null && multipleChoiceEnabled) {
        binding.llMultipleChoice.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public void open() {
      if (binding != null && binding.llMultipleChoice != null && multipleChoiceEnabled) {
        binding.llMultipleChoice.setVisibility(View.GONE);
      }
    }
  };

  /**
   * Chosen through filter index 6 or restored from the filter view; loadDataInternal writes its
   * id, or 0 when null, into warehouseId.
   */
  private Warehouse selectedWarehouse = null;

  /**
   * Last chosen sort; null makes loadDataInternal sort by createTime descending.
   */
  private ListSelectBean sortBean = null;

  /**
   * Set when the supplier picker returns without a supplier, so getSelectedSupplier skips the
   * index 26 filter entry.
   */
  private boolean supplierCleared = false;
  /**
   * Stays -1 unless setFromSource is called (initViews sets 8 for module 10); only the module 10
   * order launch passes it on.
   */
  private int pageSource = -1;


  /**
   * Posted one second after scrolling stops; it restores the bar's alpha and clears scrolling.
   */
  private final Runnable scrollResetTask = this::resetScrollFlag;

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * True while scrollResetTask is waiting, so the next scroll knows to cancel it.
   */
  private boolean scrolling = false;


  /**
   * Any open dialog is dismissed first; a null message only dismisses and shows nothing.
   */
  public void showErrorDialog(String msg) {
    dismissDialog();
    if (msg != null) {
      OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(msg)
          .setBottomText(getString(R.string.sure)).create(getActivity());
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();
    }
  }

  /**
   * Needs the host to be a BaseActivity for the immersion bar; called before the view exists it
   * only sets pendingKeyboardInit, which initViews replays.
   */
  public void initKeyboardListener() {
    if (binding != null) {
      ((BaseActivity) getActivity()).getImmersionBar().keyboardEnable(true).setOnKeyboardListener((isPopup, h) -> {
        this.onKeyboardChanged(isPopup, h);
      }).init();
      // The touch handler returns false, so the list still scrolls normally.
      binding.recyclerView.setOnTouchListener((v, event) -> {
        return this.onRecyclerTouch(v, event);
      });
    } else {
      pendingKeyboardInit = true;
    }
  }

  @Override
  protected ProductListPresenter createPresenter() {
    return productPresenter;
  }

  @Override
  protected FragmentProductListBinding createBinding(LayoutInflater inflater, ViewGroup parent,
      Bundle savedInstanceState) {
    // Inflated with the fragment's own inflater and without the parent, so the view is not
    // attached here.
    return FragmentProductListBinding.inflate(getLayoutInflater());
  }

  public FragmentProductListBinding getBinding() {
    return binding;
  }

  @Override
  protected void initData() {
    // Both views report to onClick, which tells them apart by id.
    setClickListeners(this, binding.btBatch, binding.printLabel);
  }

  public void notifyAdapter() {
    if (productAdapter != null) productAdapter.notifyDataSetChanged();
  }

  /**
   * quantityDecimals holds totalStockScale and priceDecimals holds scale. updateSummary reads them as
   * the decimal places for stock, and for amounts and cost.
   */
  public void setScale(int scale, int totalStockScale) {
    this.quantityDecimals = totalStockScale;
    this.priceDecimals = scale;
    if (productAdapter != null) productAdapter.setScale(scale, totalStockScale);
  }

  /**
   * The steps run in this order: resolve module and flags, choose the adapter, set up the list,
   * summary and refresh layout, then show or hide the filter and multiple-choice bar, and finally
   * register for events.
   */
  @Override
  public void initViews() {
    Intent intent = requireActivity().getIntent();
    // -1 means the extra is missing; the host activity then decides: MainActivity gives 1,
    // WarehouseActivity 2, ProductListActivity 6, and any other host keeps -1.
    moduleType = intent.getIntExtra("module", -1);
    fromType = intent.getIntExtra("from_type", 0);
    selectProductMode = intent.getBooleanExtra("select_Product", false);

    if (moduleType == -1) {
      if (getActivity() instanceof MainActivity) {
        moduleType = 1;
        presenter.setRefreshSingleProduct(true);
      } else if (getActivity() instanceof WarehouseActivity) {
        moduleType = 2;
      } else if (getActivity() instanceof ProductListActivity) {
        moduleType = 6;
        presenter.setRefreshSingleProduct(true);
      }
    }

    if (moduleType == 10) {
      setFromSource(8);
    }

    presenter.setListType(moduleType);

    // The flags are applied in turn: the extra, then off for a visitor cart in module 1 without
    // order authority, then back to the extra for a non-standard version with an open order, then
    // always on for module 10. Example: module 1, visitor cart, no authority, non-standard
    // version, orderId 5 ends with the extra's value.
    showAddQtyView = intent.getBooleanExtra("show_add_qty_view", false);
    if (moduleType == 1 && !AuthorityChecker.hasOrderOrExtendAuthority() && accountManager.getOrderManager()
        .getCart().isVisitor()) {
      showAddQtyView = false;
    }
    if (!filterConfigManager.getCorporation().isStandardVersion() && accountManager.getOrderManager().getCart().orderId != 0L) {
      showAddQtyView = intent.getBooleanExtra("show_add_qty_view", false);
    }
    if (moduleType == 10) {
      showAddQtyView = true;
    }

    binding.ivEmptyImage.setImageResource(R.mipmap.no_search_results);

    // Modules 6 and 7 install their own adapter without a header; the summary header is added
    // afterwards by initSummaryView.
    if (moduleType == 6) {
      ProductListAdapter productListAdapter = new ProductListAdapter(fromType);
      productListAdapter.setOnSlideListener(slideListener);
      setAdapter(productListAdapter, false);
    } else if (moduleType == 7) {
      ComboProductListAdapter comboAdapter = new ComboProductListAdapter(selectProductMode);
      setAdapter(comboAdapter, false);
    }

    // Every other module, including an unresolved -1, falls through to the BaseProductListAdapter,
    // the only place productAdapter is assigned.
    if (adapter == null) {

      productAdapter =
          new BaseProductListAdapter(presenter, showAddQtyView, selectProductMode, moduleType);
      productAdapter.setOnSlideListener(slideListener);
      productAdapter.setOnItemClickListener(itemClickListener);

      // 从条码扫描页进入时传入条码
      if (requireActivity() instanceof ScanCodeProductActivity) {
        productAdapter.setBarCode(((ScanCodeProductActivity) requireActivity()).getBarcode());
      }
      adapter = productAdapter;
    }

    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    //列表设置固定大小
    binding.recyclerView.setHasFixedSize(true);
    ListDividerDecoration listDividerDecoration =
        new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, false);
    binding.recyclerView.addItemDecoration(listDividerDecoration);
    binding.recyclerView.setAdapter(adapter);
    // Must follow the adapter choice because the summary view is added as a header of that
    // adapter.
    initSummaryView();
    initRefreshLayout();
    // This may show the bar; the later checks for selectProductMode, fromType 1 or 2 and module 10
    // hide it again, so they must stay after this call.
    updateMultipleChoiceVisibility();

    if (pendingKeyboardInit) {
      //初始化键盘监听
      initKeyboardListener();
    }

    if (!selectProductMode) {
      initFilterView();
      // Restoring the last sort and warehouse here means the first loadData already uses them.
      sortBean = binding.productListFilterView.getLastSelectSortKey();
      selectedWarehouse = binding.productListFilterView.getLastSelectWarehouse();
    } else {
      binding.productListFilterView.setVisibility(View.GONE);
      binding.llMultipleChoice.setVisibility(View.GONE);
      multipleChoiceEnabled = false;
    }

    if (fromType == 1 || fromType == 2) {
      multipleChoiceEnabled = false;
      binding.llMultipleChoice.setVisibility(View.GONE);
    }

    // The supplier extra may be missing, in which case the deserialized value may be null; this
    // path passes true where onSupplierResult passes false.
    if (fromType == 5 || fromType == 0) {
      SupplierName supplier = (SupplierName) SerializeUtils.deserialize(
          requireActivity().getIntent().getByteArrayExtra("supplier_lite"));
      binding.productListFilterView.applySupplierFilter(supplier, true);
    }

    // showGuide also checks its preference key, so the batch guide appears at most once per
    // install.
    if (moduleType == 6) {
      // 多选框可见，才显示提示
      if (binding.llMultipleChoice.getVisibility() == View.VISIBLE && binding.btBatch.getVisibility() == View.VISIBLE) {
        showGuide("guide_product_batch", "product_guide", R.layout.layout_of_product_batch_guide, binding.btBatch);
      }
    }

    int language = LocaleUtils.resolveLanguageId();
    if (language == 5 || language == 4) {
      binding.btBatch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
    }

    if (moduleType == 10){
      multipleChoiceEnabled = false;
      binding.llMultipleChoice.setVisibility(View.GONE);
    }

    // Paired with the unregister in onDestroyView; initViews must run once per view lifetime
    // because EventBus rejects a second registration of the same subscriber.
    EventBus.getDefault().register(this);
  }

  public void refreshAdapter() {
    if (productAdapter != null) {
      productAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Runs after a scroll settles; it sets 0.8 rather than 1, and only while multiple choice is
   * enabled.
   */
  private void applyMultipleChoiceAlpha() {
    if (binding != null && multipleChoiceEnabled) {
      multipleChoiceAlpha = 0.8f;
      binding.llMultipleChoice.setAlpha(multipleChoiceAlpha);
    }
  }

  /**
   * Only modules 1 and 6 outside choose mode are affected, and this method only ever shows the
   * bar; the batch button needs product authority 2, 4 or 8, or order authority, and the print
   * label row appears in module 6 alone.
   */
  public void updateMultipleChoiceVisibility() {
    if (!chooseMode && (moduleType == 1 || moduleType == 6)) {
      multipleChoiceEnabled = true;
      binding.llMultipleChoice.setVisibility(View.VISIBLE);

      if (AuthorityChecker.hasProductAuthority(2L)
          || AuthorityChecker.hasProductAuthority(4L)
          || AuthorityChecker.hasProductAuthority(8L)
          || AuthorityChecker.hasOrderOrExtendAuthority()) {
        binding.btBatch.setVisibility(View.VISIBLE);
      } else {
        binding.btBatch.setVisibility(View.GONE);
      }

      if (moduleType == 6) {
        binding.slPrintLabel.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Every callback below reads or writes pageRequest, so loadData must have run before the user
   * can use the filter view.
   */
  private void initFilterView() {
    binding.productListFilterView.setFromType(fromType);
    binding.productListFilterView.configure(moduleType, selectProductMode, comboFilterEnabled);
    binding.productListFilterView.setOnItemSelectListener(new ProductListFilterView.ItemSelectListener() {

      @Override
      public void onFilterReset() {
      }

      @Override
      public void onFilterApplied(List filterItems) {
        if (stateListener != null) {
          stateListener.onFilterChanged(STATE_FILTER);
        }
        // Each filter item is identified by its index; each case first resets the request fields
        // it owns and then rebuilds them from the selected children, so clearing a selection
        // clears its field.
        for (FilterItem filterItem : (List<FilterItem>) filterItems) {
          switch (filterItem.getIndex()) {
            // Price range: an empty bound stays null, so only the bounds the user typed reach the
            // request.
            case 1: {
              pageRequest.minPrice = null;
              pageRequest.maxPrice = null;
              CommonSelect text =
                  (CommonSelect) filterItem.getChildren().get(0);
              if (!TextUtils.isEmpty(text.getContent1())) {
                pageRequest.minPrice = NumberUtils.parseDouble(text.getContent1());
              }
              if (!TextUtils.isEmpty(text.getContent2())) {
                pageRequest.maxPrice = NumberUtils.parseDouble(text.getContent2());
              }
              break;
            }
            // openFlag packs two parts: 2 set by category 2 in applyCategoryFilter and 1 added
            // here for a selected child of type 1, while type 0 sets closeFlag. Example: openFlag
            // 3 with only type 1 selected gives 2 + 1 = 3; with every child selected closeFlag
            // goes back to 0 and openFlag to 2.
            case 2: {
              pageRequest.closeFlag = 0;
              long openFlag = 0;
              if (pageRequest.openFlag == 2 || pageRequest.openFlag == 3) {
                pageRequest.openFlag = 2;
                openFlag = pageRequest.openFlag;
              } else {
                pageRequest.openFlag = 0;
              }
              boolean isSelectAll = true;
              for (CommonListSelect select : (List<CommonListSelect>) filterItem.getChildren()) {
                if (select.getSelected()) {
                  switch (select.getType()) {
                    case 0: {
                      pageRequest.closeFlag = 1;
                      break;
                    }
                    case 1: {
                      pageRequest.openFlag += 1;
                      break;
                    }
                    default: {
                      break;
                    }
                  }
                } else {
                  isSelectAll = false;
                }
              }
              if (isSelectAll) {
                pageRequest.closeFlag = 0;
                pageRequest.openFlag = openFlag;
              }
              break;
            }
            // Stock range, handled like the price range.
            case 7: {
              pageRequest.minStock = null;
              pageRequest.maxStock = null;
              CommonSelect text =
                  (CommonSelect) filterItem.getChildren().get(0);
              if (!TextUtils.isEmpty(text.getContent1())) {
                pageRequest.minStock = NumberUtils.parseDouble(text.getContent1());
              }
              if (!TextUtils.isEmpty(text.getContent2())) {
                pageRequest.maxStock = NumberUtils.parseDouble(text.getContent2());
              }
              break;
            }
            // The last selected child wins: type -9 maps to 0 and any other type to 1; every child
            // selected, or none, means no sync filter (null).
            case 3: {
              pageRequest.syncStatus = null;
              boolean isSelectAll = true;
              for (Selectable selectable : (List<Selectable>) filterItem.getChildren()) {
                if (selectable.getSelected()) {
                  pageRequest.syncStatus = ((CommonListSelect) selectable).getType() == -9 ? 0 : 1;
                } else {
                  isSelectAll = false;
                }
              }
              if (isSelectAll) {
                pageRequest.syncStatus = null;
              }
              break;
            }
            // Same rule as the sync status, with type -11 mapping to 0.
            case 4: {
              pageRequest.batchStatus = null;
              boolean isSelectAll = true;
              for (Selectable selectable : (List<Selectable>) filterItem.getChildren()) {
                if (selectable.getSelected()) {
                  pageRequest.batchStatus = ((CommonListSelect) selectable).getType() == -11 ? 0 : 1;
                } else {
                  isSelectAll = false;
                }
              }
              if (isSelectAll) {
                pageRequest.batchStatus = null;
              }
              break;
            }
            // Type 5 also adds source type 2; children that are not CommonListSelect are union
            // corporations, whose ids are collected into a list created on first use. sourceType
            // itself must already exist.
            case 5: {
              // 初始化商品来源
              pageRequest.sourceType.clear();
              if (pageRequest.uniSourceCorpIds != null) {
                pageRequest.uniSourceCorpIds.clear();
              }
              for (Selectable selectable : (List<Selectable>) filterItem.getChildren()) {
                if (selectable.getSelected()) {
                  if (selectable instanceof CommonListSelect) {
                    CommonListSelect select = (CommonListSelect) selectable;
                    pageRequest.sourceType.add(select.getType());
                    if (select.getType() == 5) {
                      pageRequest.sourceType.add(2);
                    }
                  } else {
                    if (pageRequest.uniSourceCorpIds == null) {
                      pageRequest.uniSourceCorpIds = new ArrayList<>();
                    }
                    CustomerUnionCorpRes corp =
                        (CustomerUnionCorpRes) selectable;
                    pageRequest.uniSourceCorpIds.add(corp.corpId);
                  }
                }
              }
              break;
            }
            // Brands and manufacturers are matched by the titles of the selected children.
            case 8: {
              pageRequest.productBrand.clear();
              for (Selectable selectable : (List<Selectable>) filterItem.getChildren()) {
                if (selectable.getSelected()) {
                  pageRequest.productBrand.add(selectable.getTitle());
                }
              }
              break;
            }
            case 9: {
              pageRequest.productManufacturer.clear();
              for (Selectable selectable : (List<Selectable>) filterItem.getChildren()) {
                if (selectable.getSelected()) {
                  pageRequest.productManufacturer.add(selectable.getTitle());
                }
              }
              break;
            }
            // The last selected child's type becomes saleStatus; every child selected means null.
            case 34: {
              pageRequest.saleStatus = null;
              boolean isSelectAll = true;
              for (Selectable selectable : (List<Selectable>) filterItem.getChildren()) {
                if (selectable.getSelected()) {
                  pageRequest.saleStatus = ((CommonListSelect) selectable).getType();
                } else {
                  isSelectAll = false;
                }
              }
              if (isSelectAll) {
                pageRequest.saleStatus = null;
              }
              break;
            }
            // Child type 1 maps to 2 and type 2 to 1; every child selected, or none, leaves 0.
            case 14: {
              pageRequest.bargainPrice = 0;
              boolean isSelectAll = true;
              for (CommonListSelect select : (List<CommonListSelect>) filterItem.getChildren()) {
                if (select.getSelected()) {
                  switch (select.getType()) {
                    case 1: {
                      pageRequest.bargainPrice = 2;
                      break;
                    }
                    case 2: {
                      pageRequest.bargainPrice = 1;
                      break;
                    }
                    default:
                      break;
                  }
                } else {
                  isSelectAll = false;
                }
              }
              if (isSelectAll) {
                pageRequest.bargainPrice = 0;
              }
              break;
            }
            // Reuses the existing id list when present so the request keeps a single list.
            case 16: {
              if (pageRequest.cusRelaTypeIds != null) {
                pageRequest.cusRelaTypeIds.clear();
              } else {
                pageRequest.cusRelaTypeIds = new ArrayList<>();
              }
              for (CustomerRelaType select : (List<CustomerRelaType>) filterItem.getChildren()) {
                if (select.getSelected()) {
                  pageRequest.cusRelaTypeIds.add(select.cusRelaTypeId);
                }
              }
              break;
            }
            // -1 unless a child is selected, in which case the last selected child's type is used.
            case 17: {
              pageRequest.includeCartProduct = -1;
              for (CommonListSelect select : (List<CommonListSelect>) filterItem.getChildren()) {
                if (select.getSelected()) {
                  pageRequest.includeCartProduct = select.getType();
                }
              }
              break;
            }
            // Same mapping as the bargain price filter: type 1 becomes 2, type 2 becomes 1, and
            // all or none stays 0.
            case 15: {
              pageRequest.uniSupply = 0;
              boolean isSelectAll = true;
              for (CommonListSelect select : (List<CommonListSelect>) filterItem.getChildren()) {
                if (select.getSelected()) {
                  if (select.getType() == 1) {
                    pageRequest.uniSupply = 2;
                  } else if (select.getType() == 2) {
                    pageRequest.uniSupply = 1;
                  }
                } else {
                  isSelectAll = false;
                }
              }
              if (isSelectAll) {
                pageRequest.uniSupply = 0;
              }
              break;
            }
            // Child type 1 becomes 0 and type 2 becomes 1; every child selected means null.
            case 21: {
              pageRequest.deliveryType = null;
              boolean allSelected = true;
              for (CommonListSelect select : (List<CommonListSelect>) filterItem.getChildren()) {
                if (select.getSelected()) {
                  // 设置配送方式
                  if (select.getType() == 1) {
                    pageRequest.deliveryType = 0;
                  } else if (select.getType() == 2) {
                    pageRequest.deliveryType = 1;
                  }
                } else {
                  allSelected = false;
                }
              }
              if (allSelected) {
                pageRequest.deliveryType = null;
              }
              break;
            }
            // A chosen supplier becomes a one-element id list; no supplier gives an empty list
            // rather than null.
            case 26: {
              SupplierName newSupplier = filterItem.getSupplier();
              if (newSupplier != null) {
                List<Long> ids = new ArrayList<>();
                ids.add(newSupplier.supplierId);
                pageRequest.searchSupplierIds = ids;
              } else {
                pageRequest.searchSupplierIds = new ArrayList<>();
              }
              break;
            }
            // Only the first selected warehouse counts; its id, or 0, is saved under the
            // local.product.list key so the filter view can restore it later.
            case 6: {
              // 库存仓库
              selectedWarehouse = null;
              for (Selectable selectable : (List<Selectable>) filterItem.getChildren()) {
                if (selectable.getSelected()) {
                  selectedWarehouse = (Warehouse) selectable;
                  break;
                }
              }
              DataManager.getInstance()
                  .putObjectWithFlag("local.product.list", selectedWarehouse == null ? 0L : selectedWarehouse.warehouseId, false);
              break;
            }
            default:
              break;
          }
        }
        // A single reload after all items are applied, so selecting several filters costs one
        // request.
        loadData(pageRequest);
      }

      @Override
      public void onFilterCleared() {
      }

      @Override
      public void onSupplierSearch() {
        openSupplierList();
      }

      // Category id -4 is treated as no category.
      @Override
      public void onCategoryChanged(Category category) {
        if (stateListener != null) {
          stateListener.onFilterChanged(STATE_CATEGORY);
        }
        if (category != null && category.categoryId == -4L) {
          applyCategoryFilter(null);
        } else {
          applyCategoryFilter(category);
        }
      }

      @Override
      public void onFilterDismissed() {
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onSortChanged(ListSelectBean sortBean) {
        if (stateListener != null) {
          stateListener.onFilterChanged(STATE_SORT);
        }
        // Stored before loadData because loadDataInternal reads sortBean to build the sort, then
        // saved so the next initViews can restore it.
        ProductListFragment.this.sortBean = sortBean;
        loadData(pageRequest);
        DataManager.getInstance()
            .putObjectWithFlag("local.product.sortKey", sortBean, false);
      }

      @Override

      public void onFilterStateChanged(boolean hasChoseChildren) {
      }
    });
  }

  /**
   * Resets only the category-owned fields: the 2 part of openFlag is dropped while the 1 part from
   * filter index 2 is kept (1 or 3 become 1). Ids above 100 are real categories, 2 adds 2 to
   * openFlag, 64 sets combineType 2, and -1 is stored in category as is. Example: openFlag 3 with
   * category 2 becomes 1 + 2 = 3.
   */
  private void applyCategoryFilter(Category category) {
    pageRequest.category = 0;
    pageRequest.stockStatus = 0;
    pageRequest.categoryIds.clear();

    if ((pageRequest.openFlag == 1) || (pageRequest.openFlag == 3)) {
      pageRequest.openFlag = 1;
    } else {
      pageRequest.openFlag = 0;
    }

    // combineType falls back to 0 for modules 1 and 6 and to 1 for others; loadDataInternal still
    // forces 1 for modules 2, 3, 4, 5 and 7.
    if (comboFilterEnabled) {
      pageRequest.combineType = moduleType == 1 || moduleType == 6 ? 0 : 1;
    }
    if (category != null) {
      if (category.categoryId > 100L) {
        pageRequest.category = 1;
        pageRequest.categoryIds.add(category.categoryId);
      } else if (category.categoryId != -1L) {
        switch ((int) category.categoryId) {
          case 2: {
            pageRequest.openFlag += 2;
            break;
          }
          case 64: {
            pageRequest.combineType = 2;
            break;
          }
          default: {
            break;
          }
        }
      } else {
        pageRequest.category = category.categoryId;
      }
    }
    loadData(pageRequest);
  }

  /**
   * Callable before the view exists: the flag is kept and initFilterView hands it to the filter
   * view.
   */
  public void setComboFilter(boolean isComboFilter) {
    this.comboFilterEnabled = isComboFilter;
    if (binding != null) {
      binding.productListFilterView.setNeedComboProductFilter(isComboFilter);
    }
  }

  /**
   * 打开供货商列表
   */
  private void openSupplierList() {
    // The current supplier is serialized into the intent, and the picker's answer comes back
    // through onSupplierResult.
    SupplierName selectSupplier = getSelectedSupplier();
    Intent intent = new Intent(requireContext(), SupplierListActivity.class);
    intent.putExtra("search_supplier_name", true);
    intent.putExtra("select_supplier_lite", SerializeUtils.serialize(selectSupplier));

    ActivityLauncher.forSupportActivity(this.requireActivity())
        .startActivityForResult(intent, this::onSupplierResult);
  }

  /**
   * 获取选中的供货商
   */
  private SupplierName getSelectedSupplier() {
    // Unless the user cleared the supplier, the supplier on the index 26 filter entry is used;
    // otherwise, or when there is none, the filter view's temporary supplier is the fallback.
    SupplierName selectSupplier = null;
    boolean needCleanSupplier = supplierCleared;
    if (!needCleanSupplier) {
      for (FilterItem filterEntity : binding.productListFilterView.getFilterEntityList()) {
        if (filterEntity.getIndex() == 26) {
          selectSupplier = filterEntity.getSupplier();
          break;
        }
      }
    }
    if (selectSupplier == null) {
      selectSupplier = binding.productListFilterView.getTempSupplier();
    }
    return selectSupplier;
  }

  /**
   * 处理供应商选择的返回结果
   */
  private void onSupplierResult(int resultCode, Intent data) {
    // A cancelled picker leaves the filter untouched; an OK result without supplier bytes counts
    // as clearing the supplier.
    if (resultCode == Activity.RESULT_OK && data != null) {
      byte[] supplierData = data.getByteArrayExtra("supplier_lite");
      SupplierName selectSupplier =
          supplierData != null ? (SupplierName) SerializeUtils.deserialize(supplierData) : null;
      supplierCleared = (selectSupplier == null);
      binding.productListFilterView.applySupplierFilter(selectSupplier, false);
    }
  }

  /**
   * Requires adapter to be set; the header is skipped in select mode, so onDataLoaded's visibility
   * changes then affect a view that is not in the list.
   */
  private void initSummaryView() {
    this.summaryView = new SummaryView(requireContext());
    this.summaryView.setVisibility(View.GONE);
    this.summaryView.setActivity(requireActivity());
    this.summaryView.setOnClickListener((v) -> {
      onSummaryClick(v);
    });
    if (!selectProductMode) {
      this.adapter.addHeaderView(this.summaryView);
    }
  }

  /**
   * 总数量、总成本、总金额按钮点击
   **/
  private void onSummaryClick(View v) {
    // Totals are loaded for the current request and module, and come back through onSumLoaded.
    presenter.loadSummary(pageRequest, moduleType);
  }

  private void initRefreshLayout() {
    binding.refreshLayout.setEnableLoadMore(true);
    binding.refreshLayout.setOnRefreshListener(this::refreshData);
    binding.refreshLayout.setOnLoadMoreListener(this::loadMore);
  }

  /**
   * Pull-to-refresh reloads the first page of whichever request is active.
   */
  private void refreshData(RefreshLayout refreshLayout) {
    if (!useSecondaryRequest) {
      presenter.loadProducts(pageRequest, true);
    } else {
      presenter.loadAltPage(searchRequest, true);
    }
  }

  @Override
  public void showMessage(String message) {
    showToastMessage(message);
  }

  /**
   * When the last page said there is no more, the load-more spinner is just stopped.
   */
  private void loadMore(RefreshLayout refreshLayout) {
    if (loadMoreEnabled) {
      if (!useSecondaryRequest) {
        presenter.loadProducts(pageRequest, false);
      } else {
        presenter.loadAltPage(searchRequest, false);
      }
    } else {
      refreshLayout.finishLoadMore();
    }
  }

  /**
   * 打开标签打印设置
   */
  private void openLabelPrintSetting(Dialog dialog) {
    // Opening the print settings needs common authority 2; without it a toast is shown instead.
    if (AuthorityChecker.hasCommonAuthority(2L)) {
      startActivity(new Intent(getContext(), LabelPrintSettingActivity.class));
    } else {
      ToastUtils.showShort(getString(R.string.no_print_setting_authority));
    }
  }

  /**
   * The dialog cannot be cancelled; its right button leads to openLabelPrintSetting.
   */
  public void showConfigPrinterDialog(int type) {
    ChooseDialog.createBuilder(activity).setTitle(getString(R.string.config_label_printer_first))
        .setLeftText(getString(R.string.dialog_cancel))
        .setRightText(getString(R.string.goto_setting))
        .setRightListener(dialog -> openLabelPrintSetting(dialog)).setCancelable(false).buildAndShow();
  }

  /**
   * Items with sysStatus 1 or supplyStatus set ignore every action; otherwise the tapped view's id
   * picks the action.
   */
  public void onItemAction(View view, ProductExtend productExtend) {
    if (productExtend == null) {
      return;
    }
    if (productExtend.product.sysStatus == 1 || productExtend.product.supplyStatus) {
      return;
    }
    switch (view.getId()) {
      case R.id.root: {
        // In module 6 a row tap opens the product detail; every other module goes through
        // openOrderPlacing with inOrderType 0.
        if (moduleType == 6) {
          Logger.startFifthTimer();
          startActivity(
              new Intent(getActivity(), ProductDetailActivity.class).putExtra("product_id",
                  productExtend.product.productId).putExtra("module", moduleType));
        } else {
          openOrderPlacing(productExtend, 0);
        }
        break;
      }

      case R.id.tv_wechat_share: {
        Intent intent = new Intent(getActivity(), ShareProductImageActivity.class);
        intent.putExtra("product", SerializeUtils.serialize(productExtend.product));
        startActivity(intent);
        break;
      }

      case R.id.tv_copy: {
        Intent intent = new Intent(getActivity(), AddProductActivity.class);
        intent.putExtra("product_id", productExtend.product.productId);
        intent.putExtra("module", moduleType);
        intent.putExtra("add_product", true);
        startActivity(intent);
        break;
      }

      case R.id.tv_edit: {
        Intent intent = new Intent(getActivity(), AddProductActivity.class);
        intent.putExtra("product_id", productExtend.product.productId);
        intent.putExtra("module", moduleType);
        intent.putExtra("add_product", false);
        startActivity(intent);
        break;
      }

      case R.id.tv_download: {
        // 下载商品单图/组图
        DownloadProductActivity.start(getActivity(), productExtend.product.productId, 0);
        break;
      }

      case R.id.tv_share: {
        List<Long> list = new ArrayList<>();
        list.add(productExtend.product.productId);
        ShareProductActivity.start(getActivity(), list, productExtend.product.productName);
        break;
      }

      case R.id.tv_same_product_order: {
        // Adding the same product is refused in module 1 when the cart is a kp pay cart.
        if (moduleType == 1 && accountManager.getOrderManager().getCartRead().isKpPay()) {
          showToastResId(R.string.add_product_error);
          return;
        }

        ProductExtend newProductExtend = (ProductExtend) SerializeUtils.copyObject(productExtend);
        newProductExtend.saleProduct = null;
        OrderPlacingActivity.launchSimple(getActivity(), newProductExtend, 0,
            1, -1L, null, null);
        break;
      }

      case R.id.tv_tran_error_correction: {
        TranErrorCorrectionActivity.start(activity, productExtend.product.productId);
        break;
      }

      case R.id.tv_supplier: {
        // 供货商
        ProductSupplierActivity.start(activity, productExtend.product.productId);
        break;
      }

      case R.id.tv_label_print:
        printLabel(productExtend);
        break;

      case R.id.ll_multiple_choice:
        openMultipleChoice();
        break;

      default: {
        break;
      }
    }
  }

  /**
   * The PrintInfo is kept in PrintJobCache and the service receives only its key, together with
   * handle_type 2.
   */
  public void printLabelInfo(PrintInfo printInfo) {
    final Intent mIntent = new Intent(getActivity(), LabelPrintService.class);
    Bundle bundle = new Bundle();
    bundle.putInt("handle_type", 2);
    long cacheInfoId = PrintJobCache.getInstance().cacheInfo(printInfo);
    bundle.putLong("print_info_key", cacheInfoId);
    mIntent.putExtras(bundle);
    requireActivity().startService(mIntent);
  }

  /**
   * 批量管理
   */
  private void openMultipleChoice() {
    // The extras written here, choose_category and filter_entity_list, are the ones setChooseMode
    // reads back on the multiple-choice screen.
    Intent intent = new Intent(getActivity(), ProductMultipleChoiceActivity.class);
    intent.putExtra("module", moduleType);
    intent.putExtra("product_list_request", SerializeUtils.serialize(pageRequest));
    if (!selectProductMode) {
      intent.putExtra("filter_entity_list", SerializeUtils.serialize(binding.productListFilterView.getFilterEntityList()));
    }
    Category category = binding.productListFilterView.getLastCategory();
    if (category != null) {
      intent.putExtra("choose_category", SerializeUtils.serialize(category));
    }
    startActivity(intent);
  }

  public void scrollToTop() {
    if (binding != null) {
      binding.recyclerView.scrollToPosition(0);
    }
  }

  /**
   * Both the refresh and load-more animations are ended at once with no delay.
   */
  public void finishRefresh() {
    binding.refreshLayout.finishRefresh(0);
    binding.refreshLayout.finishLoadMore(0);
  }

  /**
   * Posts an empty cart snapshot, then finishes the host, or in MainActivity switches to the
   * shopping cart tab instead.
   */
  public void returnToMain() {
    ThreadManager.getInstance().postEvent(new OrderManager.CartSnapshot(null));
    if (!(requireActivity() instanceof MainActivity)) {
      requireActivity().finish();
    } else {
      ((MainActivity) requireActivity()).selectShoppingCartTab();
    }
  }

  public void notifyItemChanged(int position, boolean isOper) {
    // Position -1 is ignored.
    if (position != -1) {
      productAdapter.notifyItemChanged(position);
    }
  }

  public void updateOrderProduct(Object object, int index, int type) {
    updateOrderProductWithFlag(object, index, type, false);
  }

  /**
   * index is a data index into productAdapter. Types 1 and 10 treat object as SaleOrderData, while
   * other types choose the field by the object's class; a null object clears all three order
   * fields.
   */
  public void updateOrderProductWithFlag(Object object, int index, int type, boolean fromDetailsQty) {
    ProductExtend productExtend = productAdapter.getItem(index);
    if (productExtend != null) {
      if (type == 1 || type == 10) {
        productExtend.saleProduct = (SaleOrderData) object;
      } else if (object instanceof StockOrderProduct) {
        productExtend.stockOrderProduct = (StockOrderProduct) object;
      } else if (object instanceof TransferOrderProduct) {
        productExtend.transferOrderProductEntity = (TransferOrderProduct) object;
      }
      if (object == null) {
        productExtend.saleProduct = null;
        productExtend.stockOrderProduct = null;
        productExtend.transferOrderProductEntity = null;
      }
      // A non-null update with the quantity view uses a partial payload refresh, and no refresh at
      // all when the change came from the details quantity; anything else redraws the whole row.
      if (object != null && showAddQtyView) {
        if (!fromDetailsQty) {
          productAdapter.refreshNotifyItemChanged(index, "payload");
        }
      } else {
        productAdapter.refreshNotifyItemChanged(index);
      }
    }
  }


  public double getTotalValue() {
    return totalValue;
  }

  /**
   * Called by the presenter for each loaded page; hasMore drives load-more and isRef marks a
   * first-page load, which collapses the summary.
   */
  public void onDataLoaded(List<ProductExtend> data, boolean hasMore, double totalVal, boolean isRef) {
    this.loadMoreEnabled = hasMore;
    this.totalValue = totalVal;
    binding.refreshLayout.setEnableLoadMore(hasMore);
    finishRefresh();

    // Only a non-null empty list counts as empty and shows the empty view.
    boolean isEmpty = data != null && data.size() <= 0;
    binding.llEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    summaryView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    if (isRef) {
      summaryView.collapse();
    }

    // After a scan in the search screen finds nothing, a user with product authority 1 is sent to
    // create a product prefilled with the scanned text, and this screen closes.
    if (pendingSearchJump && isEmpty && !TextUtils.isEmpty(pageRequest.searchText)) {
      Activity activity = getActivity();
      if (AuthorityChecker.hasProductAuthority(1L)
          && activity != null) {
        AddProductActivity.launchProductEditorWithType(activity, -1L, pageRequest.searchText,
            true, false, moduleType);
        AppUtils.vibrate(activity);
        activity.finish();
        return;
      }
    }

    // Cleared on every other path, so one scan triggers at most one jump.
    pendingSearchJump = false;
    // In module 10 each row is replaced by the delivery manager's copy with refreshed sale details
    // when one exists; otherwise its saleProduct is cleared, so rows show only what is in the
    // delivery cart.
    if (moduleType == 10 && !data.isEmpty()) {
      for (int i = 0; i < data.size(); i++) {
        ProductExtend restoredProductExtend;
        if (!AppManager.getInstance().getDeliveryManager().getProducts().isEmpty()) {
          restoredProductExtend = AppManager.getInstance().getDeliveryManager().findProduct(data.get(i).product.productId);
          if (restoredProductExtend != null) {
            OutboundOrderConverter.INSTANCE.refreshSaleDetails(restoredProductExtend);
            data.set(i, restoredProductExtend);
          } else {
            data.get(i).saleProduct = null;
          }
        } else {
          data.get(i).saleProduct = null;
        }
      }
    }

    Logger.stopSixthTimer();
    adapter.setNewData(data);
    if (stateListener != null) {
      stateListener.onDataLoaded();
    }
    // 多选提示：滑动时淡出多选按钮
    if (multipleChoiceEnabled && !DeviceProperties.DeviceChecks.shouldSkipScrollHint()) {
      // 先移除滚动监听，避免重复添加
      binding.recyclerView.removeOnScrollListener(scrollListener);
      // 2s 后添加滚动监听
      binding.recyclerView.postDelayed(() -> addScrollListener(), 2000);
    }
  }


  /**
   * Runs from scrollResetTask one second after the list goes idle.
   */
  private void resetScrollFlag() {
    applyMultipleChoiceAlpha();
    ProductListFragment.this.scrolling = false;
  }

  /**
   * Each scroll step cancels a pending reset and lowers the bar's alpha by |dy| / 200; example: a
   * 50 px step takes 1.0 to 0.75.
   */
  RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      if (multipleChoiceEnabled) {
        if (scrolling) {
          mainHandler.removeCallbacks(scrollResetTask);
          ProductListFragment.this.scrolling = false;
        }
        if (multipleChoiceAlpha != 0) {
          multipleChoiceAlpha -= (Math.abs(dy) / 200f);
        }
        binding.llMultipleChoice.setAlpha(multipleChoiceAlpha);
      }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      // When scrolling stops, the reset is scheduled and scrolling marks it as pending.
      if (multipleChoiceEnabled && newState == RecyclerView.SCROLL_STATE_IDLE) {
        mainHandler.postDelayed(scrollResetTask, 1000L);
        ProductListFragment.this.scrolling = true;
      }
    }
  };

  /**
   * Removing first keeps the listener attached at most once, even when several pages arrive.
   */
  private void addScrollListener(){
    if(binding != null){
      binding.recyclerView.removeOnScrollListener(scrollListener);
      binding.recyclerView.addOnScrollListener(scrollListener);
    }
  }


  /**
   * 键盘弹出时，滑动列表收起键盘
   */
  private boolean onRecyclerTouch(View v, MotionEvent event) {
    // Returning false leaves the event to the list, so it still scrolls while the keyboard closes.
    if (event.getAction() == MotionEvent.ACTION_MOVE && keyboardVisible) {
      EditTextUtils.hideKeyboard(getActivity());
    }
    return false;
  }


  private void onKeyboardChanged(boolean isPopup, int keyboardHeight) {
    keyboardVisible = isPopup;
  }

  /**
   * Cancels a pending scroll reset and unregisters from EventBus before the view is gone, matching
   * the registration made in initViews.
   */
  @Override
  public void onDestroyView() {
    if (binding != null) {
      binding.productListFilterView.onDetach();
    }
    mainHandler.removeCallbacks(scrollResetTask);
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  /**
   * The download banner shows only while a task exists with a non-empty status; the retry button
   * appears only when the event reports an error.
   */
  @Subscribe
  public void onProductDownloadEvent(ProductDownloadEvent productDownloadEvent) {
    if (productDownloadEvent.getHasTask() && !TextUtils.isEmpty(productDownloadEvent.getStatus())) {
      binding.llDownload.getRoot().setVisibility(View.VISIBLE);
      binding.llDownload.tvStatus.setText(productDownloadEvent.getStatus());
      binding.llDownload.tvCancel.setOnClickListener(ProductListFragment::cancelDownload);
      if (productDownloadEvent.getHasError()) {
        binding.llDownload.tvRetry.setVisibility(View.VISIBLE);
        binding.llDownload.tvRetry.setOnClickListener(this::retryDownload);
      } else {
        binding.llDownload.tvRetry.setVisibility(View.GONE);
      }
    } else {
      binding.llDownload.getRoot().setVisibility(View.GONE);
    }
  }

  private static void cancelDownload(View v) {
    // Passes null to cancelTask.
    ProductDownloader.INSTANCE.cancelTask(null);
  }

  private void retryDownload(View v) {
    showRetryDialog();
  }

  /**
   * 刷新filterView
   */
  @Subscribe
  public void onUpdateFilterViewEvent(BasicDataManager.AttrExpandChangedEvent event) {
    // Ignored before the first load; otherwise saleStatus becomes 1 when the sale-status setting
    // is on and null when it is off, supplier ids are dropped when supplier names are off, and the
    // first page is reloaded.
    Logger.info("pfdev-ProductList", "收到属性配置更新通知，尝试重新加载货品列表");
    if (pageRequest != null) {
      if (!filterConfigManager.isSaleStatusEnabled()) {
        pageRequest.saleStatus = null;
      } else {
        pageRequest.saleStatus = 1;
      }
      if (!filterConfigManager.isSupplierNameEnabled()) {
        pageRequest.searchSupplierIds = null;
      }
      presenter.loadProducts(pageRequest, true);
    }
  }

  @Override
  public void onScanned(String barcode) {
    // Module 8 ignores scans; module 6 inside the search screen fills the search box and arms
    // pendingSearchJump; every other case asks the presenter to search by barcode.
    if (moduleType == 8) {
      return;
    } else if (moduleType == 6 && getActivity() instanceof SearchActivity) {
      pendingSearchJump = true;
      SearchActivity searchActivity = (SearchActivity) getActivity();
      searchActivity.applySearchText(barcode, true);
    } else {
      presenter.searchProducts(barcode);
    }
  }

  @Override
  public KeyLifecycleListener.ScanCallback getScanCallback() {
    return this;
  }

  /**
   * Nothing happens when the scan result says the product was already added; the remaining steps
   * depend on the module.
   */
  private void onSkuScanResult(boolean added, boolean isSale, double discount, ProductExtend productExtend) {
    if (added) {
      return;
    }
    if (moduleType == 2) {
      // Module 2 writes the product to the stock order with index -1.
      presenter.updateStockOrderProduct(-1, productExtend);
    } else if (moduleType == 10){
      // Module 10 copies the delivery cart's outbound line into the scanned product, and stops
      // when the product is not in that cart.
      ProductExtend selProduct = AppManager.getInstance().getDeliveryManager().findProduct(productExtend.product.productId);
      if (selProduct == null || selProduct.outBoundDeliveryOrderProduct == null) {
        return;
      }
      Logger.info("pfdev-ProductList","恢复出库车的数据到扫码结果商品");
      OutboundOrderConverter.INSTANCE.syncSaleDetailsWithOutbound(productExtend, selProduct.outBoundDeliveryOrderProduct);
    }else if (moduleType == 1) {
      Logger.info("pfdev-ProductList","扫码成功（货品），码枪，添加到出货车");
      SaleOrderData saleProduct = productExtend.saleProduct;
      Product.Unit unit = null;
      Product.Unit priceUnit = null;
      // The first sale detail's unitIndex and priceUnitIndex index into the product's unitList to
      // give the units for price selection; without details both stay null.
      if (saleProduct != null && saleProduct.details != null && !saleProduct.details.isEmpty()) {
        unit = productExtend.product.unitList.get(productExtend.saleProduct.details.get(0).unitIndex);
        priceUnit = productExtend.product.unitList.get(productExtend.saleProduct.details.get(0).priceUnitIndex);
      }

      ProductUtils.applyBestPrice(true, productExtend, discount, unit, priceUnit, null, -1.0, (product1, unit1, price) -> onPriceSelected(productExtend, discount, product1, unit1, price));
    }
  }

  /**
   * Writes the product to the sale order with index -1, passing whether discount is 0 as the third
   * argument.
   */
  private void onPriceSelected(ProductExtend product, double discount, ProductExtend productExtend, Product.Unit.Price price, double baseUnitPrice) {
    presenter.updateSaleOrderProduct(-1, product, discount == 0, true);
  }

  /**
   * The scan match helper reports back through onSkuScanResult.
   */
  public void showSkuDialog(ProductExtend productExtend, String text) {
    ProductUtils.handleScanMatch(this.getActivity(), productExtend, text, moduleType,
        this::onSkuScanResult);
  }

  private void printLabel(ProductExtend productExtend) {
    if (productExtend == null) {
      return;
    }
    // The label helper's callback goes to addToCart, which sends the chosen quantity to cloud or
    // local label printing.
    LabelPrintHelper.printProductLabel(requireContext(), productExtend.product,
            (productItem, type, quantity) -> addToCart(productItem, type, quantity));
  }

  private void openOrderPlacing(ProductExtend productExtend, int inOrderType) {
    if (productExtend == null) {
      return;
    }
    // An existing cart line with a non-zero conflictStatus cannot be edited unless the cart is a
    // draft.
    if (productExtend.saleProduct != null && !accountManager.getOrderManager().getCartRead()
        .isDraft()
        && productExtend.saleProduct.conflictStatus != 0) {
      showToastResId(R.string.edit_shopping_cart_product_error1);
      return;
    }

    // A new product cannot be added in module 1 when the cart is a kp pay cart.
    if (moduleType == 1 && productExtend.saleProduct == null && accountManager.getOrderManager()
        .getCartRead().isKpPay()) {
      showToastResId(R.string.add_product_error);
      return;
    }

    // Each module has its own placing screen; when the host is the barcode scan screen, its
    // barcode is passed on.
    if (moduleType == 2) {
      // 库存订货单
      StockOrderPlacingActivity.launch(getActivity(), productExtend, inOrderType,
          0, getActivity() instanceof ScanCodeProductActivity ? ((ScanCodeProductActivity) getActivity()).getBarcode() : null);

    } else if (moduleType == 3) {
      TransferProductDetailActivity.start(getActivity(), productExtend, getActivity() instanceof ScanCodeProductActivity ? ((ScanCodeProductActivity) getActivity()).getBarcode() : null);
    } else if (moduleType == 7) {
      Intent intent = new Intent(getActivity(), ComboProductQtyActivity.class);
      intent.putExtra("product_id", productExtend.product.productId);
      intent.putExtra("force", inOrderType);
      if (getActivity() instanceof ScanCodeProductActivity) {
        intent.putExtra("barcode", ((ScanCodeProductActivity) getActivity()).getBarcode());
      }
      startActivity(intent);
    } else if (moduleType == 10) {
      OrderPlacingActivity.launchDetailed(getActivity(), productExtend, inOrderType,
          0, -1L, "", null, false, pageSource);
    } else {
      // Only module 1 passes the request's warehouse and summed-stock warehouses; other modules
      // pass -1 and null.
      OrderPlacingActivity.launchSimple(getActivity(), productExtend, inOrderType,
          0, moduleType == 1 && pageRequest != null ? pageRequest.warehouseId : -1L
          , getActivity() instanceof ScanCodeProductActivity ? ((ScanCodeProductActivity) getActivity()).getBarcode() : null
          , (moduleType == 1 && pageRequest != null ? pageRequest.sumStockWarehouseIds : null));
    }
  }

  private void addToCart(Product product, int operationType, int quantity) {
    // Setting type 0 prints through the cloud, and any other value prints locally.
    if (settingManager.getLabelPrintSettingType() == 0) {
      presenter.printCloudLabel(quantity, product, operationType);
    } else {
      presenter.printProductLabel(quantity, product, operationType);
    }
  }

  public void refreshWithRequest(ProductPageRequest pageRequest) {
    // Passing isSearch true keeps the first load from forcing saleStatus 1.
    loadDataInternal(pageRequest, true, true);
  }

  public void searchWithRequest(ProductPageRequest pageRequest) {
    // Later refresh and load-more calls page through this request until the next loadDataInternal.
    useSecondaryRequest = true;
    this.searchRequest = pageRequest;
    presenter.loadAltPage(pageRequest, true);
  }

  public void loadData(ProductPageRequest pageRequest) {
    loadDataInternal(pageRequest, true, false);
  }

  public void loadDataInternal(ProductPageRequest pageRequest, boolean needRefresh, boolean isSearch) {
    useSecondaryRequest = false;
    // Checked before assigning, so isReload is true only for the very first request the fragment
    // receives.
    boolean isReload = this.pageRequest == null;
    // The caller's object becomes the shared request, so later filter changes modify that same
    // object.
    this.pageRequest = pageRequest;
    if (isReload && !isSearch) {
      // 首次载入时只显示上架商品
      pageRequest.saleStatus = 1;
    }
    this.pageRequest.statisticsData = showAddQtyView;
    // Applied after any filter choice, so in these modules combineType always goes out as 1.
    if (moduleType == 7 || moduleType == 2 || moduleType == 3 || moduleType == 5 || moduleType == 4) {
      this.pageRequest.combineType = 1;
    }
    if (moduleType == 7) {
      pageRequest.batchStatus = 0;
      pageRequest.auxiliaryUnit = 1;
      pageRequest.unionMall = 1;
    }

    // With a sort bean, getSort false means ascending and sort type 1 means descending; without
    // one the list is ordered by createTime, newest first.
    if (sortBean != null) {
      this.pageRequest.sortKey = sortBean.getSortKey();
      if (sortBean.getSort()) {
        this.pageRequest.sortDirection = sortBean.getSortType() == 1 ? "DESC" : "ASC";
      } else {
        this.pageRequest.sortDirection = "ASC";
      }
    } else {
      this.pageRequest.sortKey = "createTime";
      this.pageRequest.sortDirection = "DESC";
    }

    // Rewritten on every load from selectedWarehouse, so a warehouseId set by the caller does not
    // survive.
    pageRequest.warehouseId = selectedWarehouse != null ? selectedWarehouse.warehouseId : 0;

    // With needRefresh false the request is only prepared and no load starts.
    if (needRefresh) {
      presenter.loadProducts(pageRequest, true);
    }
  }

  public void showSaveSuccess() {
    showToastResId(R.string.save_succeed);
  }

  public void onSearch(ProductPageRequest searchPageRequest) {
    String searchText = searchPageRequest.searchText;
    // The search text goes to productAdapter when it exists, or else to a ProductListAdapter.
    if (this.productAdapter != null) {
      this.productAdapter.setSearchText(searchText);
    } else if (this.adapter != null && this.adapter instanceof ProductListAdapter) {
      ((ProductListAdapter) this.adapter).setSearchText(searchText);
    }
    loadData(searchPageRequest);
  }

  public void setAdapterWithHeader(BaseQuickAdapter adapter) {
    setAdapter(adapter, true);
  }

  /**
   * Old headers are removed only when a header is being re-added; the shared row click listener is
   * attached only when no child-click listener is set on the new adapter.
   */
  public void setAdapter(BaseQuickAdapter adapter, boolean setHeaderView) {
    if (setHeaderView && this.adapter != null) {
      this.adapter.removeAllHeaderView();
    }
    this.adapter = adapter;
    if (setHeaderView && summaryView != null) {
      this.adapter.addHeaderView(this.summaryView);
    }
    //默认设置统一点击事件
    if (this.adapter.getOnItemChildClickListener() == null) {
      this.adapter.setOnItemClickListener(itemClickListener);
    }
    binding.recyclerView.setAdapter(adapter);
  }

  public void onSumLoaded(ProductSum productSum) {
    // A null result leaves the summary as it was.
    if (productSum != null) {
      updateSummary(productSum.totalCount, productSum.totalStock, productSum.totalPrice, productSum.totalCost);
    }
  }

  /**
   * The record count has no decimals, while stock uses quantityDecimals and amount and cost use
   * priceDecimals. All items after the count need the module flag; the amount needs role 1 or 2 in
   * modules 1, 6 and 7, and the cost needs product authority 32 in module 6 or in modules other
   * than 1, 6 and 7. Example: module 1 shows at most record, stock and amount.
   */
  private void updateSummary(double count, double stockCount, double stockValue, double totalCost) {
    List<SummaryItem> items = new ArrayList<>();
    items.add(new SummaryItem(getString(R.string.record),
        NumberFormatUtils.formatDecimal(Double.valueOf(count), 0)));
    if (permissionManager.isModule1Enabled()) {
      items.add(new SummaryItem(getString(R.string.total_stock),
          NumberFormatUtils.formatDecimal(Double.valueOf(stockCount), quantityDecimals)));
      // 售价方案名称
      String firstSellPriceName =
          accountManager.getSyncManager().getProductSettingCopy().getFirstEnabledPrice().priceTypeName;

      String totalAmountInfo =
          getString(R.string.total_stock_value) + String.format(getString(R.string.total_stock_value_hint), firstSellPriceName);
      String costCalculateModel = getString(R.string.cost);
      String totalCostInfo = NumberFormatUtils.formatDecimal(totalCost, priceDecimals)
          + String.format(getString(R.string.total_stock_value_hint), costCalculateModel);

      if (moduleType == 1 || moduleType == 6 || moduleType == 7) {
        if (staffManager.getStaffWorkable().role == 1
            || staffManager.getStaffWorkable().role == 2) {
          items.add(new SummaryItem(totalAmountInfo,
              NumberFormatUtils.formatDecimal(Double.valueOf(stockValue), priceDecimals)));
        }
        if (moduleType == 6 && AuthorityChecker.hasProductAuthority(32L)) {
          items.add(new SummaryItem(getString(R.string.total_stock_cost),
              totalCostInfo));
        }
      } else {
        if (AuthorityChecker.hasProductAuthority(32L)) {
          items.add(new SummaryItem(getString(R.string.total_stock_cost),
              totalCostInfo));
        }
      }
    }
    summaryView.setData(items);
  }

  /**
   * Values passed to StateListener.onFilterChanged to say which control changed.
   */
  private static final int STATE_CATEGORY = 0;
  private static final int STATE_SORT = 1;
  private static final int STATE_FILTER = 2;

  public void setStateListener(StateListener stateListener) {
    this.stateListener = stateListener;
  }


  /**
   * 显示一次性的操作引导
   */
  private void showGuide(String guideTimes, String showFragmentKey, int guideLayoutId, View focusView) {

    // 已经显示则退出
    if (PrefsUtil.getDefaultPrefs().getBoolean(guideTimes, false)) {
      // The preference flag keyed by guideTimes is written just after showing, so the guide
      // appears once even if it is dismissed at once.
      return;
    }
    HighlightOptions gb = new HighlightOptions.Builder()
        .setRelativeGuide(
            new RelativeGuide(guideLayoutId, Gravity.TOP, -getResources()
                .getDimensionPixelOffset(R.dimen.dp_4)) {
              @Override
              protected void offsetMargin(RelativeGuide.MarginInfo holder,
                  ViewGroup vGuideLayout, View lightedView) {
                super.offsetMargin(holder, vGuideLayout,
                    lightedView);
                // The guide is placed at the screen width minus dp_200 from the left, whatever the
                // highlighted view's position.
                holder.leftMargin =
                    ScreenUtils.getScreenWidth(ProductListFragment.this.requireActivity())
                        - ProductListFragment.this.getResources()
                        .getDimensionPixelOffset(R.dimen.dp_200);
              }
            }).build();
    NewbieGuide.with(getActivity())
        .setLabel(showFragmentKey)
        .alwaysShow(true)
        .anchor(requireActivity().getWindow().getDecorView())
        .addGuidePage(GuidePage.newInstance().addHighLightWithOptions(focusView, HighLight.Shape.CIRCLE,
                getResources().getDimensionPixelOffset(R.dimen.dp_4),
                0, gb)
            .setEverywhereCancelable(true))
        .show();

    // 缓存当前显示状态
    PrefsUtil.getDefaultPrefs().edit().putBoolean(guideTimes, true).apply();
  }


  /**
   * 下载重试
   */
  private void showRetryDialog() {
    TwoButtonDialog retryDialog =
        new TwoButtonDialog.Builder().setContent(getString(R.string.product_download_retry))
            .setLeftText(getString(R.string.cancel)).setRightText(getString(R.string.sure))
            .create(activity);
    retryDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
      @Override
      public void onRightClick(View v) {
        // Only the right button acts, asking the downloader to retry failed items.
        ProductDownloader.INSTANCE.retryFailed();
      }

      @Override
      public void onLeftClick(View v) {

      }
    });

    retryDialog.show();
  }

  @Override
  public void onClick(View v) {
    // The print label button needs pageRequest to be loaded, because its combineType is passed to
    // the search screen opened in batch print mode.
    switch (v.getId()) {
      case R.id.bt_batch:
        openMultipleChoice();
        break;

      case R.id.print_label: {
        // 条码面单打印
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("combo", pageRequest.combineType);
        SearchActivity.startWithTransition(intent, getActivity(),
            SearchActivity.Type.BATCH_PRINT_LABEL, 8, false);
      }
      break;

      default:
    }
  }

  public void setFromSource(int pageSource) {
    this.pageSource = pageSource;
  }

  /**
   * Before the view exists only the flag is kept; with a view, the bar is hidden and the category
   * and filter entries written by openMultipleChoice are restored from the intent.
   */
  public void setChooseMode(boolean isChooseMode) {
    this.chooseMode = isChooseMode;
    if (isChooseMode && binding != null && binding.llMultipleChoice != null) {
      multipleChoiceEnabled = false;
      binding.llMultipleChoice.setVisibility(View.GONE);
    }

    if (isChooseMode && binding != null && binding.productListFilterView != null) {

      Category category = (Category) SerializeUtils.deserialize(
          getActivity().getIntent().getByteArrayExtra("choose_category"));
      List<FilterItem> entityList = (List<FilterItem>) SerializeUtils.deserialize(
          getActivity().getIntent().getByteArrayExtra("filter_entity_list"));
      binding.productListFilterView.restoreFilterState(category, entityList);
    }
  }

  public void notifyDataChanged() {
    // Uses whatever adapter the list holds, and requireNonNull throws when none is set.
    Objects.requireNonNull(binding.recyclerView.getAdapter()).notifyDataSetChanged();
  }

  /**
   * Lets the host react after each page load and to category, sort or filter changes, identified
   * by the STATE constants.
   */
  public interface StateListener {

    void onDataLoaded();

    void onFilterChanged(int filterType);
  }
}

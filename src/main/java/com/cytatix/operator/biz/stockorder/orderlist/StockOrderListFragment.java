/*
 * Shows a paged, filterable list of stock orders with a summary panel and passes loading and
 * per-order actions to the injected presenter. A single StockOrderPageRequest holds the filters
 * (status, warehouse, date range, search text) and the paging cursor (maxTime, excludeIds). Each
 * filter change edits it in place and reloads from the start. The public methods onOrdersLoaded,
 * updateSummary, handleCheckResult, removeOrder and the dialog helpers take results and update the
 * view. onPreInit sets the fields that initData reads, and onPostInit relies on the adapter that
 * initData creates. The in-stock flow runs through up to three dialogs before presenter.voidOrder
 * is called.
 */
package com.cytatix.operator.biz.stockorder.orderlist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.common.date.DateRangeHelper;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.FragmentStockorderListBinding;
import com.cytatix.operator.entity.ListSelectInfoBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.StockEvent;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.StockOrderPageRequest;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.cytatix.operator.widget.popwindow.menu.ConfigBuilder;
import com.cytatix.operator.widget.popwindow.menu.MenuPopup;
import com.cytatix.operator.widget.summary.SummaryItem;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class StockOrderListFragment extends StockOrderListBaseFragment
    implements View.OnClickListener {

  /**
   * Filled by StockOrderListMembersInjector or the component's inject; createPresenter hands this
   * same instance to the base class.
   */
  @Inject
  StockOrderListPresenter presenter;

  @Inject
  BasicDataManager warehouseManager;

  private SimpleListPopupWindow warehousePopup;
  private List<Warehouse> warehouses;
  private List<StockOrder> orders;
  private StockOrderListAdapter adapter;
  private Double inStockMoney;
  private Double orderCount;
  private Double inStockQuantity;
  private Double debt;
  private StockOrderPageRequest request;
  /**
   * Set by onOrdersLoaded; onLoadMore reads it to decide whether to request another page.
   */
  private boolean hasMore = false;
  private DateRangePicker datePicker;

  /**
   * True only when bits 1 and 2 of the module flag are both set; it chooses the adapter's cost
   * display, the search hint, and part of the summary items.
   */
  protected boolean hasCostAccess;
  private List<ListSelectInfoBean> dateOptions;
  private List<ListSelectInfoBean> statusOptions;
  private MenuPopup statusPopup;
  private Warehouse selectedWarehouse;

  @Override
  protected void onPreInit() {
    // priceDecimals is the decimal count passed to updateQuantityScale and to formatDecimal for
    // quantities and money.
    priceDecimals = 2;
    orders = new ArrayList<>();
    warehouses = new ArrayList<>();
    // Example: module flag 3 gives (3&1)!=0 and (2&3)!=0, so true; flag 1 gives false because bit
    // 2 is clear.
    hasCostAccess =
        (warehouseManager.getCorpSettingRead().getModuleFlag() & 1) != 0 && (
            2 & warehouseManager.getCorpSettingRead().getModuleFlag()) != 0;

    // dateOptions feeds the date picker items, and statusOptions feeds the status popup menu and
    // the restoreStatus and applyStatusFilter lookups.
    dateOptions = presenter.getStatusCodes();
    statusOptions = presenter.getStatusFilters();
    request = DataManager.getInstance().newStockOrderPageRequest();
    request.followerId = null;
    // Range type 4 matches setSelectedType(4) in showDatePicker, so the picker's initial choice
    // agrees with the request.
    request.rangeType = 4;
  }

  @Override
  protected void onPostInit() {
    setClickListeners(this, binding.llDate,
        binding.llWarehouse,
        binding.llStatus);

    // Depends on adapter already having been built in initData.
    adapter.setOnItemClickListener((view, position) -> onItemAction(view, position));
    binding.refreshLayout.setOnRefreshLoadMoreListener(
        new OnRefreshLoadMoreListener() {
          @Override
          public void onRefresh(RefreshLayout refreshlayout) {
            presenter.loadOrders(true, request);
          }

          @Override
          public void onLoadMore(RefreshLayout refreshlayout) {
            // When no more pages exist, the load-more indicator is finished at once; otherwise it
            // would keep spinning with no request in flight.
            if (hasMore) {
              presenter.loadOrders(false, request);
            } else {
              refreshlayout.finishLoadMore();
            }
          }
        });
  }

  @Override
  protected FragmentStockorderListBinding createBinding(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    return FragmentStockorderListBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void initData() {
    // Paired with unregister in onDestroyView; registering twice without that unregister makes
    // EventBus throw.
    EventBus.getDefault().register(this);
    adapter = new StockOrderListAdapter(activity, orders, hasCostAccess);
    // priceDecimals was set to 2 in onPreInit; quantityDecimals comes from the base class.
    adapter.updateQuantityScale(priceDecimals, quantityDecimals);
    binding.rvOrder
        .setLayoutManager(new LinearLayoutManager(activity));
    binding.rvOrder.setItemAnimator(new DefaultItemAnimator());
    binding.rvOrder.addItemDecoration(
        new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_10), 1));
    binding.rvOrder.setAdapter(adapter);

    // Copies the queryType of the first pre-selected status option into the request, so the first
    // load uses it; the label is not updated here.
    statusOptions
        .stream()
        .filter(ListSelectInfoBean::getSelected)
        .findFirst()
        .ifPresent(this::restoreStatus);

    // The warehouse and status filters are set before autoRefresh so that the first load carries
    // them.
    initWarehouseFilter();
    initStatusMenu();
    initSummaryView();

    binding.refreshLayout.autoRefresh();
  }

  /**
   * A sticky event is delivered even if it was posted before registration; removing it stops it
   * from firing again on the next registration.
   */
  @Subscribe(sticky = true)
  public void onStartEvent(StockEvent.OrderTask task) {
    EventBus.getDefault().removeStickyEvent(task);
    // Marks the option whose info is 8 as the only selected one and shows its title;
    // request.queryType and the list are left unchanged.
    statusOptions
        .stream()
        .filter(StockOrderListFragment::isAllStatusOption)
        .findFirst()
        .ifPresent(this::applyStatusFilter);
  }

  public void inStock(final long orderID, final String warehouseName) {
    presenter.checkStockOrder(orderID, warehouseName);
  }

  public void editOrder(long orderID) {
    presenter.validateOrder(orderID);
  }

  private void initStatusMenu() {
    statusPopup = ConfigBuilder
        .create(getContext())
        .setItems(statusOptions)
        .setOnItemClickListener(
            (position, option) -> onStatusSelected(position, (ListSelectInfoBean) option))
        .build();
  }

  private void initSummaryView() {
    binding.summaryView.setActivity(requireActivity());
    binding.summaryView.setOnClickListener(this::onSummaryClick);
  }

  /**
   * Built once, from whatever warehouses holds at that moment; later replacement of the list is
   * not seen by the popup.
   */
  private void initWarehousePopup() {
    if (warehousePopup == null) {
      warehousePopup = new SimpleListPopupWindow(getActivity(), warehouses);
      warehousePopup.setOnItemSelectListener(
          (position, warehouse) -> onWarehouseSelected(position, (Warehouse) warehouse));
    }
  }

  private void onItemAction(View view, int position) {
    // The edit and in-stock buttons inside an item go to the presenter; any other view opens the
    // detail screen with request code 0, whose result onActivityResult handles.
    switch (view.getId()) {
      case R.id.ll_edit:
        editOrder(orders.get(position).orderId);
        break;
      case R.id.ll_in_stock:
        inStock(orders.get(position).orderId, orders.get(position).warehouseName);
        break;
      default:
        hideHistory();
        Intent intent = new Intent(activity, StockOrderDetailNewActivity.class);
        intent.putExtra("order_id", orders.get(position).orderId);
        startActivityForResult(intent, 0);
        break;
    }
  }

  private void onStatusSelected(int position, ListSelectInfoBean option) {
    binding.tvStatus.setText(option.getTitle());
    // Emptying the list first keeps orders from the old status from showing while the new query
    // loads.
    orders.clear();
    adapter.notifyDataSetChanged();
    // The option's info must be an Integer; any other type throws ClassCastException here.
    request.queryType = (Integer) option.getInfo();
    presenter.loadOrders(true, request);
  }

  private void onSummaryClick(View view) {
    // The statistics query gets its own copy; maxTime and excludeIds are cleared so the totals
    // cover the whole filter rather than only what follows the last loaded page.
    StockOrderPageRequest requestCopy =
        (StockOrderPageRequest) SerializeUtils.copyObject(request);
    requestCopy.maxTime = null;
    requestCopy.excludeIds = null;
    requestCopy.statisticalOrder = true;
    presenter.loadStatistics(requestCopy);
  }

  private void restoreStatus(ListSelectInfoBean status) {
    request.queryType = (Integer) status.getInfo();
  }

  private void onWarehouseSelected(int position, Warehouse warehouse) {
    // Position 0 shows the generic warehouse label instead of the entry's name.
    if (position == 0) {
      binding.tvWarehouse.setText(R.string.warehouse);
    } else {
      binding.tvWarehouse.setText(warehouse.warehouseName);
    }
    // Saved as a decimal string so that initWarehouseFilter can restore the choice with
    // Long.parseLong on the next start.
    DataManager.getInstance()
        .putStoredValue("local.warehouse.stock_order", String.valueOf(warehouse.warehouseId),
            false);
    // Warehouse id 0 maps to null, which sends no warehouse filter.
    request.warehouseId = warehouse.warehouseId == 0 ? null : warehouse.warehouseId;
    selectedWarehouse = warehouse;
    presenter.loadOrders(true, request);
  }

  private void applyStatusFilter(ListSelectInfoBean status) {
    statusOptions.stream().forEach(StockOrderListFragment::selectStatusOption);
    binding.tvStatus.setText(status.getTitle());
  }

  /**
   * Info value 8 is the status option that onStartEvent selects.
   */
  private static boolean isAllStatusOption(ListSelectInfoBean option) {
    return (Integer) option.getInfo() == 8;
  }

  private static void selectStatusOption(ListSelectInfoBean option) {
    option.setSelected((Integer) option.getInfo() == 8);
  }

  private void onDateRangeSelected(final DateRangeItem range) {
    request.rangeType = range.getType();
    request.startTime = range.getStartTime();
    request.endTime = range.getEndTime();
    // A custom range shows the start and end text in the two-line layout; a preset shows its
    // single title.
    if (range.isCustomType()) {
      binding.tvDate.setVisibility(View.GONE);
      binding.llTwoDate.setVisibility(View.VISIBLE);
      binding.tvDate1.setText(range.getStartTimeText());
      binding.tvDate2.setText(range.getEndTimeText());
    } else {
      binding.tvDate.setVisibility(View.VISIBLE);
      binding.llTwoDate.setVisibility(View.GONE);
      binding.tvDate.setText(range.getTitle());
    }
    presenter.loadOrders(true, request);
  }

  private void onDateDialogDismiss() {
    binding.ivDate.setSelected(false);
  }

  /**
   * The dialog argument is not used; this just moves on to the final confirmation.
   */
  private void onInStockConfirmed(long orderId, String warehouseName, Dialog dialog) {
    showInStockDialog(orderId, warehouseName);
  }

  private void showInStockDialog(final long orderID, String warehouseName) {
    TwoButtonDialog dialog = new TwoButtonDialog.Builder()
        .setRightText(getString(R.string.confirm_in_stock))
        .setTitle(getString(R.string.in_stock_hint,
            DIProvider.getStockManager().getSyncManager().hasDepartmentFlag() ?
                String.format(getString(R.string.in_stock_hint_warehouse_name),
                    warehouseName) : ""))
        .create(activity);
    dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
      @Override
      public void onLeftClick(View v) {
      }

      @Override
      public void onRightClick(View v) {
        // Only the right button acts; the left one just closes the dialog.
        presenter.voidOrder(orderID);
      }
    });
    dialog.show();
  }

  private void showDatePicker() {
    // Created once and reused, so its listeners and items are fixed at the first call.
    if (datePicker == null) {
      datePicker =
          DateRangePicker.builder(getActivity())
              .setSelectedType(4)
              .setItems(dateOptions)
              .setSpanCount(2)
              .setListener(this::onDateRangeSelected)
              .setOnDismissListener(this::onDateDialogDismiss)
              .build();
    }
    // The arrow stays selected while the picker is open; onDateDialogDismiss clears it.
    binding.ivDate.setSelected(true);
    datePicker.show(getActivity(), binding.llFilter);
  }

  private void showInStockConfirm(long orderId, String warehouseName, String title,
      String confirmInfo) {
    ChooseDialog dialog = ChooseDialog.createBuilder(getActivity())
        .setLeftText(getString(R.string.no_in_stock))
        .setRightText(getString(R.string.to_in_stock))
        .setTitle(title)
        .setRightListener(s -> onInStockConfirmed(orderId, warehouseName, s))
        .build();

    // Any non-empty confirmInfo shows the same fixed resource message; its own text is not
    // displayed.
    if (!TextUtils.isEmpty(confirmInfo)) {
      dialog.setMessage(getString(R.string.to_set_exclude_cost_hint));
    }

    dialog.show();
  }

  private void initWarehouseFilter() {
    // Without the department flag, the warehouse filter is hidden and the request carries no
    // warehouse id.
    if (warehouseManager.hasDepartmentFlag()) {
      binding.warehouseLine.setVisibility(View.VISIBLE);
      binding.llWarehouse.setVisibility(View.VISIBLE);

      warehouses = warehouseManager.getWarehouseListWithAll();
      initWarehousePopup();

      // The stored value defaults to "0", which means the all-warehouses entry at index 0.
      long currentWarehouseId = Long.parseLong(DataManager.getInstance()
          .getStringForCurrentUser("local.warehouse.stock_order", false, "0"));
      if (currentWarehouseId == 0) {
        // Assumes getWarehouseListWithAll returns at least one entry; an empty list throws here.
        selectedWarehouse = warehouses.get(0);
        warehouses.get(0).selected = true;
        request.warehouseId = null;
      } else {
        // Marks the entry whose id matches the saved one and clears every other flag. Example:
        // saved "12" with ids [0, 5, 12] selects index 2 and sets warehouseId to 12. If no entry
        // matches, nothing is selected and request.warehouseId is left as it was.
        for (int i = 0; i < warehouses.size(); i++) {
          if (currentWarehouseId == warehouses.get(i).warehouseId) {
            request.warehouseId = currentWarehouseId;
            selectedWarehouse = warehouses.get(i);
            warehouses.get(i).selected = true;
          } else {
            warehouses.get(i).selected = false;
          }
        }
      }
      if (selectedWarehouse != null) {
        binding.tvWarehouse
            .setText(selectedWarehouse.warehouseName);
      }
    } else {
      // INVISIBLE keeps the filter's space in the layout, and an invisible view receives no
      // clicks, so the ll_warehouse case in onClick cannot run with a null popup.
      binding.warehouseLine.setVisibility(View.INVISIBLE);
      binding.llWarehouse.setVisibility(View.INVISIBLE);

      warehouses = warehouseManager.getWarehouseList();

      selectedWarehouse = null;
      request.warehouseId = null;
    }
  }

  private void updateSummaryView(boolean isLoading) {
    // When exceedsMaxYears reports that the range passes one year and no load is in progress, the
    // summary is collapsed instead of filled.
    if (DateRangeHelper.exceedsMaxYears(request.startTime, request.endTime, 1)
        && !isLoading) {
      binding.summaryView.collapse();
    } else {
      List<SummaryItem> items = new ArrayList<>();
      // Users with product authority 32 and cost access see money, debt, quantity and count; the
      // others see only quantity and count.
      if (AuthorityChecker.hasProductAuthority(32L)
          && hasCostAccess) {
        items.add(new SummaryItem(getString(R.string.in_stock_money),
            NumberFormatUtils.formatDecimal(inStockMoney == null ? 0 : inStockMoney, priceDecimals)));
        items.add(new SummaryItem(getString(R.string.debt),
            NumberFormatUtils.formatDecimal(debt == null ? 0 : debt, priceDecimals)));
        items.add(new SummaryItem(getString(R.string.in_stock_quantity),
            NumberFormatUtils
                .formatDecimal(inStockQuantity == null ? 0 : inStockQuantity, priceDecimals)));
        items.add(new SummaryItem(getString(R.string.order_count),
            NumberFormatUtils.formatDecimal(orderCount == null ? 0 : orderCount, 0)));
      } else {
        items.add(new SummaryItem(getString(R.string.in_stock_quantity),
            NumberFormatUtils
                .formatDecimal(inStockQuantity == null ? 0 : inStockQuantity, priceDecimals)));
        items.add(new SummaryItem(getString(R.string.order_count),
            NumberFormatUtils.formatDecimal(orderCount == null ? 0 : orderCount, 0)));
      }
      // Without common authority 8192, one more order-count item is appended after those above.
      if (!AuthorityChecker.hasCommonAuthority(8192L)) {
        items.add(new SummaryItem(getString(R.string.order_count),
            NumberFormatUtils.formatDecimal(orderCount == null ? 0 : orderCount, 0)));
      }
      binding.summaryView.setItems(items, isLoading);
    }
  }

  /**
   * Builds the cursor for the next page from the last page's tail. maxTime is the last order's
   * createTime, and excludeIds holds the ids of the trailing orders that share that time, so a
   * query starting at maxTime can skip them. Example: createTimes [90, 80, 80] with ids [1, 2, 3]
   * give maxTime 80 and excludeIds ["3","2"]; the walk stops at 90.
   */
  public void onOrdersLoaded(final List data, final boolean hasMore,
      boolean isLoading) {
    this.hasMore = hasMore;

    if (data.size() > 0) {
      request.maxTime = ((StockOrder) data.get(data.size() - 1)).createTime;
      request.excludeIds = new ArrayList<>();
      request.excludeIds.add("" + ((StockOrder) data.get(data.size() - 1)).orderId);
      if (data.size() > 1) {
        for (int i = data.size() - 2;
            i >= 0 && ((StockOrder) data.get(i)).createTime == request.maxTime; i--) {
          request.excludeIds.add("" + ((StockOrder) data.get(i)).orderId);
        }
      }
    }

    // The app bar is expanded again when isLoading is true or the page is empty, so the filter bar
    // is not left scrolled away.
    if (isLoading || data.size() <= 0) {
      binding.appBarLayout.setExpanded(true);
    }

    binding.refreshLayout.setEnableLoadMore(hasMore);
    // orders is replaced wholesale by data, so data must already hold every order meant to be
    // shown, not only the newest page.
    orders.clear();
    orders.addAll(data);
    adapter.notifyDataSetChanged();

    updateEmptyState();
  }

  /**
   * Finishes both the refresh and load-more indicators whichever one started. The empty view shows
   * a search-results image and text only when a search is active.
   */
  public void updateEmptyState() {
    binding.refreshLayout.finishRefresh();
    binding.refreshLayout.finishLoadMore();
    if (orders.isEmpty()) {
      binding.llEmpty.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(request.searchText)) {
        binding.ivEmpty
            .setImageResource(R.mipmap.no_search_results);
        binding.tvEmpty.setVisibility(View.VISIBLE);
      } else {
        binding.ivEmpty.setImageResource(R.mipmap.no_documents);
        binding.tvEmpty.setVisibility(View.GONE);
      }
    } else {
      binding.llEmpty.setVisibility(View.INVISIBLE);
    }
  }

  public void showOneButtonDialog(String content) {
    new OneButtonDialog.Builder()
        .setTitle(content)
        .create(activity)
        .show();
  }

  public void showForceEditDialog(long orderId, String content) {
    TwoButtonDialog dialog = new TwoButtonDialog.Builder()
        .setTitle(content)
        .setRightText(getString(R.string.force_edit))
        .create(activity);
    dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
      @Override
      public void onLeftClick(View v) {
      }

      @Override
      public void onRightClick(View v) {
        clearCart(orderId);
      }
    });
    dialog.show();
  }

  /**
   * The priceDecimals parameter shadows the field. Only quantityDecimals is stored, and the summary
   * keeps using the field's priceDecimals.
   */
  public void updateListLayout(int priceDecimals, int quantityDecimals) {
    this.quantityDecimals = quantityDecimals;
    adapter.updateQuantityScale(priceDecimals, quantityDecimals);
    updateSummaryView(false);
  }

  @Override
  public int getSearchHint() {
    // Picks the search hint that matches whether cost information is visible.
    return hasCostAccess
        ? R.string.stock_order_search_hint
        : R.string.stock_order_search_no_supplier_hint;
  }

  @Override
  protected StockOrderListPresenter createPresenter() {
    return presenter;
  }

  @Override
  public void onSearchKeyword(String content) {
    // Sets the search text on both the adapter and the request, then reloads from the first page.
    adapter.setSearchContent(content);
    request.searchText = content;
    presenter.loadOrders(true, request);
  }

  @Override
  public String getHistoryKey() {
    return "local.history.search.stock.order";
  }

  /**
   * Null totals are kept as null here and shown as 0 by updateSummaryView; isJustRead is passed
   * through as its isLoading flag.
   */
  public void updateSummary(Double inStockMoney, Double orderCount, Double inStockQuantity,
      Double debt, boolean isJustRead) {
    this.inStockMoney = inStockMoney;
    this.orderCount = orderCount;
    this.inStockQuantity = inStockQuantity;
    this.debt = debt;
    updateSummaryView(isJustRead);
  }

  /**
   * Removes only the first order with a matching id and animates that single row; the empty state
   * is not recomputed.
   */
  public void removeOrder(long orderId) {
    for (int i = 0; i < orders.size(); i++) {
      if (orders.get(i).orderId == orderId) {
        orders.remove(i);
        adapter.notifyItemRemoved(i);
        break;
      }
    }
  }

  public void handleCheckResult(CheckStockOrderResp resp, long orderId, String warehouseName) {
    // A false result skips the price or cost confirmation and goes straight to the final in-stock
    // dialog.
    if (resp.result) {
      if (!AuthorityChecker.hasProductAuthority(32L)) {
        showInStockConfirm(orderId, warehouseName, getString(R.string.auto_purchase_price_hint),
            null);
      } else {
        showInStockConfirm(orderId, warehouseName,
            getString(DIProvider.getStockManager().getSyncManager().getCorpSettingRead()
                .getCostCalculationType() != 1 &&
                resp.includeCostResult ? R.string.in_stock_cost_hint
                : R.string.in_stock_price_hint),
            DIProvider.getStockManager().getSyncManager().getCorpSettingRead()
                .getCostCalculationType() != 1 &&
                resp.includeCostResult ? getString(R.string.to_set_exclude_cost_hint) : null);
      }
    } else {
      showInStockDialog(orderId, warehouseName);
    }
  }

  public void clearCart(long orderId) {
    // A non-empty cart is confirmed with the user before loadShoppingCart; an empty one loads
    // directly. Either path ends in the same presenter call.
    if (DIProvider.getStockManager().getStockManager().getCartCopy().productCount > 0) {
      TwoButtonDialog dialog = new TwoButtonDialog.Builder()
          .setTitle(getString(R.string.clear_stock_cart_hint))
          .create(activity);
      dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
        @Override
        public void onLeftClick(View v) {

        }

        @Override
        public void onRightClick(View v) {
          presenter.loadShoppingCart(orderId);
        }
      });
      dialog.show();
    } else {
      presenter.loadShoppingCart(orderId);
    }
  }

  @Override
  public void onDestroyView() {
    // Unregisters before the base teardown, matching the register in initData.
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_warehouse:
        warehousePopup.show(getActivity(), binding.llFilter);
        break;
      case R.id.ll_date:
        showDatePicker();
        break;
      case R.id.ll_status:
        statusPopup.showAsDropDown(binding.tvStatus);
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // requestCode is not checked; any RESULT_OK casts the host activity to WarehouseActivity,
    // which throws if the fragment is hosted elsewhere.
    if (resultCode == Activity.RESULT_OK) {
      ((WarehouseActivity) activity).selectFirstTab();
    }
  }
}

/*
 * Shows the paged list of stock count sheets with time, warehouse, state and keyword filters. Each
 * filter change stores its value in a field and calls the refresh layout's autoRefresh, whose
 * refresh listener calls loadSheets(true), while load-more calls loadSheets(false). loadSheets
 * hands every filter to the presenter, and the presenter's results come back through showSheets,
 * showWarehouseFilter and stopRefreshing. The sheet list is one object shared with the adapter, so
 * it is changed in place and followed by notifyDataSetChanged. onPreInit must run before any load,
 * since it sets the dates that loadSheets reads.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.biz.MainDrawerFragment;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.FragmentStockCountBinding;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;


/**
 * 库存盘点列表
 */
public class StockCountFragment extends HiltBaseFragment<FragmentStockCountBinding,
    StockSheetListPresenter> {

  @Inject
  StockSheetListPresenter presenter;
  @Inject
  AppManager stockManager;

  private StockCountAdapter adapter;
  private DateRangePicker timeFilterPopup;
  private SimpleListPopupWindow warehouseFilterPopup;
  private SimpleListPopupWindow stateFilterPopup;

  /**
   * Shared with the adapter; replace its contents, not the reference, or the adapter would keep
   * showing the old list.
   */
  private List sheets = new ArrayList();
  /**
   * Filled in onPreInit from presenter.getSheetStatuses() and passed as the time picker's items.
   */
  private List warehouses;
  /**
   * 开始时间
   */
  private Date startDate;
  /**
   * 结束时间
   */
  private Date endDate;
  /**
   * 仓库id
   */
  private long warehouseId = -1l;
  /**
   * 状态筛选
   */
  private int stateFilter = -1;
  /**
   * 关键字搜索
   */
  private String searchKeyword = "";
  /**
   * 时间类型
   */
  private int dateType = 4;

  /**
   * Static helpers let SearchTextWatcher set the private keyword and start a load without other
   * access to the fragment.
   */
  static void setSearchKeyword(StockCountFragment fragment, String keyword) {
    fragment.searchKeyword = keyword;
  }

  static void reloadWithSearch(StockCountFragment fragment, boolean clear) {
    fragment.loadSheets(clear);
  }

  private void onSheetItemClick(View view, int position) {
    // The position comes from the adapter, whose list is this same object, so the index lines up
    // with the clicked row.
    InventorySheet sheet = (InventorySheet) sheets.get(position);
    switch (view.getId()) {
      case R.id.ll_service_print://服务打印
        PrintEntryActivity.startPrintCloudPrepay(activity, sheet.stockInventorySheetId, true);
        break;
      case R.id.ll_print://打印
        PrintEntryActivity.startPrintInventory(activity, sheet, true);
        break;
      case R.id.root://进入详情
        Intent intent = new Intent(getActivity(), StockCountOrderDetailActivity.class);
        intent.putExtra("inventory_sheet_data", SerializeUtils.serialize(sheet));
        // The detail result arrives in onDetailResultRefresh, which refreshes the list only on
        // RESULT_OK.
        ActivityLauncher.forSupportActivity(getActivity())
            .startActivityForResult(intent,
                this::onDetailResultRefresh);
        break;
    }
  }

  @Override
  protected FragmentStockCountBinding createBinding(LayoutInflater inflater,
      android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
    return FragmentStockCountBinding.inflate(inflater, container, false);
  }

  @Override
  protected void initData() {
    binding.tvTitle.setText(R.string.stock_count);


    //订单列表
    adapter = new StockCountAdapter(getActivity(), sheets);
    binding.rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
    binding.rvOrder.setItemAnimator(new DefaultItemAnimator());
    binding.rvOrder.setAdapter(adapter);
  }

  @Override
  protected void onPreInit() {
    // The default range is today, with range[0] and range[1] taken as the start and end millis.
    long[] range = DateUtils.getTodayRange();
    startDate = new Date(range[0]);
    endDate = new Date(range[1]);
    warehouses = presenter.getSheetStatuses();
  }

  @Override
  protected void onPostInit() {
    binding.ivSearch.setOnClickListener(this::showSearchBar);
    binding.ivExitSearch.setOnClickListener(this::hideSearchBar);
    binding.ivMenu.setOnClickListener(this::onMenuClick);
    binding.ivAdd.setOnClickListener(this::onAddClick);
    // Refresh reloads with clear set to true; load-more appends with clear set to false.
    binding.ptrLayout.setOnRefreshListener(this::onRefresh).setOnLoadMoreListener(this::onLoadMore);
    binding.llAddStockCountOrder.setOnClickListener(this::onNewOrderClick);
    binding.cbTimeFilter.setOnClickListener(this::onTimeFilterClick);
    binding.cbWarehouseFilter.setOnClickListener(this::onWarehouseFilterClick);
    binding.cbStateFilter.setOnClickListener(this::onStateFilterClick);

    adapter.setOnItemClickListener(this::onSheetItemClick);

    binding.cetSearch.setDelayTextChangedListener(new SearchTextWatcher(this));
    // First load: autoRefresh runs onRefresh, which sends the defaults from onPreInit and the
    // field initialisers.
    binding.ptrLayout.autoRefresh();//请求订单列表
  }

  private void showTimePopup() {
    // The picker is built once and reused, so its items and listener are fixed at the first show.
    if (timeFilterPopup == null) {
      timeFilterPopup =
          DateRangePicker.builder(getActivity())
              .setSelectedType(4)
              .setItems(warehouses)
              .setStyle(2)
              .setListener(this::onDateRangeSelected)
              .build();
    }
    timeFilterPopup.show(getActivity(), binding.cbTimeFilter);
  }

  public void showWarehouseFilter(List warehouses, boolean showPopup) {
    // dismissDialog runs before the empty check, so it happens even when a null or empty list
    // makes the method return early.
    dismissDialog();
    if (warehouses == null || warehouses.size() == 0) {
      return;
    }
    // 更新仓库列表
    warehouseFilterPopup = new SimpleListPopupWindow(getActivity(), warehouses);
    warehouseFilterPopup.setOnItemSelectListener(
        (position, item) -> onWarehouseSelected(position, (Warehouse) item));
    // With a chosen id, the matching entry is marked and its name shown, and if none matches
    // nothing is marked; without one, the first entry is marked.
    if (warehouseId != -1L) {
      for (int i = 0; i < warehouses.size(); i++) {
        Warehouse warehouse = (Warehouse) warehouses.get(i);
        if (warehouse.warehouseId == warehouseId) {
          warehouse.setSelected(true);
          binding.tvWarehouseFilter.setText(warehouse.warehouseName);
          break;
        }
      }
    } else {
      Warehouse warehouse = (Warehouse) warehouses.get(0);
      warehouse.setSelected(true);
    }
    if (showPopup) {
      warehouseFilterPopup.show(getActivity(), binding.cbWarehouseFilter);
    }
  }

  public void stopRefreshing() {
    // Ends both the refresh and the load-more animations, whichever one is running.
    binding.ptrLayout.finishRefresh(0);
    binding.ptrLayout.finishLoadMore(0);
  }

  @Override
  protected StockSheetListPresenter createPresenter() {
    return presenter;
  }

  public void showSheets(List sheets, boolean refresh) {
    // On refresh the list is emptied first, otherwise the page is appended; e.g. 20 held plus 20
    // new gives 40 rows.
    if (refresh) {
      this.sheets.clear();
    }
    this.sheets.addAll(sheets);
    // The add-sheet prompt shows only when the resulting list is empty.
    binding.llAddStockCountOrder.setVisibility(this.sheets.size() == 0 ? View.VISIBLE : View.GONE);
    adapter.notifyDataSetChanged();
  }

  public void showStateFilter() {
    // Entries are rebuilt on every open; their positions carry the state codes: -1 for all, then
    // 0, 1 and 2.
    List items = new ArrayList();

    SelectableItem all = new SelectableItem();
    all.setPosition(-1);
    all.setTitle(getString(R.string.all_state));

    items.add(all);

    SelectableItem state1 = new SelectableItem();
    state1.setPosition(0);
    state1.setTitle(getString(R.string.inventory_now));

    items.add(state1);

    SelectableItem state2 = new SelectableItem();
    state2.setPosition(1);
    state2.setTitle(getString(R.string.inventory_pending));

    items.add(state2);

    SelectableItem state3 = new SelectableItem();
    state3.setPosition(2);
    state3.setTitle(getString(R.string.inventory_finish));

    items.add(state3);

    stateFilterPopup = new SimpleListPopupWindow(getActivity(), items);
    stateFilterPopup.setOnItemSelectListener((
        position, item) -> onStateSelected(position, (SelectableItem) item));
    // Same marking rule as the warehouse popup: the stored state's entry if there is one,
    // otherwise the all entry.
    if (stateFilter != -1) {
      for (int i = 0; i < items.size(); i++) {
        SelectableItem selectableItem = (SelectableItem) items.get(i);
        if (selectableItem.getPosition() == stateFilter) {
          selectableItem.setSelected(true);
          binding.tvStateFilter.setText(selectableItem.getTitle());
          break;
        }
      }
    } else {
      SelectableItem selectableItem = (SelectableItem) items.get(0);
      selectableItem.setSelected(true);
    }
    stateFilterPopup.show(getActivity(), binding.cbStateFilter);
  }

  private void onDetailResultRefresh(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      binding.ptrLayout.autoRefresh();
    }
  }

  /**
   * 新建盘点单成功后刷新列表
   */
  private void onAddResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      binding.ptrLayout.autoRefresh();
    }
  }

  /**
   * Opens the detail screen with no sheet extra, unlike a row click, which adds the serialized
   * sheet.
   */
  private void onAddClick(View view) {
    Intent intent = new Intent(getActivity(), StockCountOrderDetailActivity.class);
    ActivityLauncher.forSupportActivity(getActivity())
        .startActivityForResult(intent,
            this::onAddResult);
  }

  private void onMenuClick(View view) {
    // Asks the main drawer to open through an event that names this activity's class.
    ThreadManager.getInstance()
        .postEvent(new MainDrawerFragment.OpenDrawerEvent(getActivity().getClass(), true));
  }

  private void onTimeFilterClick(View view) {
    showTimePopup();
  }

  private void onWarehouseFilterClick(View view) {
    // Warehouses are fetched through the presenter each time the filter is tapped, not cached
    // here.
    presenter.loadWarehouses(activity, true);
  }

  private void onStateFilterClick(View view) {
    showStateFilter();
  }

  private void onNewOrderClick(View view) {
    Intent intent = new Intent(getActivity(), StockCountOrderDetailActivity.class);
    ActivityLauncher.forSupportActivity(getActivity())
        .startActivityForResult(intent,
            this::onCreateResult);
  }

  private void showSearchBar(View view) {
    binding.llSearch.setVisibility(View.VISIBLE);
    EditTextUtils.showKeyboard(binding.cetSearch);
  }

  private void hideSearchBar(View view) {
    // Acts only while the search bar is visible; the text is cleared before the bar is hidden.
    if (binding.llSearch.getVisibility() == View.VISIBLE) {
      binding.cetSearch.setText("");
      EditTextUtils.hideKeyboardFor(binding.cetSearch);
      binding.llSearch.setVisibility(View.GONE);
    }
  }

  private void onStateSelected(int position, SelectableItem selectableItem) {
    binding.tvStateFilter.setText(selectableItem.getTitle());
    stateFilter = selectableItem.getPosition();
    binding.ptrLayout.autoRefresh();
  }

  private void onDateRangeSelected(DateRangeItem item) {
    dateType = item.getType();
    startDate = new Date(item.getStartTime());
    endDate = new Date(item.getEndTime());
    // Preset ranges show their title alone; a custom range shows its start and end as yyyy-MM-dd
    // in two fields.
    if (!item.isCustomType()) {
      binding.tvEndTime.setVisibility(View.GONE);
      binding.tvStartTime.setText(item.getTitle());
    } else {
      binding.tvEndTime.setVisibility(View.VISIBLE);
      binding.tvStartTime.setText(DateUtils.formatDate(startDate, "yyyy-MM-dd"));
      binding.tvEndTime.setText(DateUtils.formatDate(endDate, "yyyy-MM-dd"));
    }
    binding.ptrLayout.autoRefresh();
  }

  private void onWarehouseSelected(int index, Warehouse warehouse) {
    binding.tvWarehouseFilter.setText(warehouse.warehouseName);
    warehouseId = warehouse.warehouseId;
    binding.ptrLayout.autoRefresh();
  }

  /**
   * Sends all current filters; startDate and endDate must be non-null, which onPreInit ensures.
   */
  private void loadSheets(boolean clear) {
    presenter
        .loadSheetPage(searchKeyword, warehouseId, "", stateFilter, dateType, startDate.getTime(),
            endDate.getTime(), clear);
  }

  private void onRefresh(RefreshLayout refreshLayout) {
    loadSheets(true);
  }

  private void onLoadMore(RefreshLayout refreshLayout) {
    loadSheets(false);
  }

  /**
   * 新建订单生成结果
   */
  private void onCreateResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      binding.ptrLayout.autoRefresh();
    }
  }
}

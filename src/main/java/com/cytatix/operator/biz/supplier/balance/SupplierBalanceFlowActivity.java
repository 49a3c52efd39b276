/*
 * Shows a supplier's balance flows as a paged list that can be filtered by date range and flow
 * type. onPreInit builds one request from the intent's supplier id, initData sets up the list and
 * starts the first refresh, and each filter choice writes into that same request and refreshes
 * again. Every result comes back through one callback, registered on the first load. It replaces
 * the list, toggles load-more, updates the totals on refresh and then calls updateViews. onRelease
 * detaches that callback.
 */
package com.cytatix.operator.biz.supplier.balance;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.Selectable;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.common.date.DateRangeHelper;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.ActivitySupplierBalanceFlowBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.FlowTypeListSelect;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.BalanceFlowPageRequest;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.List;


public class SupplierBalanceFlowActivity extends BaseBindingActivity<ActivitySupplierBalanceFlowBinding> {

  /**
   * Backing list handed to the adapter in initData; the result callback clears and refills this
   * same instance, so the adapter sees the new rows.
   */
  private List<FinanceFlow> flows;
  private SupplierBalanceFlowAdapter adapter;
  private PagedLoader dataSource;
  /**
   * Handle returned by addViewOption, kept so onRelease can detach the callback from the loader.
   */
  private PageViewOption pendingRequest;

  private DateRangePicker datePicker;
  private SimpleListPopupWindow typePopup;

  /**
   * A single request reused for every load; the date and type filters write their values into it.
   */
  private BalanceFlowPageRequest request;
  private boolean hasMore = false;
  /**
   * Holds the flag of the most recent loadData call; the callback reads it to decide whether to
   * redraw the totals.
   */
  private boolean isRefresh = false;
  private int moneyScale;
  private List rangeTypes;

  @Override
  protected void onRelease() {
    super.onRelease();
    // Null when loadData never ran, so there is nothing to detach.
    if (pendingRequest != null) {
      dataSource.removeViewOption(pendingRequest);
    }
  }

  @Override
  protected ActivitySupplierBalanceFlowBinding createBinding() {
    return ActivitySupplierBalanceFlowBinding.inflate(getLayoutInflater());
  }

  /**
   * The first call fetches the loader and registers the callback with the given request; later
   * calls skip that block and only refresh or load the next page.
   */
  public void loadData(boolean isRefresh, PageRequest request) {
    this.isRefresh = isRefresh;
    if (dataSource == null) {
      dataSource = DIProvider.getStockManager().getFinanceManager().getBalanceFlowPages();
      pendingRequest = dataSource.addViewOption(request, new ResultCallback<PageViewOption>() {
        @Override
        public void onResult(PageViewOption result) {
          applyResult(result);
        }
        
        public void applyResult(PageViewOption result) {
          hasMore = result.hasMore();
          // The list is replaced, not appended to, so result.items is taken as the full content to
          // show.
          flows.clear();
          flows.addAll(result.items);
          adapter.notifyDataSetChanged();
          binding.refreshLayout.setEnableLoadMore(hasMore);
          // The outer field is read because the callback gets no refresh flag of its own; totals
          // change only on a refresh, not when paging.
          if (SupplierBalanceFlowActivity.this.isRefresh) {
            Double totalIncome = result.getDoubleExtra("totalIncome");
            Double totalOutlay = result.getDoubleExtra("totalOutlay");
            binding.tvTotalIncome.setText(NumberFormatUtils.formatDecimal(totalIncome, moneyScale));
            binding.tvTotalExpense.setText(NumberFormatUtils.formatDecimal(totalOutlay, moneyScale));
            binding.tvTotalFlow.setText(String.format(getString(R.string.balance_flow_total_format), result.total));
          }
          updateViews();
        }

        @Override
        public void onError(Throwable e) {
          // On error the loaded rows stay as they were; only the dialog, the load-more state and
          // the empty view are updated.
          updateViews();
        }
      });
    }
    if (isRefresh) {
      // Re-enables load-more that an earlier last page turned off; the callback then sets it again
      // from hasMore.
      binding.refreshLayout.setEnableLoadMore(true);
      addSubscription(dataSource.refresh());
    } else {
      addSubscription(dataSource.loadNextPage());
    }
  }

  public List getRangeTypes() {
    // Range type codes offered by the date picker; code 4 is also the initial rangeType and the
    // picker's initial selection.
    return DateRangeHelper.getDateRanges(2, 3, 4, 6, 8);
  }

  @Override
  protected void onPreInit() {
    moneyScale = 2;
    // Falls back to 0 when the intent carries no supplier id.
    long supplierId = getIntent().getLongExtra("supplier_id", 0L);
    flows = new ArrayList<>();
    rangeTypes = getRangeTypes();
    request = new BalanceFlowPageRequest();
    request.customerId = null;
    request.supplierId = supplierId;
    // Matches setSelectedType(4) in showDatePicker, so the request and the picker start on the
    // same range.
    request.rangeType = 4;
  }

  @Override
  protected void onPostInit() {
    binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    binding.rlCalendar.setOnClickListener(v -> onCalendarClick(v));
    binding.llType.setOnClickListener(v -> onTypeClick(v));
  }

  @Override
  protected void initData() {
    binding.llSummary.setBackgroundResource(R.mipmap.finance_flow_supplier_bg);
    adapter = new SupplierBalanceFlowAdapter(R.layout.adapter_supplier_balance_flow, flows);
    binding.rvBalanceFlow.setLayoutManager(new LinearLayoutManager(this));
    binding.rvBalanceFlow.setItemAnimator(new DefaultItemAnimator());
    binding.rvBalanceFlow.addItemDecoration(new ListDividerDecoration(0, true));
    binding.rvBalanceFlow.setAdapter(adapter);
    // Dismissed in updateViews, which runs after both a result and an error.
    showLoadingDialog("");
    loadData(true, request);
  }

  private void onLoadMore(RefreshLayout refreshLayout) {
    // hasMore comes from the last result; without more pages the footer is finished at once so it
    // does not keep spinning.
    if (hasMore) {
      loadData(false, request);
    } else {
      refreshLayout.finishLoadMore();
    }
  }

  private void onCalendarClick(View v) {
    showDatePicker();
  }

  private void onTypeClick(View v) {
    showTypePopup();
  }

  private void showDatePicker() {
    // Built once and reused, so later openings keep the range the user last picked.
    if (datePicker == null) {
      datePicker = DateRangePicker.builder(this)
          .setSelectedType(4)
          .setItems(rangeTypes)
          .addMaxOneYearLimit()
          .setSpanCount(3)
          .setStyle(2)
          .setListener(dateItem -> {
            onDateSelected(dateItem);
          })
          .setOnDismissListener(() -> {
            onDateDismissed();
          })
          .build();
    }
    // Marks the date label as active while the picker is open; onDateDismissed clears it.
    binding.tvSingle.setSelected(true);
    datePicker.show(this, binding.simpleTextActionBar);
  }

  private void onDateSelected(DateRangeItem dateItem) {
    request.startTime = dateItem.getStartTime();
    request.endTime = dateItem.getEndTime();
    request.rangeType = dateItem.getType();
    // The reload starts before the labels change; the labels do not depend on the result.
    loadData(true, request);
    // A custom range shows its start and end texts in two views, while a preset range shows only
    // its title in tvSingle.
    if (dateItem.isCustomType()) {
      binding.tvSingle.setVisibility(View.GONE);
      binding.tvDate1.setVisibility(View.VISIBLE);
      binding.tvDate2.setVisibility(View.VISIBLE);
      binding.tvDate1.setText(dateItem.getStartTimeText());
      binding.tvDate2.setText(dateItem.getEndTimeText());

    } else {
      binding.tvSingle.setVisibility(View.VISIBLE);
      binding.tvDate1.setVisibility(View.GONE);
      binding.tvDate2.setVisibility(View.GONE);
      binding.tvSingle.setText(dateItem.getTitle());
    }
  }

  private void onDateDismissed() {
    binding.tvSingle.setSelected(false);
  }

  private void showTypePopup() {
    // Built once; the list order sets the display order, so code 8 appears before 4 to 7, and
    // "all" (code 0) starts selected.
    if (typePopup == null) {
      List<Selectable> selectableList = new ArrayList<>();
      selectableList.add(new FlowTypeListSelect(0, getString(R.string.all), true));
      selectableList.add(new FlowTypeListSelect(1, getString(R.string.my_pay), false));
      selectableList.add(new FlowTypeListSelect(2, getString(R.string.my_refund), false));
      selectableList.add(new FlowTypeListSelect(3, getString(R.string.balance_expense), false));
      selectableList.add(new FlowTypeListSelect(8, getString(R.string.invalid_balance_out), false));
      selectableList.add(new FlowTypeListSelect(4, getString(R.string.change_order_in_balance), false));
      selectableList.add(new FlowTypeListSelect(5, getString(R.string.invalid_order_in_balance), false));
      selectableList.add(new FlowTypeListSelect(6, getString(R.string.return_order_in_balance), false));
      selectableList.add(new FlowTypeListSelect(7, getString(R.string.other), false));
      typePopup = new SimpleListPopupWindow(this, selectableList);
      typePopup.setOnItemSelectListener((position, selectable) -> {
        onTypeSelected(position, selectable);
      });
    }
    typePopup.show(this, binding.llTop);
    binding.tvType.setSelected(true);
  }

  private void onTypeSelected(int position, Selectable selectable) {
    // The cast holds because the popup is built only from FlowTypeListSelect entries.
    FlowTypeListSelect selected = (FlowTypeListSelect) selectable;
    binding.tvType.setSelected(false);
    binding.tvType.setText(selected.getTitle());
    // Only the flow type code is sent; position is not used.
    request.flowType = selected.flowType;
    loadData(true, request);
  }

  private void updateViews() {
    dismissDialog();
    binding.refreshLayout.finishLoadMore();
    // An empty list shows the no-data view and hides the data block; otherwise the reverse.
    binding.tvNoData.setVisibility(flows.isEmpty() ? View.VISIBLE : View.GONE);
    binding.llData.setVisibility(flows.isEmpty() ? View.GONE : View.VISIBLE);
  }
}

/*
 * Shows a paged list of balance flow records for either a customer or a supplier, with income and
 * outlay totals and a filter panel on the right. onPreInit builds one BalanceFlowPageRequest from
 * the intent extras. initData binds the list to the shared flows list and starts the first load,
 * and every later load goes through loadPage with that same request object after its fields have
 * been changed. The filter dialog edits three groups (time, balance type, source), and their
 * selected types are copied into the request on confirm; picking the user_define time option opens
 * a second dialog for a custom start and end. Results arrive in one callback that replaces flows,
 * updates the adapter and rewrites the totals only on a refresh.
 */
package com.cytatix.operator.biz.customer.balance;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.Selectable;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityBalanceFlowBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.BalanceFlowPageRequest;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.filter.FilterItem;
import com.cytatix.operator.widget.filter.FilterRightDialog;
import com.cytatix.operator.widget.filter.FilterRightTimeDialog;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.List;


public class BalanceFlowActivity extends BaseBindingActivity<ActivityBalanceFlowBinding> {

    private BalanceFlowPageRequest pageRequest;
    private List<FinanceFlow> flows;
    private BalanceFlowAdapter adapter;
    /**
     * Decimal places for the income and outlay totals, fixed at 2 in onPreInit.
     */
    private int moneyScale;
    /**
     * Set from each page result; onRefresh only requests another page when the last result
     * reported more.
     */
    private boolean hasMore = false;
    /**
     * True when the latest loadPage call was a refresh; the result callback reads it to decide
     * whether to rewrite the totals.
     */
    private boolean refreshing = false;
    /**
     * Set in onPreInit from whether the customer_id extra is non-zero; it picks which id goes into
     * the request and which background the summary uses.
     */
    private boolean isCustomer = true;


    @Override
    protected void onRelease() {
        super.onRelease();
        // response is only assigned once loadPage has created the loader, so it is null if the
        // screen is released before the first load; the check keeps the null loader from being
        // called.
        if (response != null) pendingRequest.removeViewOption(response);
    }

    @Override
    protected ActivityBalanceFlowBinding createBinding() {
        return ActivityBalanceFlowBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        moneyScale = 2;
        // Both ids default to 0 when the extra is absent; a customer_id of 0 makes the screen work
        // for a supplier, even if supplier_id is also 0.
        long customerId = getIntent().getLongExtra("customer_id", 0L);
        long supplierId = getIntent().getLongExtra("supplier_id", 0L);
        flows = new ArrayList<>();
        isCustomer = customerId != 0;
        pageRequest = new BalanceFlowPageRequest();
        // Only one of the two ids is set; the other stays null so the request targets a single
        // party.
        pageRequest.customerId = (isCustomer ? customerId : null);
        pageRequest.supplierId = (!isCustomer ? supplierId : null);
        // Range type 9 is the type of the last_30_days option that buildFilterOptions pre-selects,
        // so the first query and the filter's default agree; fillTimeRange must run after this to
        // turn it into start and end times.
        pageRequest.rangeType = 9;
        fillTimeRange();
    }

    @Override
    protected void onPostInit() {
        // The load-more gesture, not pull-to-refresh, is routed to onRefresh, which fetches the
        // next page.
        binding.refreshLayout.setOnLoadMoreListener(BalanceFlowActivity.this::onRefresh);
        binding.rlFilter.setOnClickListener(view -> onFilterClick(view));
    }

    @Override
    protected void initData() {
        binding.llSummary.setBackgroundResource(isCustomer ? R.drawable.shape_kporange_round_6dp : R.mipmap.finance_flow_supplier_bg);
        adapter = new BalanceFlowAdapter(R.layout.item_of_balance_flow, flows);
        binding.rvBalanceFlow.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBalanceFlow.setItemAnimator(new DefaultItemAnimator());
        binding.rvBalanceFlow.addItemDecoration(new ListDividerDecoration(0, true));
        binding.rvBalanceFlow.setAdapter(adapter);
        // The loading dialog is dismissed in updateListState, which runs after both success and
        // error.
        showLoadingDialog("");
        // The first load is a refresh, so the totals are filled in from this result.
        loadPage(true, pageRequest);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // When the last page reported no more data, only the load-more indicator is stopped, so it
        // does not keep spinning with no request behind it.
        if (hasMore) loadPage(false, pageRequest);
        else binding.refreshLayout.finishLoadMore();
    }

    private void onFilterClick(View view) {
        showFilterDialog();
    }

    /**
     * Stores the time dialog's items as the current filter state, writes the custom range and sets
     * range type 1, the type of the user_define option, then reloads from the first page.
     * fillTimeRange is not called, so the chosen times are kept as given.
     */
    private void onTimeRangeSelected(List<FilterItem> items, long startTime, long endTime) {
        filterOptions = items;
        pageRequest.startTime = startTime;
        pageRequest.endTime = endTime;
        pageRequest.rangeType = 1;
        loadPage(true, pageRequest);
    }

    private void onTimeOptionSelected(List<FilterItem> items, Selectable option) {
        // Matching is by the displayed title, not by type, so the option's title must equal the
        // user_define string exactly; other options are applied later on confirm.
        if (option != null && getString(R.string.user_define).equals(option.getTitle())) { //用户自定义
            // The filter dialog is closed first and its current items are passed on, so the time
            // dialog's result can replace filterOptions.
            filterDialog.dismiss();
            showTimeDialog(items);
        }
    }

    private void fillTimeRange() {
        // Both request times are overwritten from the first two entries of the returned array, so
        // any custom range set before is lost.
        long[] range = DateUtils.getRangeByType(pageRequest.rangeType);
        pageRequest.startTime = range[0]; // 开始时间
        pageRequest.endTime = range[1]; // 结束时间
    }

    private FilterRightTimeDialog timeDialog;

    private void showTimeDialog(List<FilterItem> items) {
        // Created once and reused; the result callback is attached only at creation.
        if (timeDialog == null) {
            timeDialog = new FilterRightTimeDialog(KpActivityManager.getInstance().getLatestActivity());
            timeDialog.setResultCallback((srcItems, startTime, endTime) -> onTimeRangeSelected(srcItems, startTime, endTime));
        }
        timeDialog.setItems(items);
        timeDialog.show();
        // Called after show() with the request's current times, so reopening the dialog starts
        // from the range last applied.
        timeDialog.setTimeRange(pageRequest.startTime, pageRequest.endTime);
    }

    private FilterRightDialog filterDialog;
    /**
     * Filter state shared by both dialogs; null or empty means buildFilterOptions builds the
     * default groups on next use.
     */
    private List<FilterItem> filterOptions;

    private void showFilterDialog() {
        if (filterOptions == null || filterOptions.isEmpty()) filterOptions = buildFilterOptions();
        if (filterDialog == null) {
            filterDialog = new FilterRightDialog(KpActivityManager.getInstance().getLatestActivity());
            filterDialog.setFilterCallback((items, option) -> onTimeOptionSelected(items, option));
            // Attached only when the dialog is first created; every confirm writes into this
            // activity's pageRequest.
            filterDialog.setResultCallback(new FilterRightDialog.FilterResultCallback() {
                @Override public void onConfirm(List<FilterItem> items) {
                    filterOptions = items;
                    // Groups are told apart by index: 0 sets the time range, 1 the balance type
                    // and 2 the flow type. In each group the type of the first selected child is
                    // copied; a group with no selected child leaves its request field unchanged.
                    for (FilterItem item : items) {
                        List<CommonListSelect> subItems = item.getChildren();
                        if (item.getIndex() == 0) {
                            for (CommonListSelect subItem : subItems) {
                                if (subItem.getSelected()) {
                                    pageRequest.rangeType = subItem.getType();
                                    // Start and end are recomputed from the new range type, so a
                                    // preset option replaces any custom range chosen earlier.
                                    fillTimeRange();
                                    break;
                                }
                            }
                        } else if (item.getIndex() == 1) {
                            for (CommonListSelect subItem : subItems) {
                                if (subItem.getSelected()) {
                                    pageRequest.balanceType = subItem.getType();
                                    break;
                                }
                            }
                        } else if (item.getIndex() == 2) {
                            for (CommonListSelect subItem : subItems) {
                                if (subItem.getSelected()) {
                                    pageRequest.flowType = subItem.getType();
                                    break;
                                }
                            }
                        }
                    }
                    // Every confirm reloads from the first page, even if no selection changed.
                    loadPage(true, pageRequest);
                }

                @Override public void onClear() {

                }
            });
        }

        // The dialog gets the result of SerializeUtils.copyObject rather than filterOptions
        // itself; filterOptions is only replaced when onConfirm or the time dialog returns items.
        filterDialog.setItems((List<FilterItem>) SerializeUtils.copyObject(filterOptions));
        filterDialog.show();
    }

    /**
     * Created on the first loadPage call and kept for the activity's life; the view option
     * registered on it is removed in onRelease.
     */
    private PagedLoader pendingRequest;
    private PageViewOption response;

    /**
     * The request argument is used only on the first call, when the callback is registered with
     * the loader; later calls reuse that registration. Every caller here passes the same
     * pageRequest instance, and the filters change its fields before calling. A refreshing value
     * of true restarts from the first page; false asks for the next page.
     */
    public void loadPage(boolean refreshing, PageRequest request) {
        this.refreshing = refreshing;

        if (pendingRequest == null) {
            pendingRequest =
                    DIProvider.getStockManager().getFinanceManager().getBalanceFlowPages();
            response = pendingRequest.addViewOption(
                    request, new ResultCallback() {
                        @Override public void onResult(Object viewOption) {
                            onPageResult((PageViewOption) viewOption);
                        }

                        @Override public void onError(Throwable t) {
                            updateListState();
                        }

                        // Replaces the whole shown list with response.items rather than appending,
                        // then sets load-more from hasMore. The totals are rewritten only when the
                        // latest loadPage call was a refresh, so loading further pages keeps the
                        // totals from the first page.
                        public void onPageResult(PageViewOption response) {
                            hasMore = response.hasMore();
                            flows.clear();
                            flows.addAll(response.items);
                            adapter.notifyDataSetChanged();
                            binding.refreshLayout.setEnableLoadMore(hasMore);
                            if (BalanceFlowActivity.this.refreshing) {
                                Double totalIncome = response.getDoubleExtra("totalIncome");
                                Double totalOutlay = response.getDoubleExtra("totalOutlay");
                                binding.tvTotalIncome.setText(NumberFormatUtils.formatDecimal(totalIncome, moneyScale));
                                binding.tvTotalExpense.setText(NumberFormatUtils.formatDecimal(totalOutlay, moneyScale));
                            }
                            updateListState();
                        }
                    });
        }

        // Load-more is turned back on before a refresh, so a list that had reached its end can
        // page again; the result then sets it from hasMore.
        if (this.refreshing) {
            binding.refreshLayout.setEnableLoadMore(true);
            addSubscription(pendingRequest.refresh());
        }
        else {
            addSubscription(pendingRequest.loadNextPage());
        }
    }

    /**
     * Shared end step for success and error: hides the loading dialog, stops the load-more
     * indicator and shows either the no-data view or the data block, depending on whether flows is
     * empty. On an error flows keeps its previous contents.
     */
    private void updateListState() {
        dismissDialog();
        binding.refreshLayout.finishLoadMore();
        binding.tvNoData.setVisibility(flows.isEmpty() ? View.VISIBLE : View.GONE);
        binding.llData.setVisibility(!flows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the three default filter groups only when none exist and returns the existing list
     * otherwise. Each group is single-select with its first child pre-selected. The index given to
     * create (0, 1, 2) is what onConfirm uses to route the selection to rangeType, balanceType or
     * flowType.
     */
    public List<FilterItem> buildFilterOptions() {
        if (filterOptions == null || filterOptions.isEmpty()) {
            filterOptions = new ArrayList<>();
            {
                List<CommonListSelect> subItems = new ArrayList<>();
                CommonListSelect subItem;
                // The int in each CommonListSelect is the value copied into the request; here it
                // is a range type for DateUtils, and 1 marks the custom option.
                subItem = new CommonListSelect(9, getString(R.string.last_30_days), true);
                subItems.add(subItem);
                subItem = new CommonListSelect(14, getString(R.string.last_90_days));
                subItems.add(subItem);
                subItem = new CommonListSelect(15, getString(R.string.last_180_days));
                subItems.add(subItem);
                subItem = new CommonListSelect(11, getString(R.string.the_last_year));
                subItems.add(subItem);
                subItem = new CommonListSelect(17, getString(R.string.near_three_year));
                subItems.add(subItem);
                subItem = new CommonListSelect(12, getString(R.string.last_year));
                subItems.add(subItem);
                subItem = new CommonListSelect(1, getString(R.string.user_define));
                subItems.add(subItem);
                FilterItem domain = FilterItem.FilterItemBuilder.create(0)
                        .title(getString(R.string.time))
                        .visible(false)
                        .multiSelect(false)
                        .children(subItems)
                        .position(0)
                        .build();
                filterOptions.add(domain);
            }
            {
                List<CommonListSelect> subItems = new ArrayList<>();
                CommonListSelect subItem;
                // Type 0 is pre-selected in both the balance type group and the source group.
                subItem = new CommonListSelect(0, getString(R.string.all), true);
                subItems.add(subItem);
                subItem = new CommonListSelect(1, getString(R.string.real_charge_sum));
                subItems.add(subItem);
                subItem = new CommonListSelect(2, getString(R.string.give_sum));
                subItems.add(subItem);
                FilterItem domain = FilterItem.FilterItemBuilder.create(1)
                        .title(getString(R.string.type))
                        .visible(false)
                        .multiSelect(false)
                        .children(subItems)
                        .position(0)
                        .build();
                filterOptions.add(domain);
            }
            {
                List<CommonListSelect> subItems = new ArrayList<>();
                CommonListSelect subItem;
                subItem = new CommonListSelect(0, getString(R.string.all), true);
                subItems.add(subItem);
                subItem = new CommonListSelect(1, getString(R.string.customer_recharge));
                subItems.add(subItem);
                subItem = new CommonListSelect(2, getString(R.string.customer_refund));
                subItems.add(subItem);
                subItem = new CommonListSelect(3, getString(R.string.balance_expense));
                subItems.add(subItem);
                // The source entries are listed in this order, not sorted by type; only the
                // selected entry's type is sent, so 8 coming before 4 has no effect on the
                // request.
                subItem = new CommonListSelect(8, getString(R.string.invalid_balance_out));
                subItems.add(subItem);
                subItem = new CommonListSelect(4, getString(R.string.change_order_in_balance));
                subItems.add(subItem);
                subItem = new CommonListSelect(5, getString(R.string.invalid_order_in_balance));
                subItems.add(subItem);
                subItem = new CommonListSelect(6, getString(R.string.return_order_in_balance));
                subItems.add(subItem);
                subItem = new CommonListSelect(7, getString(R.string.other));
                subItems.add(subItem);
                FilterItem domain = FilterItem.FilterItemBuilder.create(2)
                        .title(getString(R.string.source))
                        .visible(false)
                        .multiSelect(false)
                        .children(subItems)
                        .position(0)
                        .build();
                filterOptions.add(domain);
            }
        }
        return filterOptions;
    }
}

/*
 * Shows the paged debt flow of one customer or one supplier, picked by which non-zero id the
 * launching intent carries. onPreInit builds the shared DebtFlowPageRequest, initData sets up the
 * list and starts the first load, and load-more gestures and date range picks go back through
 * loadPage. One PagedLoader, created on first use, feeds a single callback that replaces the flows
 * list, refreshes the adapter and, after a refresh, the totals.
 */
package com.cytatix.operator.biz.customer.debtflow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.base.KpWebViewActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.common.HttpServerManager;
import com.cytatix.operator.common.date.DateRangeHelper;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.ActivityDebtFlowBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.DebtFlowPageRequest;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;


import java.util.ArrayList;
import java.util.List;

public class DebtFlowActivity extends BaseBindingActivity<ActivityDebtFlowBinding> {

    private boolean hasMore = false;
    /**
     * Copied from isInit and read when a result arrives, so it reflects the latest loadPage call;
     * true means the totals are rewritten.
     */
    private boolean loadingMore = false;
    private int moneyScale;
    private boolean isCustomer = true;
    private DebtFlowPageRequest pageRequest;
    private DebtFlowAdapter adapter;
    /**
     * Shared by reference with the adapter, so it is changed in place and never reassigned.
     */
    private List<FinanceFlow> flows;
    private PageViewOption pendingResponse;
    /**
     * Created once and reused for every refresh and next-page request.
     */
    private PagedLoader pageLoader;
    private List<DateRangeItem> rangeTypes;
    private DateRangePicker dateRangePicker;
    private Activity context;

    @Override
    protected void onPreInit() {
        moneyScale = 2;
        context = this;
        long customerId = getIntent().getLongExtra("customer_id", 0);
        long supplierId = getIntent().getLongExtra("supplier_id", 0);
        // Missing extras read as 0: customer_id 0 and supplier_id 15 give supplier mode with
        // supplierId 15 and customerId null.
        isCustomer = customerId != 0;
        flows = new ArrayList<>();
        rangeTypes = getRangeTypes();
        pageRequest = new DebtFlowPageRequest();
        pageRequest.customerId = isCustomer ? customerId : null;
        pageRequest.supplierId = !isCustomer ? supplierId : null;
        pageRequest.rangeType = 8;
    }

    public List<DateRangeItem> getRangeTypes() {
        return DateRangeHelper.getDateRanges(2, 3, 4, 6, 8);
    }

    @Override
    protected void onPostInit() {
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> handleRefresh(refreshLayout));

        // adapter is created in initData, so initData must run before this method.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        binding.rlCalendar.setOnClickListener(this::onCalendarClick);
    }

    private void handleRefresh(RefreshLayout refreshLayout) {
        // Without more pages, the footer animation still has to be stopped.
        if (hasMore) {
            loadPage(false, pageRequest);
        } else {
            binding.refreshLayout.finishLoadMore();
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Type 2 rows, which the adapter labels with init_debt, open nothing.
        if (flows.get(position).type != 2) {
            if (isCustomer) {
                Intent goOrderDetailInten = new Intent(context, OrderDetailActivity.class);
                goOrderDetailInten.putExtra("from_type", 41);
                goOrderDetailInten.putExtra("order_id", flows.get(position).orderId);
                startActivity(goOrderDetailInten);
            } else {
                // Suppliers get a web page: order 42 passes purchase/order-detail and /42 to
                // buildUrl.
                KpWebViewActivity.start(this, HttpServerManager.INSTANCE.buildUrl("purchase/order-detail", "/" + String
                        .valueOf(flows.get(position).orderId), true));
            }
        }
    }

    private void onCalendarClick(View view) {
        showDatePicker();
    }

    @Override
    protected void initData() {
        binding.tvTitle1.setText(isCustomer ? R.string.should_receive : R.string.payable);
        adapter = new DebtFlowAdapter(R.layout.adapter_item_balance_flow, flows, moneyScale, isCustomer);
        binding.rvDebtFlow.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDebtFlow.setItemAnimator(new DefaultItemAnimator());
        binding.rvDebtFlow.addItemDecoration(new ListDividerDecoration(0, true));
        binding.rvDebtFlow.setAdapter(adapter);
        // finishLoading dismisses this dialog after the first result or error.
        showLoadingDialog("");
        loadPage(true, pageRequest);
    }

    public void loadPage(final boolean isInit, final PageRequest request) {
        loadingMore = isInit;
        // The request is registered only on this first call, and later calls do not use their
        // request argument; applyDateRange edits fields of that same pageRequest object.
        if (pageLoader == null) {
            pageLoader = DIProvider.getStockManager().getFinanceManager().getDebtFlowPages();
            pendingResponse = pageLoader.addViewOption(request, new ResultCallback<PageViewOption>() {
                @Override
                public void onResult(PageViewOption result) {
                    hasMore = result.hasMore();

                    // Items replace the list rather than being appended, for refreshes and next
                    // pages alike.
                    flows.clear();
                    flows.addAll(result.items);
                    adapter.notifyDataSetChanged();

                    binding.refreshLayout.setEnableLoadMore(hasMore);

                    // Only refreshes rewrite the totals; customers see totalReceivable and
                    // suppliers see totalPayableAmount.
                    if (loadingMore) {
                        Double totalReceivable = result.getDoubleExtra("totalReceivable");
                        Double totalPayable = result.getDoubleExtra("totalPayableAmount");
                        Double totalDebt = result.getDoubleExtra("totalDebt");
                        binding.tvTotalReceivable.setText(NumberFormatUtils.formatDecimal(isCustomer ? totalReceivable : totalPayable, moneyScale));
                        binding.tvTotalDebt.setText(NumberFormatUtils.formatDecimal(totalDebt, moneyScale));
                    }

                    finishLoading();
                }

                @Override
                public void onError(Throwable error) {
                    // On failure the previous list stays and decides the empty state.
                    finishLoading();
                }
            });
        }
        if (loadingMore) {
            // isInit true calls refresh, used for the first load and for date changes; false calls
            // loadNextPage for load-more.
            addSubscription(pageLoader.refresh());
        } else {
            addSubscription(pageLoader.loadNextPage());
        }
    }

    private void applyDateRange(DateRangeItem item) {
        pageRequest.startTime = item.getStartTime();
        pageRequest.endTime = item.getEndTime();
        pageRequest.rangeType = item.getType();
        loadPage(true, pageRequest);
        // Custom ranges show start and end dates in two labels; presets show their title in
        // tvSingle.
        if (item.isCustomType()) {
            binding.tvSingle.setVisibility(View.GONE);
            binding.tvDate1.setVisibility(View.VISIBLE);
            binding.tvDate2.setVisibility(View.VISIBLE);
            binding.tvDate1.setText(item.getStartTimeText());
            binding.tvDate2.setText(item.getEndTimeText());
        } else {
            binding.tvSingle.setVisibility(View.VISIBLE);
            binding.tvDate1.setVisibility(View.GONE);
            binding.tvDate2.setVisibility(View.GONE);
            binding.tvSingle.setText(item.getTitle());
        }
    }

    private void clearDateSelection() {
        binding.tvSingle.setSelected(false);
    }

    private void showDatePicker() {
        if (dateRangePicker == null) {
            dateRangePicker = DateRangePicker.builder(this)
                    .setSelectedType(4)
                    .setItems(rangeTypes)
                    .setSpanCount(3)
                    .setStyle(1)
                    .setListener(item -> applyDateRange(item))
                    .setOnDismissListener(() -> clearDateSelection())
                    .build();

        }
        // tvSingle stays selected while the picker is open; the dismiss listener clears it.
        binding.tvSingle.setSelected(true);
        dateRangePicker.show(this, binding.simpleTextActionBar);
    }

    private void finishLoading() {
        dismissDialog();
        binding.refreshLayout.finishLoadMore();
        // This empty-state check runs on both the success and the error path.
        binding.tvNoData.setVisibility(flows.isEmpty() ? View.VISIBLE : View.GONE);
        binding.llData.setVisibility(flows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected ActivityDebtFlowBinding createBinding() {
        return ActivityDebtFlowBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // pendingResponse stays null until loadPage first runs, for example if the activity is
        // released early.
        if (pendingResponse != null) {
            pageLoader.removeViewOption(pendingResponse);
        }
    }
}

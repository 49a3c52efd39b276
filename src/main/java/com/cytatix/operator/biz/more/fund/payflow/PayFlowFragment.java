/*
 * Shows a filterable, paged list of payment flows with their count and sum. A single
 * FinancePageRequest held here carries the date range, payment type, money type, search keyword
 * and paging cursor; each filter change writes into it and asks the presenter to reload from the
 * first page. The presenter reports back through onFlowsLoaded, showTotal, onPayTypesLoaded and
 * updateRefreshState. initData needs the request that onPreInit creates, and onPostInit needs the
 * adapter that initData creates.
 */
package com.cytatix.operator.biz.more.fund.payflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.biz.more.fund.FlowPage;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.FragmentPayFlowBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.remote.model.request.FinancePageRequest;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class PayFlowFragment extends BaseMvpBindingFragment<FragmentPayFlowBinding, PayFlowPresenter>
        implements FlowPage, View.OnClickListener {

    private PayFlowAdapter adapter;
    private List<PayType> payTypes;
    /**
     * This is the list the adapter was built on, so it is refilled in place and never reassigned
     * after onPreInit.
     */
    private List<FinanceFlow> flows;
    private List<DateRangeItem> dateRanges;

    /**
     * Set from each load result; when false a pull-up only stops the load-more spinner.
     */
    private boolean hasMore = false;

    private SimpleListPopupWindow payTypePopWindow;
    /**
     * Set when the payment-type button is tapped before any types are loaded, so onPayTypesLoaded
     * opens the popup once they arrive.
     */
    private boolean payTypeTapped;
    private SimpleListPopupWindow moneyTypePopWindow;

    private DateRangePicker datePicker;
    private FinancePageRequest financeRequest;

    /**
     * Total record count from the latest first-page result, returned by getPrintCount.
     */
    private int totalCount;

    /**
     * The query is serialized into the arguments under fund_params and read back in onPreInit, so
     * it survives fragment recreation.
     */
    public static PayFlowFragment newInstance(FundActivity.FlowQuery query) {
        PayFlowFragment fragment = new PayFlowFragment();
        Bundle args = new Bundle();
        args.putByteArray("fund_params", SerializeUtils.serialize(query));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentPayFlowBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentPayFlowBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        payTypes = new ArrayList<>();
        flows = new ArrayList<>();
        dateRanges = presenter.getDateRanges();
        financeRequest = DataManager.getInstance().newFinancePageRequest();
        // rangeType 2 matches the selected type the date picker is built with and is one of the
        // presenter's date ranges; a null searchType matches the id of the All entry in the
        // money-type popup.
        financeRequest.rangeType = 2;
        financeRequest.warehouseId = 0L;
        financeRequest.searchType = null;
        if (getArguments() != null) {
            byte[] data = getArguments().getByteArray("fund_params");
            FundActivity.FlowQuery query = (FundActivity.FlowQuery) SerializeUtils.deserialize(data);
            financeRequest.searchText = query.keyword;
        }
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.llDate, binding.llMoneyType, binding.llPayType);
        // Uses the adapter that initData creates.
        adapter.setOnItemClickListener((adapter, view, position) -> onFlowItemClick(adapter, view, position));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadFlows(true, financeRequest);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Without more pages no request is sent, but the spinner must still be finished or
                // it stays visible.
                if (hasMore) {
                    presenter.loadFlows(false, financeRequest);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void initData() {
        adapter = new PayFlowAdapter(R.layout.item_of_income_flow, flows);
        binding.rvIncomeFlow.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvIncomeFlow.setItemAnimator(new DefaultItemAnimator());
        binding.rvIncomeFlow.setAdapter(adapter);

        // Both requests are started here; their results arrive through the presenter's callbacks.
        presenter.loadPayTypes();
        presenter.loadFlows(true, financeRequest);
    }

    @Override
    protected PayFlowPresenter createPresenter() {
        return new PayFlowPresenter();
    }

    public void onFlowsLoaded(List<FinanceFlow> flows, boolean hasMore, boolean isLoadMore) {
        this.hasMore = hasMore;
        // the next page starts at the last pay time, skipping the ids already shown with that time
        if (flows.size() > 0) {
            // For a page whose last three flows share pay time T with ids 7, 8 and 9, and the one
            // before has an earlier time, maxTime becomes T and excludeIds becomes [9, 8, 7]; the
            // loop stops at the first differing time.
            financeRequest.maxTime = flows.get(flows.size() - 1).payTime;
            financeRequest.excludeIds = new ArrayList<>();
            financeRequest.excludeIds.add(flows.get(flows.size() - 1).financeId);
            if (flows.size() > 1) {
                int i = flows.size() - 2;
                while (i >= 0 && flows.get(i).payTime == financeRequest.maxTime) {
                    financeRequest.excludeIds.add(flows.get(i).financeId);
                    i--;
                }
            }
        }

        // The presenter passes true here for first-page loads, so the app bar is expanded after a
        // refresh or when nothing came back.
        if (isLoadMore || flows.size() <= 0) {
            binding.appBarLayout.setExpanded(true);
        }
        binding.refreshLayout.setEnableLoadMore(hasMore);
        // The received list replaces the shown content rather than being appended to it.
        this.flows.clear();
        this.flows.addAll(flows);
        adapter.notifyDataSetChanged();
        updateRefreshState();
    }

    public void onPayTypesLoaded(List<PayType> payTypes) {
        // An All entry with id 0 is put first and marked selected, so index 0 in the popup always
        // means no payment-type filter.
        PayType defaultBean = DataManager.getInstance().newPayType();
        defaultBean.payTypeId = 0;
        defaultBean.setSelected(true);
        defaultBean.setTitle(getString(R.string.all));
        // Cleared and refilled in place so the list object handed to the popup in
        // showPayTypeFilter stays the same one.
        this.payTypes.clear();
        this.payTypes.add(defaultBean);
        this.payTypes.addAll(payTypes);
        if (payTypeTapped) {
            payTypeTapped = false;
            showPayTypeFilter();
        }
    }

    public void showTotal(Double amount, int total) {
        // The amount uses priceDecimals decimal places, and the count is stored for getPrintCount.
        binding.tvTotal.setText(String.format(getString(R.string.pay_total_format), String.valueOf(total),
                NumberFormatUtils.formatDecimal(amount, priceDecimals)));
        this.totalCount = total;
    }

    public void updateRefreshState() {
        // Finishes both spinners since either a refresh or a load-more may have ended; the empty
        // image differs when a search keyword is set.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        binding.ivEmpty.setImageResource(TextUtils.isEmpty(financeRequest.searchText) ? R.mipmap.no_documents : R.mipmap.no_search_results);
        binding.ivEmpty.setVisibility(flows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getPrintCount() {
        return totalCount;
    }

    public FinancePageRequest getFinanceRequestCopy() {
        // Returns the live request, not a copy, so a caller's changes carry into later loads.
        return financeRequest;
    }

    @Override
    public void applyQuery(FundActivity.FlowQuery query) {
        // A new keyword keeps the other filters and reloads from the first page.
        financeRequest.searchText = query.keyword;
        presenter.loadFlows(true, financeRequest);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_date:
                showDateFilter();
                break;

            case R.id.ll_money_type:
                showMoneyTypeFilter();
                break;
            case R.id.ll_pay_type:
                // An empty list means the first load has not arrived or failed. This tap reloads,
                // and the popup opens when the types arrive.
                if (payTypes.size() == 0) {
                    payTypeTapped = true;
                    presenter.loadPayTypes();
                } else {
                    showPayTypeFilter();
                }
                break;
        }
    }

    private void onFlowItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(activity, FlowDetailActivity.class);
        // Flows of type 12 open the detail with from_type 48, all others with 43.
        if (flows.get(position).flowType == 12) {
            intent.putExtra("from_type", 48);
        } else {
            intent.putExtra("from_type", 43);
        }
        intent.putExtra("finance_id", flows.get(position).financeId);
        ActivityLauncher.forSupportActivity(activity)
                .startActivityForResult(intent, (resultCode, data) -> onFlowDetailResult(resultCode, data));
    }

    private void onFlowDetailResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // After the detail screen reports success, the list reloads from the first page one
            // second later; the delayed task is registered through addSubscription.
            addSubscription(ThreadManager.getInstance().scheduleDelayed(this::reloadData, 1000));
        }
    }

    private void reloadData() {
        presenter.loadFlows(true, financeRequest);
    }

    private void showDateFilter() {
        // Built once and reused, so the ranges come from dateRanges as read in onPreInit.
        if (datePicker == null) {
            datePicker = DateRangePicker.builder(getActivity())
                    .setSelectedType(2)
                    .setItems(dateRanges)
                    .addMaxOneYearLimit()
                    .setSpanCount(3)
                    .setStyle(1)
                    .setListener(dateRangeItem -> onDateRangeSelected(dateRangeItem))
                    .setOnDismissListener(() -> resetDateIcon())
                    .build();
        }
        // The icon stays selected while the picker is open and is cleared by the dismiss listener.
        binding.ivDate.setSelected(true);
        datePicker.show(getActivity(), binding.llFilter);
    }

    private void onDateRangeSelected(DateRangeItem item) {
        financeRequest.startTime = item.getStartTime();
        financeRequest.endTime = item.getEndTime();
        financeRequest.rangeType = item.getType();
        presenter.loadFlows(true, financeRequest);

        // Custom ranges show start and end on two lines; preset ranges show their title in the
        // single date view.
        if (item.isCustomType()) {
            binding.tvDate.setVisibility(View.GONE);
            binding.llTwoDate.setVisibility(View.VISIBLE);
            binding.tvDate1.setText(item.getStartTimeText());
            binding.tvDate2.setText(item.getEndTimeText());
        } else {
            binding.tvDate.setVisibility(View.VISIBLE);
            binding.llTwoDate.setVisibility(View.GONE);
            binding.tvDate.setText(item.getTitle());
        }
    }

    private void resetDateIcon() {
        binding.ivDate.setSelected(false);
    }

    private void showPayTypeFilter() {
        if (payTypePopWindow == null) {
            payTypePopWindow = new SimpleListPopupWindow(activity, payTypes);
            // The item listener is set once, but the dismiss listener is set again on every show.
            payTypePopWindow.setOnItemSelectListener((index, item) -> onPayTypeSelected(index, (PayType) item));
        }
        payTypePopWindow.setOnDismissListener(() -> resetPayTypeIcon());
        payTypePopWindow.show(activity, binding.llFilter);
        binding.ivPayType.setSelected(true);
    }

    private void onPayTypeSelected(int index, PayType item) {
        binding.tvPayType.setText(index == 0 ? getString(R.string.pay_way) : item.payTypeName);
        // Index 0 is the All entry from onPayTypesLoaded, so it clears payTypeId and restores the
        // default label.
        financeRequest.payTypeId = index == 0 ? null : item.payTypeId;
        presenter.loadFlows(true, financeRequest);
    }

    private void resetPayTypeIcon() {
        binding.ivPayType.setSelected(false);
    }

    private void showMoneyTypeFilter() {
        if (moneyTypePopWindow == null) {
            List<SimpleSelectBean> types = new ArrayList<>();
            // Entry ids go straight into searchType: null for all, 1 and 2 for the two money
            // types.
            types.add(new SimpleSelectBean(getString(R.string.all), null, true));
            types.add(new SimpleSelectBean(getString(R.string.purchase), 1L, false));
            types.add(new SimpleSelectBean(getString(R.string.share_benefit), 2L, false));
            moneyTypePopWindow = new SimpleListPopupWindow(getActivity(), types);
            moneyTypePopWindow.setOnItemSelectListener((index, item) -> onMoneyTypeSelected(index, (SimpleSelectBean) item));
        }
        moneyTypePopWindow.setOnDismissListener(() -> resetMoneyTypeIcon());
        moneyTypePopWindow.show(activity, binding.llFilter);
        binding.ivMoneyType.setSelected(true);
    }

    private void onMoneyTypeSelected(int index, SimpleSelectBean item) {
        financeRequest.searchType = item.id;
        binding.tvMoneyType.setText(item.title);
        presenter.loadFlows(true, financeRequest);
        // The icon is cleared here as well as in the dismiss listener.
        binding.ivMoneyType.setSelected(false);
    }

    private void resetMoneyTypeIcon() {
        binding.ivMoneyType.setSelected(false);
    }

}

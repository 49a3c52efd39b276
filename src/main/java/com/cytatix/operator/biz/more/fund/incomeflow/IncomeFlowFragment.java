/*
 * Shows a paged, filterable list of incoming finance flows under a summary header. One
 * FinancePageRequest holds the filters (date range, store, pay type, keyword) and the paging
 * cursor. Each filter callback edits it and asks the presenter for a fresh first page, while
 * pull-up asks for the next page. The presenter calls back into onFlowsLoaded, updateSummary,
 * populatePayTypes and refreshEmptyView. onFlowsLoaded derives the next-page cursor from the last
 * rows and replaces the list the adapter shows. Injection must have set presenter before onPreInit
 * and createPresenter run.
 */
package com.cytatix.operator.biz.more.fund.incomeflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.Selectable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.more.fund.FlowPage;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.FragmentIncomeFlowBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.FinancePageRequest;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.cytatix.operator.widget.summary.SummaryItem;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class IncomeFlowFragment extends HiltInjectFragment implements FlowPage, View.OnClickListener {
    /**
     * Injected on attach; createPresenter hands this same instance to the base class.
     */
    @Inject
    IncomeFlowPresenter presenter;
    @Inject
    BasicDataManager storeManager;
    /**
     * Supplies the extra pay type entry placed second in the pay type list.
     */
    @Inject
    @Named("le_pay")
    Provider<PayType> payTypeProvider;
    private IncomeFlowAdapter mAdapter;
    /**
     * Created in onPreInit and passed to the adapter in initData. After that it is filled in place
     * by onFlowsLoaded and read by position in onFlowItemClick.
     */
    private List<FinanceFlow> flows;
    /**
     * Raw list of Selectable entries: an all entry at index 0, the provider's entry at index 1,
     * then the loaded pay types. It is empty until the first load returns.
     */
    private List payTypes;
    private List dateRanges;


    /**
     * Holds both the filters and the paging cursor (maxTime, excludeIds); the presenter clears the
     * cursor on each refresh.
     */
    private FinancePageRequest request;

    private SimpleListPopupWindow payTypePopup;
    /**
     * Remembers a tap that came before any pay types; populatePayTypes consumes and clears it.
     */
    private boolean payTypeTapped;
    private SimpleListPopupWindow storePopup;
    private DateRangePicker dateFilter;

    /**
     * Last value reported by the presenter; onLoadMore asks for another page only while it is
     * true.
     */
    private boolean hasMore = false;

    /**
     * The query travels as a serialized byte array under fund_params, and onPreInit reads it back
     * from the same key.
     */
    public static IncomeFlowFragment newInstance(FundActivity.FlowQuery query) {
        IncomeFlowFragment fragment = new IncomeFlowFragment();
        Bundle args = new Bundle();
        byte[] serialized = SerializeUtils.serialize(query);
        args.putByteArray("fund_params", serialized);
        fragment.setArguments(args);
        return fragment;
    }

    private void initSummaryView(){
        binding.summaryView.setActivity(requireActivity());
    }

    @Override
    protected FragmentIncomeFlowBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentIncomeFlowBinding.inflate(getLayoutInflater());
    }

    @Override
    protected IncomeFlowPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onPreInit() {
        flows = new ArrayList<>();
        payTypes = new ArrayList<>();
        dateRanges = presenter.getDateRanges();
        request = DataManager.getInstance().newFinancePageRequest();
        // Defaults: date range type 2 matches the picker's initial selection, and storeId -1 is
        // the value onStoreSelected uses for the all entry.
        request.rangeType = 2;
        request.storeId = -1L;

        //获取传递过来的查询数据
        Bundle args = getArguments();
        if (args != null) {
            byte[] data = args.getByteArray("fund_params");
            FundActivity.FlowQuery query = (FundActivity.FlowQuery) SerializeUtils.deserialize(data);
            // Without arguments, searchText keeps whatever newFinancePageRequest set.
            request.searchText = query.keyword;
        }
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.llDate, binding.llStore, binding.llPayType);
        // Relies on mAdapter having been created in initData before this runs.
        mAdapter.setOnItemClickListener((adapter, view, position) -> onFlowItemClick(adapter, view, position));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Pull-down reloads from the first page; the presenter clears maxTime and excludeIds
            // first.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // reset page params then load it
                presenter.loadFlows(true, request);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no more pages the footer spinner is simply stopped, so it does not keep
                // spinning.
                if (hasMore) {
                    presenter.loadFlows(false, request);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void onFlowItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(activity, FlowDetailActivity.class);
        intent.putExtra("from_type", 40);
        // position indexes the flows list the adapter displays, so it maps straight to the tapped
        // row.
        intent.putExtra("finance_id", flows.get(position).financeId);
        ActivityLauncher.forSupportActivity(activity).startActivityForResult(intent, (resultCode, data) -> onFlowDetailResult(resultCode, data));
    }

    private void onFlowDetailResult(int resultCode, Intent data) {
        // Only RESULT_OK triggers a reload from the first page; any other result leaves the list
        // as it is.
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadFlows(true, request);
        }
    }


    @Override
    protected void initData() {
        initSummaryView();
        // The store filter appears only when departments are enabled.
        binding.llStore.setVisibility(DIProvider.getStockManager().getSyncManager().isDepartmentEnabled() ? View.VISIBLE : View.GONE);
        mAdapter = new IncomeFlowAdapter(R.layout.item_of_income_flow, flows);
        binding.rvIncomeFlow.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvIncomeFlow.setItemAnimator(new DefaultItemAnimator());
        binding.rvIncomeFlow.setAdapter(mAdapter);
        // Pay types are requested up front, so the pay type popup usually has data on the first
        // tap.
        presenter.loadPayTypes();
        presenter.loadFlows(true, request);
    }

    @Override
    public void applyQuery(FundActivity.FlowQuery query) {
        // A new keyword restarts paging from the first page.
        request.searchText = query.keyword;
        presenter.loadFlows(true, request);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_date) {
            showDatePopup();
        } else if (id == R.id.ll_store) {
            showStorePopup();
        } else if (id == R.id.ll_pay_type) {
            // A tap with an empty list requests pay types, and populatePayTypes opens the popup
            // when they arrive.
            if (payTypes.size() == 0) {
                payTypeTapped = true;
                presenter.loadPayTypes();
            } else {
                showPayTypePopup();
            }
        }
    }

    private void showDatePopup() {
        // The picker is built once and kept; its items and initial type 2 are fixed at that point.
        if (dateFilter == null) {
            dateFilter = DateRangePicker.builder(getActivity())
                    .setSelectedType(2)
                    .setItems(dateRanges)
                    .addMaxOneYearLimit()
                    .setSpanCount(3)
                    .setStyle(1)
                    .setListener(dateRangeItem -> onDateSelected(dateRangeItem))
                    .setOnDismissListener(() -> onDatePopupDismiss())
                    .build();
        }
        binding.ivDate.setSelected(true);
        dateFilter.show(getActivity(), binding.llFilter);
    }

    private void onDateSelected(DateRangeItem item) {
        // The range is copied into the request before loading, because the presenter works on this
        // same request object.
        request.startTime = item.getStartTime();
        request.endTime = item.getEndTime();
        request.rangeType = item.getType();
        presenter.loadFlows(true, request);

        // Custom ranges show start and end in two labels; preset ranges show a single title.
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

    private void onDatePopupDismiss() {
        binding.ivDate.setSelected(false);
    }

    private void showStorePopup() {
        // The store list is read from the cache only on first open, so later cache changes do not
        // reach an existing popup.
        if (storePopup == null) {
            //添加一个【全部】选项
            List<Store> allStoreList = BasicDataManager.prependAllStore(DIProvider.getStockManager().getSyncManager().getCachedHListCopy());
            // Index 0 is the all entry and starts selected.
            allStoreList.get(0).selected = true;

            Store cloudStore = new Store();
            cloudStore.storeName = "云店";
            cloudStore.storeId = 999L;
            // An extra store goes in at index 1, after the all entry and before the cached stores.
            allStoreList.add(1, cloudStore);
            storePopup = new SimpleListPopupWindow(getActivity(), allStoreList);
            storePopup.setOnItemSelectListener((position, item) -> onStoreSelected(position, (Store) item));
        }
        // The dismiss listener is set on every show, unlike the item listener, which is set once.
        storePopup.setOnDismissListener(() -> onStorePopupDismiss());
        storePopup.show(activity, binding.llFilter);
        binding.ivStore.setSelected(true);
    }

    private void onStoreSelected(int position, Store item) {
        // Position 0 resets the store filter to -1 and restores the default label.
        if (position == 0) {
            binding.tvStore.setText(R.string.store);
            request.storeId = -1L;
        } else {
            binding.tvStore.setText(item.storeName);
            request.storeId = item.storeId;
        }
        presenter.loadFlows(true, request);
        binding.ivStore.setSelected(false);
    }

    private void onStorePopupDismiss() {
        binding.ivStore.setSelected(false);
    }

    private void showPayTypePopup() {
        // Built once, from payTypes, on the first open.
        if (payTypePopup == null) {
            payTypePopup = new SimpleListPopupWindow(activity, payTypes);
            payTypePopup.setOnItemSelectListener((position, item) -> onPayTypeSelected(position, item));
        }

        payTypePopup.setOnDismissListener(() -> onPayTypePopupDismiss());
        payTypePopup.show(activity, binding.llFilter);
        binding.ivPayType.setSelected(true);
    }

    private void onPayTypeSelected(int position, Selectable item) {
        PayType payType = (PayType) item;
        // Position 0 is the all entry: the label resets and payTypeId becomes null, so the request
        // carries no pay type. Other positions filter by the item's id.
        binding.tvPayType.setText(position == 0 ? getString(R.string.receive_money_way) : payType.payTypeName);
        request.payTypeId = position == 0 ? null : Long.valueOf(payType.payTypeId);
        presenter.loadFlows(true, request);
    }

    private void onPayTypePopupDismiss() {
        binding.ivPayType.setSelected(false);
    }

    /**
     * Paging cursor example: payTimes 9, 7, 7, 7 with ids a, b, c, d give maxTime 7 and excludeIds
     * d, c, b. The loop stops at index 0 because 9 differs. An empty page leaves maxTime and
     * excludeIds as they were.
     */
    public void onFlowsLoaded(List flows, boolean hasMore, boolean refresh) {
        this.hasMore = hasMore;
        if (flows.size() > 0) {
            request.maxTime = ((FinanceFlow) flows.get(flows.size() - 1)).payTime;
            request.excludeIds = new ArrayList<>();
            request.excludeIds.add(((FinanceFlow) flows.get(flows.size() - 1)).financeId);
            if (flows.size() > 1) {
                // Walks back from the second-to-last row and stops at the first different payTime.
                // Index 0 is examined as well.
                for (int i = flows.size() - 2; i >= 0; i--) {
                    if (((FinanceFlow) flows.get(i)).payTime == request.maxTime) {
                        request.excludeIds.add(((FinanceFlow) (flows.get(i))).financeId);
                    } else {
                        break;
                    }
                }
            }
        }
        // The app bar is expanded after a refresh or an empty result, bringing the filters and
        // summary back into view.
        if (refresh || flows.size() <= 0)
            binding.appBarLayout.setExpanded(true);
        // Load more stays enabled only while hasMore is true.
        binding.refreshLayout.setEnableLoadMore(hasMore);


        // Replaced, not appended: the items passed in become exactly what the adapter shows.
        this.flows.clear();
        this.flows.addAll(flows);

        mAdapter.notifyDataSetChanged();
        refreshEmptyView();
    }

    public void refreshEmptyView() {
        // Stops both spinners, since this also runs after a failed load.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        // The icon depends on whether a keyword is set, and it is visible only when the list is
        // empty.
        binding.ivEmpty.setImageResource(TextUtils.isEmpty(request.searchText) ? R.mipmap.no_documents : R.mipmap.no_search_results);
        binding.ivEmpty.setVisibility(flows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Null totals are shown as 0.0, and the count is kept for getPrintCount.
     */
    public void updateSummary(Double totalAmount, Double sumConfirmAmount, int allFinanceAmount) {
        branchCount = allFinanceAmount;
        List<SummaryItem> items = new ArrayList<>();
        items.add(new SummaryItem(getString(R.string.number_of_branches), String.valueOf(allFinanceAmount)));
        items.add(new SummaryItem(getString(R.string.total_collection), NumberFormatUtils.formatDecimal(totalAmount == null ? 0.0 : totalAmount.doubleValue(), priceDecimals)));
        items.add(new SummaryItem(getString(R.string.collection_confirmation), NumberFormatUtils.formatDecimal(sumConfirmAmount == null ? 0.0 : sumConfirmAmount.doubleValue(), priceDecimals)));
        binding.summaryView.setItems(items, false);
    }

    private int branchCount;

    @Override
    public int getPrintCount() {
        return branchCount;
    }


    public void populatePayTypes(List payTypes) {
        // Rebuilt from scratch on each call: the all entry (id 0, selected) first, the provider's
        // pay type second, then the loaded list. Repeated loads therefore add no duplicates.
        PayType allPayType = DataManager.getInstance().newPayType();
        allPayType.payTypeId = 0L;
        allPayType.setSelected(true);
        allPayType.setTitle(getString(R.string.all));
        this.payTypes.clear();
        //增加一个选项【全部】
        this.payTypes.add(allPayType);
        this.payTypes.add((Selectable) payTypeProvider.get());
        this.payTypes.addAll(payTypes);
        // Opens the popup only for a tap that came before the data, then clears the flag so later
        // reloads stay silent.
        if (payTypeTapped) {
            payTypeTapped = false;
            showPayTypePopup();
        }
    }

    public FinancePageRequest getRequest() {
        return request;
    }
}

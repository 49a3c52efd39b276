/*
 * Shows a paged list of finance flows with income, expense and net totals in a header, and lets
 * the user narrow it by keyword, date range, flow type, store, pay type and confirm status. Every
 * filter writes into one shared FundPageRequest and then calls loadFlows(true, ...) for a fresh
 * load. Results come back through the AllFlowView callbacks: onFlowsLoaded rebuilds the rows with
 * day headers and writes paging cursors back into the request. Filter options arrive
 * asynchronously, so the more-filter dialog can only open after onFilterOptionsLoaded has supplied
 * them. Tapping a flow row opens its detail screen, and an OK result from adding a flow or from
 * the detail screen reloads the list.
 */
package com.cytatix.operator.biz.more.fund.allflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ThreadManager;
import app.model.Selectable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.more.fund.FlowPage;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.FragmentAllFlowBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.FundPageRequest;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.filter.FilterItem;
import com.cytatix.operator.widget.filter.FilterRightDialog;
import com.cytatix.operator.widget.popwindow.FundFlowTypePopupWindow;
import com.paifa.operator.R;


import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 资金流水，清单全部流水
 */
public class AllFlowFragment extends Hilt_AllFlowFragment<FragmentAllFlowBinding> implements AllFlowView, FlowPage, View.OnClickListener {

    @Inject
    BasicDataManager manager;

    // 流水记录列表适配器
    private AllFlowAdapter adapter;

    @Inject
    FundAllFlowPresenter fragmentPresenter;
    private TextView incomeText;
    private TextView expenseText;
    private TextView diffText;

    /**
     * Set by each onFlowsLoaded; when false, a load-more gesture only stops its spinner and sends
     * no request.
     */
    private boolean hasMore = false;

    /**
     * Rows handed to the adapter, mixing day header rows (itemType 0) and flow rows (itemType 1);
     * openFlowDetail indexes it by click position, and finishRefresh uses its emptiness to choose
     * between the empty view and the list.
     */
    private List<FinanceFlow> flows;
    /**
     * One query object shared by every filter: each change mutates it and passes it to loadFlows,
     * and onFlowsLoaded writes maxTime and excludeIds back into it.
     */
    private FundPageRequest request;

    // 业务类型筛选
    private List<CustomFlowType> bizTypeOptions;
    // 供应商类型筛选
    private List<CustomFlowType> supplierTypeOptions;
    // 选中的业务类型
    private List<CustomFlowType> selectedBizTypes;
    // 选中的供应商类型
    private List<CustomFlowType> selectedSupplierTypes;

    private DateRangePicker datePicker;
    private FundFlowTypePopupWindow typeFilterPopup;

    private List<DateRangeItem> presetDates;

    private FilterRightDialog filterDialog;

    /**
     * Filter state last confirmed in the right-side dialog; buildFilterItems seeds it the first
     * time the dialog is built.
     */
    private List<FilterItem> selectedFilters;
    /**
     * Stays null until onFilterOptionsLoaded runs; showMoreFilter reads null as "options not
     * loaded yet".
     */
    private List<PayType> filterOptions;

    /**
     * Count from the last showSummary, returned by getPrintCount; it is 0 until a summary arrives.
     */
    private int totalCount;

    @Inject
    @Named("le_pay")
    Provider<PayType> payTypeProvider;


    @Override
    protected FragmentAllFlowBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentAllFlowBinding.inflate(getLayoutInflater());
    }


    /**
     * Builds the fixed type options before any view work. Index 0 of each option list is the All
     * entry with flowType 0, and both selections start on All, which applyTypeFilter reads as "no
     * type filter".
     */
    @Override
    protected void onPreInit() {
        selectedBizTypes = new ArrayList<>();
        selectedSupplierTypes = new ArrayList<>();
        flows = new ArrayList<>();

        // 业务类型
        bizTypeOptions = new ArrayList<>();
        bizTypeOptions.add(new CustomFlowType(0, getString(R.string.all)));
        bizTypeOptions.add(new CustomFlowType(-1, getString(R.string.sale_create_order)));
        selectedBizTypes.add(bizTypeOptions.get(0));

        // 供应商类型
        supplierTypeOptions = new ArrayList<>();
        supplierTypeOptions.add(new CustomFlowType(0, getString(R.string.all)));
        supplierTypeOptions.add(new CustomFlowType(-2, getString(R.string.supplier_buy)));
        supplierTypeOptions.add(new CustomFlowType(5, getString(R.string.share_benefit)));
        selectedSupplierTypes.add(supplierTypeOptions.get(0));

        // 过滤预设值
        presetDates = presenter.getPresets();

        // A new request starts on range type 2, the same type the date picker later marks as
        // selected.
        request = DataManager.getInstance().newFundPageRequest();
        request.rangeType = 2;
        // Arguments exist only when the fragment was created through newInstance; the serialized
        // FlowQuery under fund_params supplies the starting keyword.
        if (getArguments() != null) {
            FundActivity.FlowQuery query = (FundActivity.FlowQuery) SerializeUtils.deserialize(getArguments().getByteArray("fund_params"));
            request.searchText = query.keyword;
        }

    }

    public FundPageRequest getRequest() {
        return request;
    }

    /**
     * Wires clicks, row taps and pull gestures. It calls into adapter, so initData must already
     * have created it.
     */
    @Override
    public void onPostInit() {

        setClickListeners(this, binding.ivAddFund, binding.llDate, binding.llMoreType, binding.llType);

        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> openFlowDetail(baseQuickAdapter, view, position));

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadFlows(true, request);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (hasMore) {
                    presenter.loadFlows(false, request);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Builds the list with a header view whose three totals showSummary fills in later, then
     * starts loading the filter options and the flows.
     */
    @Override
    public void initData() {
        //权限
        AuthorityChecker.setVisibilityByAuthority(3, 131072L, binding.ivAddFund);

        // 流水记录
        adapter = new AllFlowAdapter(flows);
        binding.rvRecord.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvRecord.setHasFixedSize(true);
        binding.rvRecord.setAdapter(adapter);
        View headView = getLayoutInflater().inflate(R.layout.layout_of_fund_head, null);
        incomeText = headView.findViewById(R.id.tv_income_money);
        expenseText = headView.findViewById(R.id.tv_expense_money);
        diffText = headView.findViewById(R.id.tv_diff_money);
        adapter.addHeaderView(headView);

        //加载筛选
        presenter.setFilterLoading(false);
        // The loading flag is false for this background load. showMoreFilter sets it to true when
        // the user has to wait for options, and onFilterOptionsLoaded opens the dialog only when
        // needOpenFilter is true.
        presenter.loadFilters();
        //加载数据
        presenter.loadFlows(true, request);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The result goes to onAddFlowResult, which reloads only on RESULT_OK.
            case R.id.iv_add_fund:
                // 添加流水
                ActivityLauncher.forSupportActivity(activity)
                        .startActivityForResult(AddFlowActivity.createIntent(activity), this::onAddFlowResult);
                break;

            case R.id.ll_date:
                // 日期筛选
                showDatePicker();
                break;

            case R.id.ll_more_type:
                // 更多筛选条件
                showMoreFilter();
                break;

            case R.id.ll_type:
                // 类型筛选
                showTypeFilter();
                break;
        }
    }

    /**
     * Returns the injected FundAllFlowPresenter as this view's presenter.
     */
    @Override
    protected AllFlowPresenter createPresenter() {
        return fragmentPresenter;
    }

    /**
     * Serializes the query into the fund_params bytes that onPreInit reads back.
     */
    public static AllFlowFragment newInstance(FundActivity.FlowQuery query) {
        AllFlowFragment fragment = new AllFlowFragment();

        Bundle args = new Bundle();
        args.putByteArray("fund_params", SerializeUtils.serialize(query));
        fragment.setArguments(args);

        return fragment;
    }

    // 选择日期过滤
    private void showDatePicker() {
        // Built on the first tap and reused on every later opening.
        if (datePicker == null) {
            datePicker = DateRangePicker.builder(getActivity())
                    .setSelectedType(2)
                    .setItems(presetDates)
                    .addMaxOneYearLimit()
                    .setSpanCount(3)
                    .setStyle(1)
                    .setListener(this::onDateSelected)
                    .setOnDismissListener(this::onDatePickerDismiss)
                    .build();
        }
        // The arrow stays selected until onDatePickerDismiss clears it.
        binding.ivDate.setSelected(true);
        datePicker.show(getActivity(), binding.llFilter);
    }

    // 选中日期过滤值后
    private void onDateSelected(DateRangeItem item) {
        // Copies the chosen range and its type into the request and reloads before the labels are
        // updated.
        request.startTime = item.getStartTime();
        request.endTime = item.getEndTime();
        request.rangeType = item.getType();

        presenter.loadFlows(true, request);

        // A custom range shows its start and end dates in two labels; a preset shows its title in
        // the single label.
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

    // 日期选择关闭
    private void onDatePickerDismiss() {
        binding.ivDate.setSelected(false);
    }

    // 选择流水业务类型
    private void showTypeFilter() {
        // Re-marks every option from the saved selection before showing. Matching is by flowType,
        // so a selection still matches after onFlowTypesLoaded replaces the option objects with
        // new ones.
        for (int i = 0; i < bizTypeOptions.size(); i++) {
            bizTypeOptions.get(i).isSelect = false;
            for (int j = 0; j < selectedBizTypes.size(); j++) {
                if (bizTypeOptions.get(i).flowType == selectedBizTypes.get(j).flowType) {
                    bizTypeOptions.get(i).isSelect = true;
                    break;
                }
            }
        }
        for (int i = 0; i < supplierTypeOptions.size(); i++) {
            supplierTypeOptions.get(i).isSelect = false;
            for (int j = 0; j < selectedSupplierTypes.size(); j++) {
                if (supplierTypeOptions.get(i).flowType == selectedSupplierTypes.get(j).flowType) {
                    supplierTypeOptions.get(i).isSelect = true;
                    break;
                }
            }
        }
        // Created once; later openings push the current option lists through updateData.
        if (typeFilterPopup == null) {
            typeFilterPopup = new FundFlowTypePopupWindow(activity, bizTypeOptions, supplierTypeOptions);
            typeFilterPopup.setOnChooseListener(this::applyTypeFilter);
            typeFilterPopup.setOnDismissListener(this::onTypePopupDismiss);
        } else {
            typeFilterPopup.updateData(bizTypeOptions, supplierTypeOptions);
        }

        typeFilterPopup.show(activity, binding.llFilter);
        binding.ivType.setSelected(true);
    }

    // 选择类型后的回调
    private void applyTypeFilter(List<CustomFlowType> bizList, List<CustomFlowType> supplierList) {

        selectedBizTypes.clear();
        selectedBizTypes.addAll(bizList);
        selectedSupplierTypes.clear();
        selectedSupplierTypes.addAll(supplierList);
        //处理点击全部，只有单选选项还是全部的情况（就是等于所有的单项都选择了一遍）
        if ((selectedBizTypes.isEmpty() && selectedSupplierTypes.isEmpty())
                || (selectedBizTypes.size() == 1 && selectedBizTypes.get(0).flowType == 0 && selectedSupplierTypes.size() == 1 && selectedSupplierTypes.get(0).flowType == 0)) {
            // Both groups empty, or both exactly All, means no type filter: the icon and text
            // colour are reset and both request lists become null.
            binding.ivType.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.selector_small_drop_or_up));
            binding.tvType.setTextColor(ContextCompat.getColor(activity, R.color.black));

            request.bizTypes = null;
            request.customFlowTypes = null;
        } else {
            // Any other choice highlights the filter and rebuilds both request lists from scratch.
            // A group left empty adds nothing, so business on All with no suppliers sends only
            // business types.
            binding.ivType.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.selector_small_drop_or_up_orange));
            binding.tvType.setTextColor(ContextCompat.getColor(activity, R.color.kpBlue));

            request.bizTypes = new ArrayList<>();
            request.customFlowTypes = new ArrayList<>();

            if (selectedBizTypes.isEmpty()) {
                //未选择业务类型资金流水
            } else {
                // All on its own expands to every option after index 0, including custom types
                // that onFlowTypesLoaded added.
                if (selectedBizTypes.size() == 1 && selectedBizTypes.get(0).flowType == 0) {
                    //选中业务全部
                    for (int i = 1; i < bizTypeOptions.size(); i++) {
                        CustomFlowType type = bizTypeOptions.get(i);
                        int bizType = type.flowType;
                        // -1 stands for two bizTypes, 1 and 2; every other business option is sent
                        // as a custom flow type.
                        if (bizType == -1) {
                            request.bizTypes.add(1);
                            request.bizTypes.add(2);
                        } else {
                            request.customFlowTypes.add(bizType);
                        }
                    }
                } else {
                    for (CustomFlowType type : selectedBizTypes) {
                        int bizType = type.flowType;
                        if (bizType == -1) {
                            request.bizTypes.add(1);
                            request.bizTypes.add(2);
                        } else {
                            request.customFlowTypes.add(bizType);
                        }
                    }
                }
            }
            if (selectedSupplierTypes.isEmpty()) {
                //未选择供应商类型资金流水
            } else {
                if (selectedSupplierTypes.size() == 1 && selectedSupplierTypes.get(0).flowType == 0) {
                    //选中供应商全部
                    for (int i = 1; i < supplierTypeOptions.size(); i++) {
                        CustomFlowType type = supplierTypeOptions.get(i);
                        int bizType = type.flowType;
                        // -2 maps to bizTypes 3 and 4, 5 maps to bizType 5, and anything else is a
                        // custom type. Example: business on All plus the -2 supplier option gives
                        // bizTypes [1, 2, 3, 4], with any custom business flowTypes in
                        // customFlowTypes.
                        if (bizType == -2) {
                            request.bizTypes.add(3);
                            request.bizTypes.add(4);
                        } else if (bizType == 5) {
                            //分利
                            request.bizTypes.add(5);
                        } else {
                            request.customFlowTypes.add(bizType);
                        }
                    }
                } else {
                    for (CustomFlowType type : selectedSupplierTypes) {
                        int bizType = type.flowType;
                        if (bizType == -2) {
                            request.bizTypes.add(3);
                            request.bizTypes.add(4);
                        } else if (bizType == 5) {
                            //分利
                            request.bizTypes.add(5);
                        } else {
                            request.customFlowTypes.add(bizType);
                        }
                    }
                }
            }
        }

        // Both branches reload, so the list always follows the new selection.
        presenter.loadFlows(true, request);
    }

    // 类型选择浮层关闭
    private void onTypePopupDismiss() {
        binding.ivType.setSelected(false);
    }

    // 显示更多过滤项
    private void showMoreFilter() {

        // With no options yet, the method raises the loading flag and returns;
        // onFilterOptionsLoaded can call back in with needOpenFilter once the options arrive.
        if (filterOptions == null) {
            presenter.setFilterLoading(true);
            return;
        }

        // The dialog and its callback are built once, and the starting filter items come from
        // buildFilterItems over the loaded options.
        if (filterDialog == null) {
            filterDialog = new FilterRightDialog(activity, true);
            filterDialog.setResultCallback(new FilterRightDialog.FilterResultCallback() {
                @Override
                public void onConfirm(List<FilterItem> items) {
                    // Keeps the confirmed items for the next opening and rewrites only the request
                    // fields for indexes 28, 29 and 33. Each field is reset to null first, so
                    // clearing a choice removes that filter.
                    selectedFilters = items;
                    for (FilterItem parent : selectedFilters) {
                        int index = parent.getIndex();
                        switch (index) {
                            // Store children: the first selected one wins because the loop breaks
                            // on it.
                            case 28: {
                                List<?> extras = parent.getChildren();
                                request.storeId = null;
                                for (Object obj : extras) {
                                    Selectable selectable = (Selectable) obj;
                                    if (selectable.getSelected()) {
                                        Store store = (Store) obj;
                                        request.storeId = store.storeId;
                                        break;
                                    }
                                }
                                break;
                            }

                            // Pay type children: the loop has no break, so if several are selected
                            // the last one wins.
                            case 29: {
                                List<?> extras = parent.getChildren();
                                request.payTypeId = null;
                                for (Object obj : extras) {
                                    Selectable selectable = (Selectable) obj;
                                    if (selectable.getSelected()) {
                                        PayType payType = (PayType) obj;
                                        request.payTypeId = payType.payTypeId;
                                    }
                                }
                                break;
                            }
                            // Child type 1 maps to confirmStatus 1 and type 2 to 0; any other type
                            // leaves it null.
                            case 33:
                                request.confirmStatus = null;
                                for (Object obj : parent.getChildren()) {
                                    CommonListSelect commonListSelect = (CommonListSelect) obj;
                                    if (commonListSelect.getSelected()) {
                                        int type = commonListSelect.getType();
                                        switch (type) {
                                            case 1:
                                                //已审核
                                                request.confirmStatus = 1;
                                                break;
                                            case 2:
                                                //未审核
                                                request.confirmStatus = 0;
                                                break;
                                        }
                                    }
                                }
                                break;
                        }
                    }

                    presenter.loadFlows(true, request);
                }

                @Override
                public void onClear() {

                }
            });
            selectedFilters = presenter.buildFilterItems(filterOptions);
        }

        // Skips showing when the fragment is not resumed, for example when options arrive after
        // the user has left, or when the dialog is already open, so a late callback cannot show it
        // twice.
        if (!isResumed() || filterDialog.isShowing()) {
            return;
        }

        // 复制一份呈现
        filterDialog.setItems((List<FilterItem>) SerializeUtils.copyObject(selectedFilters));
        filterDialog.show();
    }


    /**
     * Rebuilds both option lists from the fixed entries plus the loaded custom types: type 1 goes
     * to business and any other type goes to suppliers. Saved selections are not touched;
     * showTypeFilter matches them again by flowType.
     */
    @Override
    public void onFlowTypesLoaded(List<CustomFlowType> list) {
        //重新设置选项
        bizTypeOptions.clear();
        bizTypeOptions.add(new CustomFlowType(0, getString(R.string.all)));
        bizTypeOptions.add(new CustomFlowType(-1, getString(R.string.sale_create_order)));

        supplierTypeOptions.clear();
        supplierTypeOptions.add(new CustomFlowType(0, getString(R.string.all)));
        supplierTypeOptions.add(new CustomFlowType(-2, getString(R.string.supplier_buy)));
        supplierTypeOptions.add(new CustomFlowType(5, getString(R.string.share_benefit)));

        for (CustomFlowType custom : list) {
            if (custom.type == 1) {
                bizTypeOptions.add(custom);
            } else {
                supplierTypeOptions.add(custom);
            }
        }
    }

    /**
     * Refills the cached options in place and, when asked, opens the dialog the user was waiting
     * for.
     */
    @Override
    public void onFilterOptionsLoaded(List<PayType> items, boolean needOpenFilter) {
        if (filterOptions == null) {
            filterOptions = new ArrayList<>();
        }
        filterOptions.clear();
        filterOptions.addAll(items);

        if (needOpenFilter) {
            showMoreFilter();
        }
    }

    @Override
    public void onFlowsLoaded(List<FinanceFlow> list, boolean hasNext, boolean needOpenDetail) {

        hasMore = hasNext;

        // Paging cursor: maxTime is the payTime of the last flow, and excludeIds holds the ids of
        // the trailing flows with that same payTime. Example: payTimes 100, 90, 80, 80 with ids a,
        // b, c, d give maxTime 80 and excludeIds [d, c]; the backward walk stops at the first
        // different time. An empty page leaves both fields as they were.
        if (list.size() > 0) {
            //记录区间内最大时间
            request.maxTime = list.get(list.size() - 1).payTime;

            //处理相似数据，保留数据，下一次传进来当做excludeIds
            request.excludeIds = new ArrayList<>();
            request.excludeIds.add(list.get(list.size() - 1).financeId);

            if (list.size() > 1) {
                for (int i = list.size() - 2; i >= 0; i--) {
                    if (list.get(i).payTime == request.maxTime) {
                        request.excludeIds.add(list.get(i).financeId);
                    } else {
                        break;
                    }
                }
            }
        }

        //转化和添加到适配器
        flows.clear();
        // Inserts a day header (itemType 0) that copies the flow's times whenever payTime falls on
        // a different day from the last row. Example: flows on day 1, day 1 and day 2 become
        // header, flow, flow, header, flow. The list is cleared first, so each call replaces all
        // rows.
        for (FinanceFlow bean : list) {
            if (flows.isEmpty() || !DateUtils.isSameDay(flows.get(flows.size() - 1).payTime, bean.payTime)) { //时间不同，新增日期栏
                FinanceFlow dateBean = new FinanceFlow();
                dateBean.createTime = bean.createTime;
                dateBean.payTime = bean.payTime;

                dateBean.itemType = 0;
                flows.add(dateBean);

                bean.itemType = 1;
                flows.add(bean);
            } else {
                bean.itemType = 1;
                flows.add(bean);
            }
        }

        // Load-more is turned off when the response says there is no next page.
        binding.refreshLayout.setEnableLoadMore(hasNext);
        adapter.notifyDataSetChanged();
        finishRefresh();

    }

    /**
     * Expense is shown with its sign flipped, and the difference is income plus expense. With
     * income 500 and expense -200, the header shows 500, 200 and 300 at two decimals. totalExpense
     * is unboxed here, so it must not be null.
     */
    @Override
    public void showSummary(int count, Double totalIncome, Double totalExpense) {
        totalCount = count;
        incomeText.setText(NumberFormatUtils.formatDecimal(totalIncome, 2));
        expenseText.setText(NumberFormatUtils.formatDecimal(totalExpense * -1.0, 2));
        diffText.setText(NumberFormatUtils.formatDecimal(totalIncome + totalExpense, 2));
    }

    private void onAddFlowResult(int result, @Nullable Intent data) {
        if (result == Activity.RESULT_OK) {
            presenter.loadFlows(true, request);
        }
    }

    /**
     * After the detail screen returns OK, the reload runs one second later through a task
     * registered with addSubscription.
     */
    private void onFlowDetailResult(int result, @Nullable Intent data) {
        if (result == Activity.RESULT_OK) {
            addSubscription(ThreadManager.getInstance().scheduleDelayed(() -> refreshFlows(), 1000L));
        }
    }

    private void refreshFlows() {
        presenter.loadFlows(true, request);
    }

    /**
     * Stops both the refresh and load-more animations, and shows the no-data view instead of the
     * list when flows is empty.
     */
    @Override
    public void finishRefresh() {
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        binding.tvNoData.setVisibility(flows.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvRecord.setVisibility(flows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Taps on header rows (itemType 0) do nothing; a flow row opens the detail screen by
     * financeId, and its result goes to onFlowDetailResult.
     */
    private void openFlowDetail(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        FinanceFlow flow = flows.get(position);
        if (flow.itemType == 0) {
            return;
        }
        Intent intent = new Intent(activity, FlowDetailActivity.class);
        intent.putExtra("finance_id", flow.financeId);
        ActivityLauncher.forSupportActivity(activity)
                .startActivityForResult(intent, (result, data) -> onFlowDetailResult(result, data));
    }

    /**
     * Reports the count from the last summary.
     */
    @Override
    public int getPrintCount() {
        return totalCount;
    }

    /**
     * Changes only the keyword, keeping every other filter, and starts a fresh load.
     */
    @Override
    public void applyQuery(FundActivity.FlowQuery query) {
        request.searchText = query.keyword;
        presenter.loadFlows(true, request);
    }
}

/*
 * Shows a customer's finance flows, with opening, closing and period debt totals, and lets the
 * user filter them by date range, flow type and sort order. The fragment's arguments carry a
 * serialized FinanceFlowPageRequest, which onPreInit restores into the shared request field. Each
 * date, sort and filter callback changes that one request in place and asks the presenter for a
 * page. Results come back through showStatistics, which records flowCount, and showFlows, which
 * refills the list behind the adapter. initData needs flows and request from onPreInit, and
 * onPostInit needs the adapter that initData builds.
 */
package com.cytatix.operator.biz.customer.financeflow;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.FragmentFinanceFlowBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BottomFlowDetailDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Serves as the presenter's view, as the adapter's row callback, and as FinanceFlowActivity's
 * handler for export, print and forward actions.
 */
public class FinanceFlowFragment extends BaseMvpBindingFragment<FragmentFinanceFlowBinding, FinanceFlowPresenter> implements FinanceFlowView, FinanceFlowAdapter.FinanceFlowCallback, FinanceFlowActivity.FinanceFlowPresenter {
    private DateRangePicker datePicker;
    /**
     * Raw list of date range types from the presenter, given to the date picker when it is first
     * built.
     */
    private List dateOptions;
    private List<FinanceFlow> flows;
    private FinanceFlowAdapter adapter;
    /**
     * The single query object that every selection handler edits before reloading, and that export
     * and print copy from.
     */
    private FinanceFlowPageRequest request;
    private SimpleListPopupWindow sortPopup;
    private SimpleListPopupWindow filterPopup;
    /**
     * Total flow count from the last showStatistics call, reset to 0 by resetData; exportStatement
     * is gated on it.
     */
    private int flowCount = 0;
    private Bitmap bitmap;

    /**
     * The index is ignored; only the selected bean's type is used, and it replaces any earlier
     * searchFlowType.
     */
    private void onFilterSelected(int i, ListSelectBean o) {
        binding.tvFilter.setText(o.getTitle());
        request.searchFlowType = o.getType();
        presenter.loadFlowPage(true, request);
    }

    /**
     * Wired as the load-more listener in onPostInit; it passes false to loadFlowPage, while the
     * selection handlers pass true.
     */
    private void onRefresh(RefreshLayout r) {
        presenter.loadFlowPage(false, request);
    }

    private void onDateClick(View v) {
        showDatePicker();
    }

    private void onSortClick(View v) {
        sortPopup.show(getActivity(), binding.llSort);
    }

    private void onFilterClick(View v) {
        filterPopup.show(getActivity(), binding.llFilter);
    }

    private void onSortSelected(int i, ListSelectBean bean) {
        binding.tvSort.setText(bean.getTitle());
        // Calling equals on the "ASC" literal means a null sort key gives 0 instead of throwing;
        // only the exact key "ASC" gives 1.
        request.sortDirection = "ASC".equals(bean.getSortKey()) ? 1 : 0;
        presenter.loadFlowPage(true, request);
    }

    /**
     * The request is updated and reloaded first, then the header switches between a two-date
     * display for custom ranges and a single title for the others.
     */
    private void onDateSelected(DateRangeItem dateRangeItem) {
        request.startTime = dateRangeItem.getStartTime();
        request.endTime = dateRangeItem.getEndTime();
        request.rangeType = dateRangeItem.getType();
        presenter.loadFlowPage(true, request);
        if (dateRangeItem.isCustomType()) {
            binding.tvDate.setVisibility(View.GONE);
            binding.llTwoDate.setVisibility(View.VISIBLE);
            binding.tvDate1.setText(dateRangeItem.getStartTimeText());
            binding.tvDate2.setText(dateRangeItem.getEndTimeText());
        } else {
            binding.tvDate.setVisibility(View.VISIBLE);
            binding.llTwoDate.setVisibility(View.GONE);
            binding.tvDate.setText(dateRangeItem.getTitle());
        }
    }

    /**
     * Clears the selected state that showDatePicker sets on the date icon before it shows the
     * picker.
     */
    private void onDatePickerDismiss() {
        binding.ivDate.setSelected(false);
    }

    public static FinanceFlowFragment newInstance(FinanceFlowPageRequest request) {
        Bundle args = new Bundle();
        // The key must match the one onPreInit reads, or deserialization there receives no bytes.
        args.putByteArray("finance_flow_page_request", SerializeUtils.serialize(request));
        FinanceFlowFragment fragment = new FinanceFlowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clears the rows and zeroes flowCount so that export refuses until new statistics arrive,
     * restores default labels, black colors and zero amounts, then loads the first page. It needs
     * the adapter, so it can only run after initData creates it.
     */
    private void resetData() {
        flows.clear();
        adapter.notifyDataSetChanged();
        flowCount = 0;
        binding.tvCurrentPeriodDebtText.setText(getString(R.string.current_period_debt));
        binding.tvDateStartDebtText.setText(getString(R.string.date_start_debt));
        binding.tvDateEndDebtText.setText(getString(R.string.date_end_debt));
        binding.tvReceivable.setTextColor(ContextCompat.getColor(activity, R.color.black));
        binding.tvDebt.setTextColor(ContextCompat.getColor(activity, R.color.black));
        binding.tvDateStartDebt.setText("0");
        binding.tvDateEndDebt.setText("0");
        binding.tvCurrentPeriodDebt.setText("0");
        binding.tvReceivable.setText("0");
        binding.tvDebt.setText("0");
        presenter.loadFlowPage(true, request);
    }

    @Override
    public int getFlowType() {
        return request.flowType;
    }

    public void initFilterPopup() {
        List<ListSelectBean> options = presenter.getFlowTypeOptions();
        filterPopup = new SimpleListPopupWindow(getContext(), options);
        // The cast relies on the popup handing back items from the ListSelectBean options list.
        filterPopup.setOnItemSelectListener((i, o) -> onFilterSelected(i, (ListSelectBean) o));
    }

    public void initSortPopup() {
        List<ListSelectBean> options = presenter.getSortOptions();
        sortPopup = new SimpleListPopupWindow(getContext(), options);
        sortPopup.setOnItemSelectListener((i, o) -> onSortSelected(i, (ListSelectBean) o));
    }

    @Override
    public void showStatistics(double beginDebt, double endDebt, double currDebt, double currPayable, double currReceivable, int flowCount) {
        this.flowCount = flowCount;
        binding.tvDateStartDebt.setText(NumberFormatUtils.formatDecimal(beginDebt, priceDecimals));
        binding.tvDateEndDebt.setText(NumberFormatUtils.formatDecimal(endDebt, priceDecimals));
        binding.tvCurrentPeriodDebt.setText(NumberFormatUtils.formatDecimal(currDebt, priceDecimals));
        binding.tvReceivable.setText(NumberFormatUtils.formatDecimal(currReceivable, priceDecimals));
        binding.tvDebt.setText(NumberFormatUtils.formatDecimal(currPayable, priceDecimals));
    }

    @Override
    public void showEmptyView() {
        // Only stops the load-more animation; the rows and the no-data view stay as they were.
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void showFlows(List<FinanceFlow> flows, boolean isLoadMore) {
        // Sets itemType on each row to the current request's flowType before the rows are shown.
        for (FinanceFlow flow : flows) {
            flow.itemType = request.flowType;
        }

        // this.flows is the same list the adapter was built on in initData, so it is cleared and
        // refilled, not reassigned; each call replaces the shown rows.
        binding.rvReconciliation.scrollToPosition(0);
        this.flows.clear();
        this.flows.addAll(flows);
        adapter.notifyDataSetChanged();
        // For example, isLoadMore true enables further loading and hides the placeholder, while
        // false disables it and shows the placeholder.
        binding.refreshLayout.setEnableLoadMore(isLoadMore);
        binding.tvNoData.setVisibility(flows.isEmpty() ? View.VISIBLE : View.GONE);
        binding.refreshLayout.finishLoadMore();
        binding.vPlaceholder.setVisibility(isLoadMore ? View.GONE : View.VISIBLE);
    }

    @Override
    public void exportStatement(Customer customer, boolean showMinuteDetail, String timeRange, boolean showOneTimePriceCost, boolean isCounterOrder,
                                int language) {
        // Sharing is limited to 500 flows
        if (flowCount > 500) {
            showToastResId(R.string.finance_flow_share_more_hint2);
            return;
        }
        if (flowCount == 0) {
            showToastResId(R.string.finance_flow_share_no_data_hint);
            return;
        }
        // The detail flags are set on the object that SerializeUtils.copyObject returns, not on
        // the shared request field.
        FinanceFlowPageRequest mRequest = (FinanceFlowPageRequest) SerializeUtils.copyObject(request);
        mRequest.includeDetail = showMinuteDetail;
        // Here counteractDetail comes from isCounterOrder; printStatement fills it from
        // showOneTimePriceCost.
        mRequest.counteractDetail = isCounterOrder;
        FinancePreviewTemplateActivity.startWithCustomer(getActivity(), mRequest, customer, timeRange, showOneTimePriceCost, language);
    }

    @Override
    public void printStatement(Customer customer, boolean showMinuteDetail, boolean showOneTimePriceCost, int language, int printMetalCount) {
        // Printing checks the loaded rows, not flowCount, and has no upper limit.
        if (flows.isEmpty()) {
            showToastResId(R.string.no_data_in_time_range);
            return;
        }
        FinanceFlowPageRequest mRequest = (FinanceFlowPageRequest) SerializeUtils.copyObject(request);
        mRequest.includeDetail = showMinuteDetail;
        mRequest.counteractDetail = showOneTimePriceCost;
        // The final argument is true only when printMetalCount is 0.
        PrintEntryActivity.startPrintCustomerFinance(activity, mRequest, customer, language, printMetalCount == 0);
    }

    @Override
    public void forwardStatement() {
        // Hands this fragment to FinanceFlowModule.bindPresenter.
        FinanceFlowModule.bindPresenter(this);
    }

    @Override
    public void onOrderNumClick(FinanceFlow flow) {
        // A nonzero orderId opens the order detail with from_type 41. Otherwise the flow detail
        // opens when financeId is non-empty and financeType is above 100, or when the flow is a
        // custom type. For example, financeType 100 with an id does nothing unless the flow is a
        // custom type.
        if (flow.orderId != 0) {
            Intent intent = new Intent(activity, OrderDetailActivity.class);
            intent.putExtra("from_type", 41);
            intent.putExtra("order_id", flow.orderId);
            startActivity(intent);
        } else if ((!TextUtils.isEmpty(flow.financeId) && flow.financeType > 100) || flow.isCustomFlowType()) {

            Intent intent = new Intent(activity, FlowDetailActivity.class);
            intent.putExtra("finance_id", flow.financeId);
            startActivity(intent);
        }
    }

    @Override
    public void onExpenseClick(FinanceFlow flow) {
        // mixType is checked for null before it is compared with 1, and the dialog opens only when
        // there are detail rows to show.
        if (flow.mixType != null && flow.mixType == 1) {
            if (flow.detailFlow != null && flow.detailFlow.size() > 0) {
                BottomFlowDetailDialog dialog = new BottomFlowDetailDialog(getActivity(), getString(R.string.flow_detail_title), flow.detailFlow);
                dialog.showDialog();
            }
        }
    }

    @Override
    protected FinanceFlowPresenter createPresenter() {
        return new FinanceFlowPresenter();
    }

    @Override
    protected void onPreInit() {
        // This value is passed to every NumberFormatUtils.formatDecimal call in showStatistics.
        priceDecimals = 2;
        flows = new ArrayList<>();
        // Assumes the fragment was made with newInstance, since it reads that key from the
        // arguments.
        request = (FinanceFlowPageRequest) SerializeUtils.deserialize(getArguments().getByteArray("finance_flow_page_request"));
        // The first load never filters by flow type, whatever value was serialized.
        request.searchFlowType = null;
        dateOptions = presenter.getDateRangeTypes();
    }

    @Override
    protected void onPostInit() {
        binding.refreshLayout.setOnLoadMoreListener(this::onRefresh);
        binding.llDate.setOnClickListener(this::onDateClick);
        binding.llSort.setOnClickListener(this::onSortClick);
        binding.llFilter.setOnClickListener(this::onFilterClick);
        adapter.setFinanceFlowCallback(this);
    }

    @Override
    protected void initData() {
        // Loads the corporation logo into the header, using the default enterprise image as both
        // placeholders.
        ImageLoader2.getInstance().displayImageWithPlaceholders("user_header_img",
                DIProvider.getStockManager().getSyncManager().getCorporation().corpLogo, binding.ivCorpLogo,
                R.mipmap.enterprise_default_image, R.mipmap.enterprise_default_image, true);
        adapter = new FinanceFlowAdapter(flows, true);
        binding.rvReconciliation.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvReconciliation.setItemAnimator(new DefaultItemAnimator());
        binding.rvReconciliation.addItemDecoration(new ListDividerDecoration(0, true));
        binding.rvReconciliation.setAdapter(adapter);
        // The popups take their options from the presenter; resetData runs last and starts the
        // first load.
        initSortPopup();
        initFilterPopup();
        resetData();
    }

    @Override
    protected FragmentFinanceFlowBinding createBinding(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return FragmentFinanceFlowBinding.inflate(inflater, parent, false);
    }

    private void showDatePicker() {
        // The picker is built once on the first click and reused afterwards, so dateOptions is
        // read only at that time.
        if (datePicker == null) {
            datePicker = DateRangePicker.builder(getActivity()).setSelectedType(4).setItems(dateOptions)
                    .setSpanCount(3).setStyle(1)
                    .setListener(this::onDateSelected)
                    .setOnDismissListener(this::onDatePickerDismiss).build();
        }
        binding.ivDate.setSelected(true);
        datePicker.show(getActivity(), binding.llDate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checking isRecycled keeps an already recycled bitmap from being recycled a second time.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    public void showChartImage(final Bitmap bitmap) {
        // Passes the chart bitmap to FinanceFlowViewHelper.applyChartImage.
        FinanceFlowViewHelper.applyChartImage(this, bitmap);
    }

    @Override
    public void showFlowItems(List flows) {
        // Passes the list to FinanceFlowViewHelper.applyFlowList; showFlows does its own handling
        // of presenter pages.
        FinanceFlowViewHelper.applyFlowList(this, flows);
    }
}

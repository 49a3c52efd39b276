/*
 * Shows a paged list of finance flows and its summary totals for one FinanceFlowPageRequest, which
 * is passed in as serialized arguments. Date, sort and filter choices all write into that same
 * pageRequest object and ask the presenter to reload the first page. Results come back through the
 * FinanceFlowView methods, which refill flowItems in place and update the header. The total from
 * the last statistics result is kept in shareCount and gates exporting and forwarding, while
 * printing is gated on the loaded items. A share guide is shown until a preference records that it
 * has been shown.
 */
package com.cytatix.operator.biz.customer.financeflow;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ThreadManager;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.FragmentTransactionFlowBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.FilterPanel;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.ViewStatementOfAccountDialog;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import com.app.hubert.guide.core.Controller;

import com.app.hubert.guide.NewbieGuide;

import image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.app.hubert.guide.model.RelativeGuide;

import com.app.hubert.guide.util.ScreenUtils;

public class TransactionFlowFragment extends HiltFinanceFlowFragment<FinanceFlowPresenter, FragmentTransactionFlowBinding>
        implements FinanceFlowView, FinanceFlowActivity.FinanceFlowPresenter {
    /**
     * onPreInit already calls this, so injection has to finish before the base class starts init;
     * createPresenter hands this same object to the base class.
     */
    @Inject
    FinanceFlowPresenter presenter;

    private FinanceFlowAdapter adapter;
    /**
     * One request object is shared by every reload; the date, sort and filter handlers change its
     * fields in place instead of building a new request.
     */
    private FinanceFlowPageRequest pageRequest;

    private FilterPanel filterDialog;
    private SimpleListPopupWindow sortPopup;
    private DateRangePicker datePicker;
    private List<DateRangeItem> dateRangeItems;

    /**
     * This is the list handed to the adapter in initData; showFlows and resetAndLoad change it in
     * place and then notify the adapter.
     */
    private List<FinanceFlow> flowItems;
    /**
     * Null until the presenter delivers staff; showFilterDialog treats null as the signal to load
     * the list and wait.
     */
    private List<Staff> staffList;
    private Bitmap shareBitmap;
    private Controller guideHelper;
    /**
     * Total count from the last statistics result; resetAndLoad sets it back to 0, and 0 blocks
     * export and forwarding.
     */
    private int shareCount = 0;

    public static TransactionFlowFragment newInstance(FinanceFlowPageRequest pageRequest) {
        TransactionFlowFragment fragment = new TransactionFlowFragment();
        Bundle bundle = new Bundle();
        // The key must match the one onPreInit reads back.
        bundle.putByteArray("finance_flow_page_request", SerializeUtils.serialize(pageRequest));
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onRefresh(RefreshLayout refresh) {
        presenter.loadFlowPage(true, pageRequest);
    }

    private void onLoadMore(RefreshLayout refresh) {
        presenter.loadFlowPage(false, pageRequest);
    }

    private void onDateClick(View view) {
        showDatePicker();
    }

    private void onSortClick(View view) {
        sortPopup.show(getActivity(), binding.llSort);
    }

    private void onMoreClick(View view) {
        showFilterDialog();
    }

    @Override
    public int getFlowType() {
        return pageRequest.flowType;
    }

    @Override
    protected void onPreInit() {
        // priceDecimals is passed as the second argument to formatDecimal for every total in
        // showStatistics.
        priceDecimals = 2;
        flowItems = new ArrayList<>();
        pageRequest = (FinanceFlowPageRequest) SerializeUtils
                .deserialize(getArguments().getByteArray("finance_flow_page_request"));
        dateRangeItems = presenter.getDateRangeTypes();
    }

    @Override
    protected FragmentTransactionFlowBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentTransactionFlowBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPostInit() {
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        binding.llDate.setOnClickListener(this::onDateClick);
        binding.llSort.setOnClickListener(this::onSortClick);
        binding.llMore.setOnClickListener(this::onMoreClick);
        // adapter is created in initData, so this relies on initData having run before onPostInit.
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected void initData() {
        ImageLoader2.getInstance().displayImageWithPlaceholders("user_header_img",
                DIProvider.getStockManager().getSyncManager().getCorporation().corpLogo,
                binding.ivCorpLogo,
                R.mipmap.enterprise_default_image,
                R.mipmap.enterprise_default_image, true);

        adapter = new FinanceFlowAdapter(flowItems, true);
        binding.rvReconciliation.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvReconciliation.setItemAnimator(new DefaultItemAnimator());
        binding.rvReconciliation.addItemDecoration(new ListDividerDecoration(0, true));
        binding.rvReconciliation.setAdapter(adapter);

        // The sort popup and the first load come before the staff request; the filter panel later
        // needs the staff list that this request fills in.
        initSortPopup();
        resetAndLoad();

        // 加载导购员列表
        presenter.loadStaffOptions();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 特殊流水类型不能查看订单
        if (pageRequest.flowType == 0 || flowItems.get(position).isCustomerArrear) {
            return;
        }
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("from_type", 41);
        intent.putExtra("order_id", flowItems.get(position).orderId);
        startActivity(intent);
    }

    public void initSortPopup() {
        List<ListSelectBean> sortOptions = presenter.getSortOptions();
        sortPopup = new SimpleListPopupWindow(getContext(), sortOptions);
        // The cast relies on the popup returning the ListSelectBean items it was built with.
        sortPopup.setOnItemSelectListener((position, item) -> applySort(position, (ListSelectBean) item));
    }

    private void applySort(int position, ListSelectBean item) {
        binding.tvSort.setText(item.getTitle());
        // Example: choosing the option whose sort key is "ASC" sets 1, while "DESC" sets 0; the
        // first page is then reloaded in the new order.
        pageRequest.sortDirection = "ASC".equals(item.getSortKey()) ? 1 : 0;

        presenter.loadFlowPage(true, pageRequest);
    }

    private void showShareGuide() {
        HighlightOptions option = new HighlightOptions.Builder()
                .setRelativeGuide(new RelativeGuide(R.layout.layout_of_deal_order_guide, Gravity.BOTTOM,
                        -getResources().getDimensionPixelOffset(R.dimen.dp_11)) {
                    @Override
                    protected void offsetMargin(MarginInfo holder, ViewGroup root, View anchor) {
                        super.offsetMargin(holder, root, anchor);
                        // Places the guide layout just below the highlighted view, plus its
                        // padding.
                        holder.topMargin = (int) (highLight.getRectF(root).bottom + padding);
                        // The left edge sits dp_150 plus the tvGuide width in from the right edge
                        // of the screen; for example, a 1080 px screen, a 450 px dp_150 and a 200
                        // px tvGuide give 430 px.
                        holder.leftMargin = ScreenUtils.getScreenWidth(
                                requireActivity()) - getResources().getDimensionPixelOffset(R.dimen.dp_150) - binding.tvGuide.getWidth();
                    }
                })
                .build();

        // The rule that the guide appears only once lives in the guide_deal_order preference,
        // written below and checked in resetAndLoad, and not in the library label.
        guideHelper = NewbieGuide.with(activity)
                .setLabel("guide_deal_order")
                .alwaysShow(true)
                .anchor(requireActivity().getWindow().getDecorView())
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(binding.llGuide, HighLight.Shape.RECTANGLE, 0, 0, option)
                        .setEverywhereCancelable(true))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        // Once the overlay is up, this hides the placeholder view that
                        // resetAndLoad made visible for highlighting.
                        binding.llGuide.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                    }
                })
                .build();
        guideHelper.show();
        SharedPreferences sp = PrefsUtil.getDefaultPrefs();
        // Written as soon as the guide is shown, not when it is dismissed, so later loads skip the
        // guide even if it was cancelled at once.
        sp.edit().putBoolean("guide_deal_order", true).apply();
    }

    private void applyDateRange(DateRangeItem item) {
        // The picker item's start, end and type are copied into the shared request before
        // reloading.
        pageRequest.startTime = item.getStartTime();
        pageRequest.endTime = item.getEndTime();
        pageRequest.rangeType = item.getType();

        presenter.loadFlowPage(true, pageRequest);

        // 是否是自定义
        if (item.isCustomType()) {
            // A custom range shows its start and end texts in the two-date row; preset ranges show
            // their title instead.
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
        // Runs when the picker is dismissed and clears the selected state that showDatePicker set.
        binding.ivDate.setSelected(false);
    }

    /***************************** 筛选视图 start ******************************/

    private void applyFilter(List storeIds, List staffIds, long arrears) {
        // arrears arrives as a long and is narrowed to int; the store and staff id lists replace
        // the previous selection entirely.
        pageRequest.debt = (int) arrears;
        pageRequest.staffIds = staffIds;
        pageRequest.storeIds = storeIds;
        presenter.loadFlowPage(true, pageRequest);
    }

    private void resetAndLoad() {
        // Clears the items and shareCount before the first load, so stale rows and an old total
        // are not used by export or forwarding while the new request runs.
        flowItems.clear();
        adapter.notifyDataSetChanged();
        shareCount = 0;
        // The guide is shown only while the preference is unwritten; showShareGuide writes it.
        if (!PrefsUtil.getDefaultPrefs().getBoolean("guide_deal_order", false)) {
            binding.llGuide.setVisibility(View.VISIBLE);
            showGuideDelayed();
        }
        // The header labels and the three debt fields go back to their default texts and "0" until
        // showStatistics fills them.
        binding.tvTitle1.setText(getString(R.string.order_num));
        binding.tvCurrentPeriodDebtText.setText(getString(R.string.current_period_order_debt));
        binding.tvDateStartDebtText.setText(getString(R.string.date_start_order_debt));
        binding.tvDateEndDebtText.setText(getString(R.string.date_end_order_debt));
        binding.tvTitle2.setText(R.string.should_receive);
        binding.tvTitle3.setText(R.string.arrears);
        binding.tvReceivable.setTextColor(ContextCompat.getColor(activity, R.color.color_7F7F7F));
        binding.tvDebt.setTextColor(ContextCompat.getColor(activity, R.color.kpRed));
        binding.tvDateStartDebt.setText("0");
        binding.tvDateEndDebt.setText("0");
        binding.tvCurrentPeriodDebt.setText("0");
        presenter.loadFlowPage(true, pageRequest);
    }

    private void showGuideDelayed() {
        // 延迟显示引导，等待布局完成
        addSubscription(ThreadManager.getInstance().scheduleDelayed(this::showShareGuide, 500L));
    }

    private void showDatePicker() {
        // Built once and reused; type 4 is preselected from the ranges the presenter supplies,
        // laid out in three columns.
        if (datePicker == null) {
            datePicker = DateRangePicker.builder(getActivity())
                    .setSelectedType(4)
                    .setItems(dateRangeItems)
                    .setSpanCount(3)
                    .setStyle(1)
                    .setListener(this::applyDateRange)
                    .setOnDismissListener(this::resetDateIcon)
                    .build();
        }
        // Marks the date icon as selected while the picker is open; resetDateIcon clears it on
        // dismiss.
        binding.ivDate.setSelected(true);
        datePicker.show(getActivity(), binding.llDate);
    }

    private void showFilterDialog() {
        // Without the staff list, the tap only starts a load and returns, so the user has to tap
        // again once the list arrives.
        if (staffList == null) {
            presenter.loadStaffOptions();
            return;
        }

        // The panel is built once, with the store and staff lists available at that moment; later
        // calls do not rebuild it with newer lists.
        if (filterDialog == null) {
            filterDialog = new FilterPanel(requireActivity(), presenter.getStoreOptions(), staffList);
            filterDialog.setConfirmListener(this::applyFilter);
        }

        filterDialog.show();
    }

    /***************************** 筛选视图 end ******************************/

    @Override
    public void showFlows(List<FinanceFlow> flows, boolean tempHasMoreData) {
        // Each item gets the request's current flowType as its itemType.
        for (FinanceFlow item : flows) {
            item.itemType = pageRequest.flowType;
        }
        // The list is replaced, not appended to, so whatever the presenter delivers becomes the
        // whole visible list for both refresh and load-more.
        flowItems.clear();
        flowItems.addAll(flows);
        adapter.notifyDataSetChanged();

        // Load-more stays enabled only while the loader reports more pages; both indicators are
        // finished together because either one may be running.
        binding.refreshLayout.setEnableLoadMore(tempHasMoreData);
        binding.tvNoData.setVisibility(flows.isEmpty() ? View.VISIBLE : View.GONE);

        binding.refreshLayout.finishRefresh().finishLoadMore();
    }

    @Override
    public void showFlowItems(List staffList) {
        // Receives the staff list from loadStaffOptions with its "all" entry first;
        // showFilterDialog waits for this.
        this.staffList = staffList;
    }

    @Override
    public void showStatistics(double hasDebtTime, double hasDebtToNow, double monthBegin,
                               double curMonthPay, double curMonthPurchase, int count) {
        // count is the loader's total, not the size of the loaded page; the export and forwarding
        // limits compare against it.
        shareCount = count;
        // 期初应收
        binding.tvDateStartDebt.setText(NumberFormatUtils.formatDecimal(hasDebtTime, priceDecimals));
        // 期末应收
        binding.tvDateEndDebt.setText(NumberFormatUtils.formatDecimal(hasDebtToNow, priceDecimals));
        // 当期应收
        binding.tvCurrentPeriodDebt.setText(NumberFormatUtils.formatDecimal(monthBegin, priceDecimals));
        binding.tvReceivable.setText(NumberFormatUtils.formatDecimal(curMonthPurchase, priceDecimals));
        // 欠款
        binding.tvDebt.setText(NumberFormatUtils.formatDecimal(monthBegin, priceDecimals));
    }

    @Override
    public void showEmptyView() {
        // Only stops the indicators; after a failed load the previous items and totals stay on
        // screen.
        binding.refreshLayout.finishRefresh().finishLoadMore();
    }

    @Override
    protected FinanceFlowPresenter createPresenter() {
        // Returns the injected presenter so the base class manages the same instance this fragment
        // calls.
        return presenter;
    }

    @Override
    public void printStatement(Customer customer, boolean includeDetail, boolean counteractDetail,
                               int paperSize, int printerType) {
        // 数据为空不用打印
        if (flowItems.isEmpty()) {
            // This check uses the items loaded so far, unlike export and forwarding, which check
            // shareCount.
            showToastResId(R.string.no_data_in_time_range);
            return;
        }

        // A copy is made so the print-only detail flags do not stay on the shared pageRequest used
        // for later reloads.
        FinanceFlowPageRequest request = (FinanceFlowPageRequest) SerializeUtils.copyObject(pageRequest);
        request.includeDetail = includeDetail;
        request.counteractDetail = counteractDetail;

        // A printerType of 0 is passed on as true, and any other value as false.
        PrintEntryActivity.startPrintCustomerFinance(activity, request, customer, paperSize, printerType == 0);
    }

    @Override
    public void exportStatement(Customer customer, boolean includeDetail,
                                String shareToUserId, boolean hiddenPhone, boolean counteractDetail, int countType) {
        // Example: a total of 500 is exported, while 501 shows the limit hint and stops.
        if (shareCount > 500) {
            showToastResId(R.string.finance_flow_share_more_hint2);
            return;
        }

        if (shareCount == 0) {
            showToastResId(R.string.finance_flow_share_no_data_hint);
            return;
        }
        // Copied for the same reason as in printStatement, which keeps the detail flags off the
        // shared request.
        FinanceFlowPageRequest request = (FinanceFlowPageRequest) SerializeUtils.copyObject(pageRequest);
        request.includeDetail = includeDetail;
        request.counteractDetail = counteractDetail;
        FinancePreviewTemplateActivity.startWithCustomer(getActivity(), request, customer, shareToUserId, hiddenPhone, countType);
    }

    /**
     * 微信对账单转发
     */
    @Override
    public void forwardStatement() {
        // Uses the statistics total. Above 1000 a long toast only warns and the share still goes
        // ahead, so 1001 warns and then shares.
        int flowSize = shareCount;
        if (flowSize == 0) {
            showToastResId(R.string.cna_not_share_null_order);
            return;
        }
        if (flowSize > 1000) {
            ToastUtils.showLongRes(R.string.finance_order_share_more_hint);
        }
        // Unlike print and export, this passes the shared pageRequest itself, and decodes a
        // resource image to use as the share bitmap.
        presenter.shareFinanceFlow(pageRequest, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_share_finace));
    }

    @Override
    public void showChartImage(Bitmap bitmap) {
        // Called from the presenter's shareCallback with the decoded statement image.
        new ViewStatementOfAccountDialog(requireActivity(), bitmap).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycling frees the bitmap's pixel memory, and the isRecycled check avoids recycling it
        // twice.
        if (shareBitmap != null
                && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
        }
    }
}

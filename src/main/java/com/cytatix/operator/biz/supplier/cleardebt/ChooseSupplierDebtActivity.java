/*
 * Lets the user pick supplier debt orders to clear and hands the picks back to the caller. The
 * earlier selection arrives serialized under the "order" extra. The presenter loads the supplier's
 * orders as one flat list: itemType 0 month header rows, each followed by its order rows. Each
 * load copies the kept choices onto the fresh rows. Row taps, month toggles, the select-all bar
 * and the partial-clear dialog all edit the shared selectedOrders set and the rows' choose, part
 * and debt fields, then call recalcChooseStates, notifyDataSetChanged and refreshSummary in that
 * order. Confirm sends the set back under the same key with RESULT_OK.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ThreadManager;

import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.ActivityChooseSupplierDebtBinding;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.remote.model.request.DebtOrderPageRequest;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ClearDebtDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;


/**
 * 供应商清欠款->选择欠款单
 */
public class ChooseSupplierDebtActivity extends ChooseSupplierDebtInjectActivity implements View.OnClickListener {

    /**
     * Returned as-is by createPresenter, so injection has to happen before the base class asks for
     * the presenter.
     */
    @Inject
    ChooseSupplierDebtPresenter injectedPresenter;

    /**
     * Decimal places for the total shown by refreshSummary, set to 2 in onPreInit.
     */
    private int decimalDigits;
    /**
     * Header and order rows mixed; passed to the adapter in initData and afterwards only edited in
     * place with clear and addAll, never reassigned.
     */
    private List<DebtOrder> orders;
    /**
     * Chosen orders across reloads, matched by DebtOrder equality, so it can hold instances from
     * an earlier load; row, month and select-all taps refuse new picks once it holds 1000.
     */
    private Set<DebtOrder> selectedOrders;
    /**
     * Query for every load; the date filter edits its range fields and reloads.
     */
    private DebtOrderPageRequest pageRequest;
    private List filterItems;
    private ChooseSupplierDebtAdapter adapter;
    /**
     * Built lazily by showDateFilter and reused afterwards.
     */
    private DateRangePicker dateFilterDialog;
    /**
     * Set by each load and read by the load-more listener.
     */
    private boolean hasMore = false;

    private Controller guideHelper;

    @Override
    protected ActivityChooseSupplierDebtBinding createBinding() {
        return ActivityChooseSupplierDebtBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ChooseSupplierDebtPresenter createPresenter() {
        return injectedPresenter;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        decimalDigits = 2;
        orders = new ArrayList();
        // Earlier selection from the caller, read from the same "order" key that tv_confirm writes
        // back.
        List list = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("order"));
        // The HashSet collapses orders that are equal to each other.
        selectedOrders = new HashSet(list);

        filterItems = presenter.getFilterTypes();
        pageRequest = new DebtOrderPageRequest();
        // Starting range type 8 matches the type preselected in the date picker built by
        // showDateFilter.
        pageRequest.rangeType = 8;
        pageRequest.supplierId = getIntent().getLongExtra("supplier_id", 0);
        // Up to 1000 rows per page, the same number as the selection cap.
        pageRequest.pageSize = 1000;
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();

        binding.rlCalendar.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.llAll.setOnClickListener(this);

        // adapter is created in initData, so this relies on initData having run before onPostInit.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            DebtOrder order = orders.get(position);
            switch (view.getId()) {
                // 切换单据的选中状态
                case R.id.view_click:
                    // Deselecting is always allowed; selecting a new order needs fewer than 1000
                    // already chosen.
                    if (order.choose || selectedOrders.size() < 1000) {
                        // Locked orders (orderStatus false) only show a toast naming who holds the
                        // lock and what they are doing; nothing changes.
                        if (!order.orderStatus) {
                            showToastMessage(adapter.getLockHint(order));
                            return;
                        }

                        order.choose = !order.choose;

                        if (order.choose) {
                            selectedOrders.add(order);
                        } else {
                            // Dropping an order also drops any partial amount, restoring debt to
                            // the full outstanding payableAmount minus realPayAmount.
                            order.part = false;
                            order.debt = order.payableAmount - order.realPayAmount;

                            selectedOrders.remove(order);
                        }

                        // recalcChooseStates runs before the redraw, so the month header label
                        // matches its rows.
                        recalcChooseStates();
                        adapter.notifyDataSetChanged();
                        refreshSummary();
                    } else {
                        showToastResId(R.string.choose_debt_order_hint);
                    }
                    break;
                case R.id.rl_foot:
                    // Only type 1 rows open the stock order detail; taps on other rows are
                    // ignored.
                    if (orders.get(position).type == 1) {
                        Intent intent = new Intent(hostActivity, StockOrderDetailNewActivity.class);
                        intent.putExtra("from_type", 41);
                        intent.putExtra("order_id", orders.get(position).orderId);
                        startActivity(intent);
                    }
                    break;
                case R.id.tv_choose_this_month:
                    // The header flag is flipped first and drives every row below it;
                    // recalcChooseStates may set it back afterwards, for example when the cap
                    // stopped the loop with rows left unchosen.
                    order.choose = !order.choose;
                    // Walks forward from the header to the next header (itemType 0) or the end of
                    // the list, skipping locked rows. When selecting, it stops with a toast at the
                    // 1000 cap, but rows already chosen pass the check.
                    for (int i = position + 1; i < orders.size(); ++i) {
                        DebtOrder orderTemp = orders.get(i);
                        if (orderTemp.itemType == 0) {
                            break;
                        }

                        if (orderTemp.orderStatus) {
                            if (order.choose && !orderTemp.choose && selectedOrders.size() >= 1000) {
                                showToastResId(R.string.clear_debt_max_order_number_hint);
                                break;
                            }
                            orderTemp.choose = order.choose;
                            if (orderTemp.choose) {
                                selectedOrders.add(orderTemp);
                            } else {
                                orderTemp.part = false;
                                orderTemp.debt = orderTemp.payableAmount - orderTemp.realPayAmount;

                                selectedOrders.remove(orderTemp);
                            }
                        }
                    }

                    recalcChooseStates();
                    adapter.notifyDataSetChanged();
                    refreshSummary();
                    break;
                case R.id.ll_part:
                    // Partial clearing is only offered while something is outstanding. maxVal is
                    // the outstanding amount, and oldVal pre-fills an earlier partial amount or 0.
                    if (order.realPayAmount < order.payableAmount) {
                        double maxVal = order.payableAmount - order.realPayAmount;
                        double oldVal = order.part ? order.debt : 0;
                        ClearDebtDialog dialog = new ClearDebtDialog(hostActivity, false, maxVal, oldVal);
                        // The entered amount goes through applyPartialDebt, which also selects the
                        // order.
                        dialog.setListener(debt -> applyPartialDebt(order, debt));
                        dialog.showDialog();
                    } else {
                        showToastResId(R.string.part_clear_debt_order_hint);
                    }
                    break;
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Fetches only when the last load reported more rows; otherwise the footer is closed
            // at once so it does not keep spinning.
            if (hasMore) {
                presenter.loadDebtOrders(false, pageRequest);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initData() {
        // Runs before the adapter exists; refreshSummary reads only the lists and the binding, so
        // the total of the preloaded selection shows at once.
        refreshSummary();

        adapter = new ChooseSupplierDebtAdapter(orders);
        binding.rvDebtOrder.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvDebtOrder.setHasFixedSize(true);
        binding.rvDebtOrder.setItemAnimator(new DefaultItemAnimator());
        binding.rvDebtOrder.setAdapter(adapter);

        // 判断是否显示新手引导蒙层
        if (!PrefsUtil.getDefaultPrefs().getBoolean("guide_choose_supplier_debt", false)) {
            // ivGuide is the view the guide highlights, so it has to be visible before showGuide;
            // GuideLifecycleListener hides it again.
            binding.ivGuide.setVisibility(View.VISIBLE);
            scheduleGuide();
        }

        // The first argument is true here and after a date change, and false for load more.
        presenter.loadDebtOrders(true, pageRequest);
    }

    private void scheduleGuide() {
        // The guide appears 500 ms later; the delayed task is registered through addSubscription.
        addSubscription(ThreadManager.getInstance().scheduleDelayed(() -> showGuide(), 500L));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_calendar:
                showDateFilter();
                break;
            case R.id.tv_confirm:
                // Copied into an ArrayList so the result deserializes to a list, the form
                // onPreInit reads.
                ArrayList list = new ArrayList(selectedOrders);
                Intent intent = new Intent();
                intent.putExtra("order", SerializeUtils.serialize(list));
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_all:
                // The checkbox's current state picks the direction: unchecked selects, checked
                // clears.
                if (!binding.cbAllSelect.isChecked()) {
                    binding.cbAllSelect.setChecked(true);
                    // Adds only unlocked order rows, stopping at 1000; the break leaves only the
                    // loop, so the redraw below still runs.
                    for (DebtOrder order : orders) {
                        if (order.orderStatus && order.itemType != 0) {
                            if (selectedOrders.size() < 1000) {
                                order.choose = true;
                                selectedOrders.add(order);
                            } else {
                                showToastResId(R.string.clear_debt_max_order_number_hint);
                                break;
                            }
                        }
                    }
                } else {
                    // Clearing resets every row, headers included, and discards all partial
                    // amounts.
                    selectedOrders.clear();
                    binding.cbAllSelect.setChecked(false);
                    orders.stream().forEach(order -> {
                        order.choose = false;
                        order.part = false;
                        order.debt = order.payableAmount - order.realPayAmount;
                    });
                }
                recalcChooseStates();
                adapter.notifyDataSetChanged();
                refreshSummary();
                break;
        }
    }

    /**
     * Each call replaces all rows with list rather than appending, so a load-more result has to
     * contain every row to keep the earlier ones.
     */
    public void onOrdersLoaded(List list, boolean hasMore, boolean isFirstTime) {
        this.hasMore = hasMore;
        binding.refreshLayout.setEnableLoadMore(hasMore);

        // Selection is copied onto the new rows before they are shown, so picks survive a reload
        // or a date change; rows with no equal selected order keep their loaded state.
        list.stream().forEach(o -> syncSelection((DebtOrder) o));
        orders.clear();
        orders.addAll(list);

        recalcChooseStates();
        adapter.notifyDataSetChanged();
        refreshSummary();
        finishRefresh();
    }

    /**
     * 选择完欠款单之后 需要改变所有单据的选择状态
     */
    private void recalcChooseStates() {
        // -1：该月份下没有可选单据；1：有未选中的单据；2：可选单据全部选中
        int state = -1;
        // Scans bottom-up so each header's rows are summed before the header is reached. Example:
        // header H with A chosen and B not: B sets state 1, A keeps it, H gets false. With both
        // chosen, state becomes 2 and H gets true. A header over only locked rows gets false. Rows
        // with orderStatus false are skipped, headers included.
        for (int i = orders.size() - 1; i >= 0; --i) {
            DebtOrder order = orders.get(i);
            if (!order.orderStatus) {
                continue;
            }
            if (order.itemType == 1) {
                if (!order.choose) {
                    state = 1;
                } else if (state != 1) {
                    state = 2;
                }
            } else {
                order.choose = state == 2;
                state = -1;
            }
        }
    }

    private static void copySelectionState(DebtOrder target, DebtOrder source) {
        // Copies choose and part only between equal orders; debt is copied only for a partial
        // clear, so a full pick keeps the loaded debt.
        if (target.equals(source)) {
            target.choose = source.choose;
            target.part = source.part;
            if (source.part) {
                target.debt = source.debt;
            }
        }
    }

    private void syncSelection(DebtOrder order) {
        selectedOrders.stream().forEach(selected -> copySelectionState(order, selected));
    }

    private void applyPartialDebt(DebtOrder order, double debt) {
        order.choose = true;
        order.debt = debt;
        order.part = true;

        // Remove then add puts this instance in the set even when an equal older one was there,
        // since HashSet.add keeps an existing equal element; refreshSummary then sums the new
        // debt.
        selectedOrders.remove(order);
        selectedOrders.add(order);
        recalcChooseStates();
        adapter.notifyDataSetChanged();
        refreshSummary();
    }

    public void finishRefresh() {
        binding.refreshLayout.finishLoadMore();
        // Swaps the empty-state label and the list based on the current rows.
        binding.tvNoData.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvDebtOrder.setVisibility(orders.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void showGuide() {
        HighlightOptions.Builder builder = new HighlightOptions.Builder();
        // Places the guide layout below the highlight with a negative dp_12 offset;
        // GuideLayoutConfig then overrides the final margins.
        GuideLayoutConfig config = new GuideLayoutConfig(this,
                R.layout.layout_of_choose_debt_guide,
                Gravity.BOTTOM,
                -getResources().getDimensionPixelOffset(R.dimen.dp_12));
        HighlightOptions options = builder.setRelativeGuide(config
        ).build();
        GuidePage page = GuidePage.newInstance()
                .addHighLightWithOptions(binding.ivGuide, HighLight.Shape.RECTANGLE, 0, 0, options)
                .setEverywhereCancelable(true);
        // alwaysShow(true) leaves the show-once rule to the preference written below.
        guideHelper = NewbieGuide.with(hostActivity)
                .setLabel("guide_choose_supplier_debt")
                .alwaysShow(true)
                .anchor(hostActivity.getWindow()
                .getDecorView())
                .addGuidePage(page)
                .setOnGuideChangedListener(new GuideLifecycleListener(this))
                .build();
        guideHelper.show();

        // Written right after show, so the guide is not offered again even if it is dismissed at
        // once.
        PrefsUtil.getDefaultPrefs().edit()
                .putBoolean("guide_choose_supplier_debt", true)
                .apply();
    }

    private void showDateFilter() {
        if (dateFilterDialog == null) {
            // Preselects type 8 to match the starting pageRequest.rangeType.
            dateFilterDialog = DateRangePicker
                    .builder(hostActivity)
                    .setSelectedType(8)
                    .setItems(filterItems)
                    .addMaxOneYearLimit()
                    .setStyle(1)
                    .setListener(this::onDateRangeSelected)
                    .setOnDismissListener(this::onDateDialogDismissed)
                    .build();
        }
        // tvSingle stays selected while the picker is open; onDateDialogDismissed clears it.
        binding.tvSingle.setSelected(true);
        dateFilterDialog.show(hostActivity, binding.topBar);
    }

    private void onDateRangeSelected(DateRangeItem item) {
        // Custom ranges also set start and end times and show two date labels; preset ranges show
        // only their title. Either way the list reloads while the picks stay in selectedOrders.
        pageRequest.rangeType = item.getType();
        if (item.isCustomType()) {
            pageRequest.startTime = item.getStartTime();
            pageRequest.endTime = item.getEndTime();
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
        presenter.loadDebtOrders(true, pageRequest);
    }

    private void onDateDialogDismissed() {
        binding.tvSingle.setSelected(false);
    }

    private void refreshSummary() {
        // Sums each selected order's debt field, so a partial clear counts its entered amount.
        // Example: 100 outstanding on one order plus a 30 partial on another gives 130.
        double totalDebt = selectedOrders.stream().mapToDouble(order -> getDebt(order)).sum();
        String debtStr = NumberFormatUtils.formatWithCurrency(totalDebt, decimalDigits);
        binding.tvTotalDebt.setText(debtStr);

        // Checked only when every choosable order row is chosen. A list without choosable rows
        // leaves it unchecked.
        boolean allSelect = orders.stream().anyMatch(order -> isChoosable(order))
                && orders.stream().allMatch(order -> !isChoosable(order) || isChosen(order));
        binding.cbAllSelect.setChecked(allSelect);

        // The count is the set size, which can include orders not in the current list.
        binding.tvOrderNumber.setText(getString(R.string.choose_order_number_format1, selectedOrders.size()));
    }

    private static double getDebt(DebtOrder order) {
        return order.debt;
    }

    private static boolean isChosen(DebtOrder order) {
        return order.choose;
    }

    /**
     * Only unlocked order rows count; header rows never do.
     */
    private static boolean isChoosable(DebtOrder order) {
        return order.orderStatus && order.itemType != 0;
    }
}

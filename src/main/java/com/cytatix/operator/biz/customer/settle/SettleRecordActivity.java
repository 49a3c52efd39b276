/*
 * Shows the settlement records of one customer or supplier as a pull-to-refresh list grouped under
 * sticky date headers, with filters for date range, handling staff and settlement type. Every
 * filter handler edits the single SettleRecordPageReq and asks the presenter to reload the first
 * page, and the presenter answers through showRecords, showStaffs and finishRefresh. The records
 * list is shared by the adapter and the header provider and is refilled in place. onPostInit needs
 * initData to have created pageReq and the lists, and builds the adapter before initListeners
 * attaches to it.
 */
package com.cytatix.operator.biz.customer.settle;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.Selectable;

import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.ActivitySettleRecordBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.SettleRecord;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.request.SettleRecordPageReq;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.decoration.PowerfulStickyDecoration;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import sticky.StickyHeaderProvider;

public class SettleRecordActivity extends SettleRecordInjectActivity implements SettleRecordView {

    /**
     * Only one extra is set: supplier_id when supplierId is positive, otherwise customer_id. For
     * example newIntent(ctx, 7, 42) stores supplier_id 7 and drops 42, while newIntent(ctx, 0, 42)
     * stores customer_id 42.
     */
    public static Intent newIntent(Context context, long supplierId, long customerId) {
        Intent intent = new Intent(context, SettleRecordActivity.class);
        if (supplierId > 0) {
            intent.putExtra("supplier_id", supplierId);
        } else {
            intent.putExtra("customer_id", customerId);
        }
        return intent;
    }

    @Inject
    SettleRecordPresenter injectedPresenter;

    private SettleRecordAdapter adapter;

    private List<Staff> staffs;
    private List settleTypes;
    private List<SettleRecord> records;

    private SimpleListPopupWindow staffPopup;
    private DateRangePicker datePopup;
    private SimpleListPopupWindow typePopup;

    private SettleRecordPageReq pageReq;

    /**
     * Set when a detail screen returns RESULT_OK, so onBackPressed can report the change to the
     * caller.
     */
    private boolean dataChanged = false;
    private boolean hasMore = false;

    @Override
    protected ActivitySettleRecordBinding createBinding() {
        return ActivitySettleRecordBinding.inflate(getLayoutInflater());
    }


    @Override
    public void finishRefresh() {
        // Both states are ended because this runs after either a pull-to-refresh or a load-more
        // request, whether it succeeded or failed.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    protected SettleRecordPresenter createPresenter() {
        // Returns the Dagger-set field, so injection must have happened before the base class asks
        // for the presenter; otherwise this is null.
        return injectedPresenter;
    }

    @Override
    protected void initData() {
        staffs = new ArrayList<>();
        records = new ArrayList<>();

        pageReq = new SettleRecordPageReq();
        // Kept equal to the value given to setSelectedType in showDatePopup, so the first query and
        // the picker start on the same range.
        pageReq.rangeType = 4;
        // customer_id wins when present; otherwise supplier_id is used, and -1 is stored if
        // neither extra exists.
        long customerId = getIntent().getLongExtra("customer_id", -1);
        if (customerId != -1) {
            pageReq.customerId = customerId;
        } else {
            pageReq.supplierId = getIntent().getLongExtra("supplier_id", -1);
        }

        // Holds the date-range choices for the date picker, not the settlement ways that
        // getTypeOptions supplies.
        settleTypes = presenter.getSettleTypes();
    }

    private void initListeners() {
        binding.llDate.setOnClickListener(this::onDateClick);
        binding.llHandlerPerson.setOnClickListener(this::onHandlerClick);
        binding.llType.setOnClickListener(this::onTypeClick);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadRecords(true, pageReq);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When there is no further page, the spinner is stopped at once instead of sending
                // a request.
                if (hasMore) presenter.loadRecords(false, pageReq);
                else refreshLayout.finishLoadMore();
            }
        });

        adapter.setOnItemChildClickListener((itemAdapter, view, position) -> {
            // Only taps on the row container open the detail screen; the adapter registers that
            // view for child clicks.
            if (view.getId() == R.id.ll) {
                ActivityLauncher.forSupportActivity(hostActivity)
                        .startActivityForResult(SettleDetailActivity.getStartIntent(hostActivity, records.get(position).id),
                                (resultCode, data) -> {
                                    // A changed record reloads the first page and is remembered
                                    // for onBackPressed.
                                    if (resultCode == RESULT_OK) {
                                        dataChanged = true;
                                        presenter.loadRecords(true, pageReq);
                                    }
                                });
            }
        });
    }

    private void onDateClick(View view) {
        showDatePopup();
    }

    private void showDatePopup() {
        // Built once and reused, so the picker keeps its last selection between openings.
        if (datePopup == null) {
            datePopup = DateRangePicker.builder(hostActivity)
                    .setSelectedType(4)
                    .setItems(settleTypes)
                    .addMaxOneYearLimit()
                    .setListener(this::onDateRangeSelected)
                    .setOnDismissListener(this::onDatePopupDismiss)
                    .build();
        }
        // The arrow icon stays selected while the popup is open; onDatePopupDismiss resets it.
        binding.ivDate.setSelected(true);
        datePopup.show(hostActivity, binding.llFilter);
    }

    private void onDateRangeSelected(DateRangeItem dateRange) {
        pageReq.rangeType = dateRange.getType();
        // Custom ranges send explicit start and end times and show both dates; preset ranges show
        // only their title.
        if (dateRange.isCustomType()) {
            pageReq.startTime = dateRange.getStartTime();
            pageReq.endTime = dateRange.getEndTime();

            binding.tvDate.setVisibility(View.GONE);
            binding.llTwoDate.setVisibility(View.VISIBLE);
            binding.tvDate1.setText(dateRange.getStartTimeText());
            binding.tvDate2.setText(dateRange.getEndTimeText());
        } else {
            binding.tvDate.setVisibility(View.VISIBLE);
            binding.llTwoDate.setVisibility(View.GONE);
            binding.tvDate.setText(dateRange.getTitle());
        }
        presenter.loadRecords(true, pageReq);
    }

    private void onDatePopupDismiss() {
        binding.ivDate.setSelected(false);
    }

    private void onHandlerClick(View view) {
        // An empty list means no staff have been delivered yet, or the load failed. This tap only
        // requests them, and showStaffs does not open the popup, so a later tap shows it.
        if (staffs.size() == 0) {
            presenter.loadStaffs();
        } else {
            showStaffPopup();
        }
    }

    private void showStaffPopup() {
        if (staffPopup == null) {
            // Created on the first tap that finds staff; later taps reuse it.
            staffPopup = new SimpleListPopupWindow(hostActivity, staffs);
            staffPopup.setOnItemSelectListener(this::onStaffSelected);
            staffPopup.setOnDismissListener(this::onStaffPopupDismiss);
        }
        staffPopup.show(hostActivity, binding.llFilter);
        binding.ivHandlerPerson.setSelected(true);
    }

    private void onStaffSelected(int p, Selectable data) {
        Staff stff = (Staff) data;
        // Position 0 is the All entry that showStaffs inserts, so it clears the staff filter and
        // restores the default label.
        if (p == 0) {
            pageReq.staffId = null;
            binding.tvHandlerPerson.setText(R.string.handler_person);
        } else {
            pageReq.staffId = stff.staffId;
            binding.tvHandlerPerson.setText(stff.staffName);
        }
        presenter.loadRecords(true, pageReq);
    }

    private void onStaffPopupDismiss() {
        binding.ivHandlerPerson.setSelected(false);
    }

    private void onTypeClick(View view) {
        showTypePopup();
    }

    private void showTypePopup() {
        if (typePopup == null) {
            typePopup = new SimpleListPopupWindow(hostActivity, presenter.getTypeOptions());
            typePopup.setOnItemSelectListener(this::onTypeSelected);
            typePopup.setOnDismissListener(this::onTypePopupDismiss);
        }
        typePopup.show(hostActivity, binding.llFilter);
        binding.ivType.setSelected(true);

    }

    private void onTypeSelected(int p, Selectable data) {
        ListSelectBean item = (ListSelectBean) data;
        // Position 0 only restores the default label; pageReq.type is still taken from the entry,
        // which is 0 for the All option. Choosing index 2 sets type 2.
        if (p == 0) {
            binding.tvType.setText(R.string.settle_way);
        } else {
            binding.tvType.setText(item.getTitle());
        }
        pageReq.type = item.getType();
        presenter.loadRecords(true, pageReq);
    }

    private void onTypePopupDismiss() {
        binding.ivType.setSelected(false);
    }

    @Override
    protected void onPostInit() {
        initView();
        initListeners();
    }

    private void initView() {
        // Headers group rows by dateStr, read from records at the given position, so formatDate
        // must have filled it before the list draws.
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder
                .create(new StickyHeaderProvider() {
                    @Override
                    public String getGroupName(int position) {
                        return records.get(position).dateStr;
                    }

                    @Override
                    public View getGroupView(int position) {
                        TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_of_settle_record_header,
                                binding.rvSettle, false);
                        tv.setText(records.get(position).dateStr);
                        tv.setBackground(ContextCompat.getDrawable(hostActivity, R.drawable.shape_f5f5f5));
                        return tv;
                    }
                })
                .setHeaderHeight(getResources().getDimensionPixelSize(R.dimen.dp_32))
                .build();
        adapter = new SettleRecordAdapter(R.layout.item_of_settle_record, records);
        binding.rvSettle.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvSettle.addItemDecoration(decoration);
        binding.rvSettle.setAdapter(adapter);

        // Staff are requested up front so the handler popup can open on the first tap once they
        // arrive.
        presenter.loadStaffs();
        presenter.loadRecords(true, pageReq);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK goes back only if a detail screen reported a change; the superclass handler is
        // bypassed and finish closes the screen directly.
        if (dataChanged) setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showRecords(List list, boolean hasMore) {
        this.hasMore = hasMore;
        binding.refreshLayout.setEnableLoadMore(hasMore);

        // The list is replaced rather than appended, so each callback's list must hold every row
        // to show. Clearing and refilling keeps the same object that the adapter and header
        // provider read.
        records.clear();
        records.addAll(list);
        // Fills dateStr on every row before the adapter and the headers use it.
        records.stream().forEach(SettleRecordActivity::formatDate);
        adapter.notifyDataSetChanged();
        finishRefresh();
    }

    private static void formatDate(SettleRecord record) {
        // Date-only text, so all records of the same day share one dateStr and one header.
        record.dateStr = DateUtils.formatTime(record.createTime, "yyyy-MM-dd");
    }

    @Override
    public void showStaffs(List staffList) {
        // The extra All entry is marked chosen and inserted at index 0, which onStaffSelected
        // treats as no staff filter; staffList is modified, so it must be mutable.
        Staff all = DataManager.getInstance().newStaff();
        all.staffName = hostActivity.getString(R.string.all);
        all.choose = true;
        staffList.add(0, all);

        staffs.clear();
        staffs.addAll(staffList);
    }
}

/*
 * Full-screen popup with two panes: a grid of range items and a custom pane of two date pickers.
 * Tapping a preset selects it, reports it to the listener and dismisses. Tapping the custom item
 * switches to the pickers, whose bounds come from the builder and whose selections start at the
 * custom item's times. Confirm turns the picked days into a start-of-day to end-of-day range, runs
 * the checkers, stores the range in the custom item, and selects a preset with the same bounds or
 * else the custom item. Each selection's times are copied into the custom item.
 */
package com.cytatix.operator.common.date;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.qqtheme.framework.picker.DatePicker;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.databinding.PwDatePickerBinding;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期范围选择弹窗
 */


class DateRangePopup extends PopupWindow implements View.OnClickListener {
    PwDatePickerBinding binding;

    private final Activity activity;
    /**
     * The custom item that build() appended last to the shared list; it carries the times the
     * picker pane opens on.
     */
    private final DateRangeItem customItem;
    private DateRangeAdapter adapter;
    private final List items;
    private final int spanCount;
    /**
     * Picker bounds from the builder; build() has made endTime nonzero by this point.
     */
    private final long startTime;
    private final long endTime;
    private final DateRangePicker.OnDateSelectListener listener;
    private final List<DateRangePicker.TimeRangeChecker> checkers;

    private DatePicker startPicker;
    private DatePicker endPicker;
    private final int style;

    public DateRangePopup(DateRangePicker.Builder builder) {
        super(builder.activity);
        this.activity = builder.activity;
        this.startTime = builder.startTime;
        this.endTime = builder.endTime;
        this.items = builder.items;
        this.spanCount = builder.spanCount;
        this.listener = builder.listener;
        this.checkers = builder.checkers;
        // Relies on build() having appended the custom item as the final element.
        this.customItem = (DateRangeItem) items.get(items.size() - 1);
        this.style = builder.style;

        // initView creates the binding and the adapter, so it must run before bindListeners.
        initView();
        bindListeners();
        setOnDismissListener(builder.dismissListener);

    }

    private static boolean isOtherItem(DateRangeItem selectedItem, DateRangeItem it) {
        return it != selectedItem;
    }

    private static boolean isSelectedItem(DateRangeItem item) {
        return item.isSelected();
    }

    private void bindListeners() {
        setClickListeners(this, binding.tvCancel, binding.tvConfirm, binding.root);
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
    }

    private void initView() {
        binding = PwDatePickerBinding.inflate(LayoutInflater.from(activity), null, false);
        setContentView(binding.getRoot());
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        // -1 is MATCH_PARENT, so the popup covers the screen behind a translucent colour.
        setWidth(-1);
        setHeight(-1);
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_000000_25)));

        // 蓝色style时修改tv_confirm背景
        if (style == 2) {
            binding.tvConfirm.setBackgroundResource(R.drawable.selector_blue_radius);
        }

        startPicker = DatePickerHelper.createDatePicker(activity);
        endPicker = DatePickerHelper.createDatePicker(activity);

        adapter = new DateRangeAdapter(items, style);
        binding.rvRang.setLayoutManager(new GridLayoutManager(activity, spanCount));
        binding.rvRang.addItemDecoration(new SpaceItemDecoration(activity.getResources().getDimensionPixelOffset(R.dimen.dp_10), activity.getResources().getDimensionPixelOffset(R.dimen.dp_15), spanCount));
        binding.rvRang.setAdapter(adapter);

        // Seeds the custom item with the preselected item's times so the pickers open on that
        // range; with nothing selected it keeps the builder's custom times.
        DateRangeItem selected = (DateRangeItem) Stream.of(items)
                .filter(it -> isSelectedItem((DateRangeItem) it))
                .findFirst()
                .orElse(null);
        updateCustomItem(selected);
    }

    /**
     * The custom entry only switches panes and leaves the selection unchanged; any other entry is
     * committed at once.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DateRangeItem item = (DateRangeItem) items.get(position);
        if (item.isCustomType()) {
            showCustomPicker();
            this.adapter.notifyDataSetChanged();
            return;
        }

        dismissWithSelection(item);
    }

    /**
     * Compares whole seconds: 1000 ms and 1999 ms both divide to 1, so differences in milliseconds
     * are ignored. Reading a preset's times here resolves them if they are unset.
     */
    private boolean isSameAsCustomItem(DateRangeItem info) {
        return info.getStartTime() / 1000 == customItem.getStartTime() / 1000
                && info.getEndTime() / 1000 == customItem.getEndTime() / 1000;
    }

    private static void clearSelection(DateRangeItem dateRangeInfo) {
        dateRangeInfo.setSelected(false);
    }

    private void confirmCustomRange() {
        String startTimeText = String.format("%s-%s-%s", startPicker.getSelectedYear(), startPicker.getSelectedMonth(), startPicker.getSelectedDay());
        String endTimeText = String.format("%s-%s-%s", endPicker.getSelectedYear(), endPicker.getSelectedMonth(), endPicker.getSelectedDay());
        long customStart = DateUtils.parseDate("yyyy-MM-dd", startTimeText).getTime();
        long customEnd = DateUtils.parseDate("yyyy-MM-dd", endTimeText).getTime();

        // Start is moved to the beginning of its day and end to the end of its day, so a single
        // picked day spans the whole day.
        customStart = DateUtils.getStartOfDayInZone(customStart).getTime();

        customEnd = DateUtils.getEndOfDayInZone(customEnd).getTime();

        // Any refusing checker aborts: the popup stays on the picker pane and the custom item
        // keeps its old times.
        for (DateRangePicker.TimeRangeChecker checker : checkers) {
            if (checker.check(customStart, customEnd)) {
                return;
            }
        }

        // Stored before the search below, which compares each item against these new values.
        customItem.setStartTime(customStart);
        customItem.setEndTime(customEnd);

        // set custom dateRangeInfo as selected if it is same as another item in list
        DateRangeItem existItem = (DateRangeItem) Stream.of(items)
                .filter(it -> isSameAsCustomItem((DateRangeItem) it))
                .findFirst()
                .orElse(null);
        dismissWithSelection(existItem == null ? customItem : existItem);
    }

    /**
     * The listener is called after the item is marked and all others are cleared, so it sees the
     * final selection state; dismiss comes last.
     */
    private void dismissWithSelection(DateRangeItem selectedItem) {
        selectedItem.setSelected(true);

        updateCustomItem(selectedItem);

        // unselect other dateRangeInfo
        Stream.of(items).filter(it -> isOtherItem(selectedItem, (DateRangeItem) it)).forEach(it -> clearSelection((DateRangeItem) it));

        adapter.notifyDataSetChanged();

        if (listener != null) {
            listener.onSelected(selectedItem);
        }

        dismiss();
    }

    private void updateCustomItem(DateRangeItem selectedItem) {
        // A null selection leaves the custom item's times as they are.
        if (selectedItem == null) return;
        customItem.setStartTime(selectedItem.getStartTime());
        customItem.setEndTime(selectedItem.getEndTime());
    }

    private void showCustomPicker() {
        binding.clRang.setVisibility(View.GONE);
        binding.clDatePicker.setVisibility(View.VISIBLE);

        initPickers();

        // New picker views are built on every open, and clearing first keeps views from earlier
        // opens from piling up in the frames.
        binding.flStartTime.removeAllViews();
        binding.flEndTime.removeAllViews();

        binding.flStartTime.addView(DatePickerHelper.createPickerView(activity, startPicker, style));
        binding.flEndTime.addView(DatePickerHelper.createPickerView(activity, endPicker, style));
    }

    /**
     * 初始化时间选择器
     */
    private void initPickers() {
        Calendar calendar = Calendar.getInstance();

        // max date
        if (endTime != 0) {
            calendar.setTime(new Date(endTime));
        }
        calendar.setTimeInMillis(DateUtils.getEndOfDay(calendar.getTime()).getTime());

        int yearEnd = calendar.get(Calendar.YEAR);
        int monthEnd = calendar.get(Calendar.MONTH) + 1;
        int dayEnd = calendar.get(Calendar.DAY_OF_MONTH);

        // min date
        calendar.setTime(new Date(startTime));
        long[] monthRange = DateUtils.getMonthRange(calendar.getTime());
        calendar.setTimeInMillis(monthRange[0]);

        int yearStart = calendar.get(Calendar.YEAR);
        int monthStart = calendar.get(Calendar.MONTH) + 1;
        int dayStart = calendar.get(Calendar.DAY_OF_MONTH);

        // Both pickers get the same bounds; the end picker is not limited by the start choice, and
        // the order is checked only on confirm.
        startPicker.setRangeStart(yearStart, monthStart, dayStart);
        startPicker.setRangeEnd(yearEnd, monthEnd, dayEnd);

        endPicker.setRangeStart(yearStart, monthStart, dayStart);
        endPicker.setRangeEnd(yearEnd, monthEnd, dayEnd);

        // selected
        int year;
        int month;
        int day;

        // Both pickers open on the custom item's times, which are a copy of the most recent
        // selection.
        calendar.setTime(new Date(customItem.getStartTime()));
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        startPicker.setSelectedItem(year, month, day);

        calendar.setTime(new Date(customItem.getEndTime()));
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        endPicker.setSelectedItem(year, month, day);

    }

    /**
     * Called by DateRangePicker.show before each display. Preset items clear their times so they
     * resolve again on the next read; the custom item keeps its times.
     */
    public void showRangeList() {
        binding.clRang.setVisibility(View.VISIBLE);
        binding.clDatePicker.setVisibility(View.GONE);

        // 重置各选项的开始/结束时间
        Stream.of(items).forEach(it -> ((DateRangeItem) it).reset());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel and a tap on the root view close the popup without calling the listener.
        if (id == R.id.root || id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // Confirm reads the pickers' current values, so it only applies the custom range.
            confirmCustomRange();
        }
    }

    protected void setClickListeners(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }
}

/*
 * Builds a popup for choosing a date range, either by tapping a preset in a grid or by dialing
 * separate start and end dates on two wheel pickers, and reports the result through
 * DateSelectListener. Every public show method ends in buildDatePicker; they differ only in the
 * layout inflated and in childYearCount, where -1 skips the span check on confirm. Both wheels
 * write into one shared two-element millis array, index 0 for start and 1 for end. The confirm
 * handler turns those values into start and end of day, validates them and matches them against
 * the presets. The selected flags in rangeList are shared state: they choose the initial range and
 * are rewritten when a range is confirmed or tapped.
 */
package com.cytatix.operator.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.picker.DatePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.common.date.DateRangeHelper;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.BasePopup;
import com.paifa.operator.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description: 日期选择器
 */
public class DatePickerUtil {

    /**
     * Uses the default layout with bottom fixed to false, so childYearCount becomes -1 and confirm
     * never calls DateRangeHelper.checkMaxYears.
     */
    public static PopupWindow showDatePicker(Activity activity, Date min, Date initItem,
            Date max, int lineCount, List<DateRangeItem> rangeList, final DateSelectListener dateSelectListener) {
        return showDatePickerOrBottom(activity, false, min, initItem, max, lineCount, rangeList, dateSelectListener);
    }

    @SuppressLint({"SetTextI18n"})
    public static PopupWindow showDatePickerOrBottom(Activity activity, boolean bottom, Date min, Date initItem,
            Date max, int lineCount, List<DateRangeItem> rangeList, final DateSelectListener dateSelectListener) {
        // bottom only chooses childYearCount: true passes 1 on to checkMaxYears at confirm, false
        // passes -1, which skips that check; the layout stays the default one.
        return showDatePickerWithLayout(activity, bottom ? 1 : -1, min, initItem, max, lineCount, rangeList, dateSelectListener);
    }

    @SuppressLint({"SetTextI18n"})
    public static PopupWindow showDatePickerWithLayout(Activity activity, int childYearCount, Date min, Date initItem,
            Date max, int lineCount, List<DateRangeItem> rangeList, final DateSelectListener dateSelectListener) {
        // Any childYearCount other than -1 is handed to DateRangeHelper.checkMaxYears when the
        // user confirms.
        return buildDatePicker(activity, R.layout.pw_select_date, childYearCount, min, initItem, max, lineCount, rangeList, dateSelectListener);
    }

    public static PopupWindow showBottomDatePicker(Activity activity, boolean bottom, Date min, Date initItem, Date max, int lineCount, List<DateRangeItem> rangeList, final DateSelectListener dateSelectListener) {
        // Same bottom-to-count mapping as showDatePickerOrBottom, but inflates the
        // pw_select_date_bottom layout.
        return buildDatePicker(activity, R.layout.pw_select_date_bottom, bottom ? 1 : -1, min, initItem, max, lineCount, rangeList, dateSelectListener);
    }

    /**
     * rangeList must be non-null because it is iterated straight away, and the layout must contain
     * every view id looked up below. The popup is returned with all listeners wired.
     */
    public static PopupWindow buildDatePicker(Activity activity, int layoutId, int childYearCount, Date min, Date initItem,
            Date max, int lineCount, List<DateRangeItem> rangeList, final DateSelectListener dateSelectListener) {
        // The first item flagged selected decides the initial range; later selected items are
        // ignored.
        DateRangeItem currentRangeItem = null;
        for (DateRangeItem item : rangeList) {
            if (item.selected) {
                currentRangeItem = item;
                break;
            }
        }
        // A selected preset's range overrides both initItem and max as the initial start and end.
        long[] dateRange = currentRangeItem != null ? DateUtils.getRangeByType(currentRangeItem.rangeType) : null;
        Date startDate = initItem != null ? initItem : new Date();
        Date endDate = max != null ? max : new Date();
        if (dateRange != null) {
            // setTime changes the Date objects in place, so when initItem or max was passed in,
            // the caller's own objects take the preset's values.
            startDate.setTime(dateRange[0]);
            endDate.setTime(dateRange[1]);
        }

        // The lambdas below may only capture effectively final locals, so the mutable start and
        // end millis live in this array that all of them share.
        final long[] date = {startDate.getTime(), endDate.getTime()};
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        View layout = LayoutInflater.from(activity).inflate(layoutId, null);
        // The adapter wraps rangeList itself, so flag changes made in the click handlers show up
        // after notifyDataSetChanged.
        final DateRangeAdapter mAdapter = new DateRangeAdapter(R.layout.item_of_date_rang, rangeList, lineCount);
        RecyclerView dateRangRv = layout.findViewById(R.id.rv_date_rang);
        dateRangRv.setLayoutManager(new GridLayoutManager(activity, lineCount));
        dateRangRv.setHasFixedSize(true);
        dateRangRv.setItemAnimator(new DefaultItemAnimator());
        dateRangRv.addItemDecoration(new SpaceItemDecoration(activity.getResources().getDimensionPixelOffset(R.dimen.dp_10), activity.getResources().getDimensionPixelOffset(R.dimen.dp_19), lineCount));
        dateRangRv.setAdapter(mAdapter);

        TextView tvCancel = layout.findViewById(R.id.tv_cancel);
        TextView tvConfirm = layout.findViewById(R.id.tv_confirm);
        FrameLayout flDatePicker = layout.findViewById(R.id.fl_date_picker);
        RadioButton startDateBtn = layout.findViewById(R.id.rb_start_date);
        RadioButton endDateBtn = layout.findViewById(R.id.rb_end_date);
        RadioGroup radioGroup = layout.findViewById(R.id.radioGroup);

        // 开始时间
        // 给开始时间分配对象，设定初始日期
        DatePicker startDatePicker = createRangeCalendar(activity, min, startDate);
        // Only the picker's wheel view is used; it is added into fl_date_picker further down.
        View startDateView = startDatePicker.makeCenterView();

        // 给结束时间分配对象，设定初始日期
        DatePicker endDatePicker = createRangeCalendar(activity, min, endDate);
        View endDateView = endDatePicker.makeCenterView();

        DatePicker.OnYearMonthDayPickListener startDateChooseLis = (String year, String month, String day) -> {
            Calendar calendar = Calendar.getInstance();
            // Picker months are 1-based strings, so "03" becomes Calendar index 2; the hour and
            // minute stay at the current time until confirm trims them to day bounds.
            calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
            date[0] = calendar.getTime().getTime();
            startDateBtn.setText(format.format(date[0]));
        };

        DatePicker.OnYearMonthDayPickListener endDateChooseLis = (String year, String month, String day) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
            date[1] = calendar.getTime().getTime();
            endDateBtn.setText(format.format(date[1]));
        };

        // Both wheel views sit in one frame, and the checked tab decides which of them is visible.
        radioGroup.setOnCheckedChangeListener(((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_start_date:
                    startDateView.setVisibility(View.VISIBLE);
                    endDateView.setVisibility(View.GONE);
                    break;
                case R.id.rb_end_date:
                    startDateView.setVisibility(View.GONE);
                    endDateView.setVisibility(View.VISIBLE);
                    break;
            }
        }));

        startDatePicker.setOnDatePickListener(startDateChooseLis);
        // Wheel callbacks keep date[0] and the start label in step while the user scrolls, without
        // waiting for a pick event.
        startDatePicker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onDayWheeled(int position, String choice) {
                Calendar calendar = Calendar.getInstance();
                // Each handler starts from the current date[0], then takes the turned wheel's new
                // value and reads the other two fields from the picker's current selection.
                calendar.setTimeInMillis(date[0]);
                calendar.set(Integer.parseInt(startDatePicker.getSelectedYear()), Integer.parseInt(startDatePicker.getSelectedMonth()) - 1,
                        Integer.parseInt(choice));
                date[0] = calendar.getTime().getTime();
                startDateBtn.setText(format.format(date[0]));
            }

            @Override
            public void onMonthWheeled(int position, String choice) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(date[0]);
                calendar.set(Integer.parseInt(startDatePicker.getSelectedYear()), Integer.parseInt(choice) - 1,
                        Integer.parseInt(startDatePicker.getSelectedDay()));
                date[0] = calendar.getTime().getTime();
                startDateBtn.setText(format.format(date[0]));
            }

            @Override
            public void onYearWheeled(int position, String choice) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(date[0]);
                calendar.set(Integer.parseInt(choice), Integer.parseInt(startDatePicker.getSelectedMonth()) - 1,
                        Integer.parseInt(startDatePicker.getSelectedDay()));
                date[0] = calendar.getTime().getTime();
                startDateBtn.setText(format.format(date[0]));
            }
        });

        // Mirrors the start wheel listener, writing date[1] and the end label.
        endDatePicker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onDayWheeled(int position, String choice) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(date[1]);
                calendar.set(Integer.parseInt(endDatePicker.getSelectedYear()), Integer.parseInt(endDatePicker.getSelectedMonth()) - 1,
                        Integer.parseInt(choice));
                date[1] = calendar.getTime().getTime();
                endDateBtn.setText(format.format(date[1]));
            }

            @Override
            public void onMonthWheeled(int position, String choice) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(date[1]);
                calendar.set(Integer.parseInt(endDatePicker.getSelectedYear()), Integer.parseInt(choice) - 1,
                        Integer.parseInt(endDatePicker.getSelectedDay()));
                date[1] = calendar.getTime().getTime();
                endDateBtn.setText(format.format(date[1]));
            }

            @Override
            public void onYearWheeled(int position, String choice) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(date[1]);
                calendar.set(Integer.parseInt(choice), Integer.parseInt(endDatePicker.getSelectedMonth()) - 1,
                        Integer.parseInt(endDatePicker.getSelectedDay()));
                date[1] = calendar.getTime().getTime();
                endDateBtn.setText(format.format(date[1]));
            }
        });

        endDatePicker.setOnDatePickListener(endDateChooseLis);
        flDatePicker.addView(startDateView);
        flDatePicker.addView(endDateView);

        // Only the start wheel is visible at first, which matches the start tab being checked
        // below.
        endDateView.setVisibility(View.GONE);
        // Both tabs show the initial dates before the user touches anything.
        startDateBtn.setText(format.format(date[0]));
        endDateBtn.setText(format.format(date[1]));
        startDateBtn.setChecked(true);

        final PopupWindow popupWindow = new BasePopup(activity, layout, true).getPopupWindow();
        View rl = popupWindow.getContentView().findViewById(R.id.cl_date_picker_root);
        // A no-op listener makes the root clickable, so taps on the popup background are consumed
        // there.
        rl.setOnClickListener((view) -> {
        });

        // Runs on every dismissal: cancel, confirm, tapping a preset, or any other close of the
        // popup.
        popupWindow.setOnDismissListener(() -> {
            if (dateSelectListener != null) {
                dateSelectListener.onDismiss();
            }
        });

        tvCancel.setOnClickListener((view) -> {
            popupWindow.dismiss();
        });

        tvConfirm.setOnClickListener((view) -> {
            Calendar calendarMax = Calendar.getInstance();
            calendarMax.setTimeInMillis(date[1]);
            calendarMax.set(Calendar.YEAR, calendarMax.get(Calendar.YEAR) - 1);

            // Start and end of day in the zone make the comparison day-based, so choosing the same
            // day for both passes the check below.
            long start = DateUtils.getStartOfDayInZone(date[0]).getTime();
            long end = DateUtils.getEndOfDayInZone(date[1]).getTime();
            if (start > end) {
                Toast.makeText(activity, R.string.start_time_must_less_end_time, Toast.LENGTH_SHORT).show();
                return;
            }

            // When checkMaxYears returns true, confirm stops here and the popup stays open.
            if (childYearCount != -1 && DateRangeHelper.checkMaxYears(start, end, childYearCount)) {
                return;
            }

            // The preset flags are only updated when a listener is present.
            if (dateSelectListener != null) {
                boolean hasSelect = false;
                for (int i = 0; i < rangeList.size(); i++) {
                    DateRangeItem item = rangeList.get(i);
                    // Only the first preset whose range equals the chosen one to the second is
                    // reported and flagged; all other items are cleared.
                    if (!hasSelect && item.matchesRange(start, end)) {
                        dateSelectListener.onRangeSelected(start, end, item.title, item.rangeType);
                        item.selected = true;
                        hasSelect = true;
                    } else {
                        item.selected = false;
                    }
                }

                if (!hasSelect) {
                    // When no preset matches, the range is reported with an empty title and type
                    // 1.
                    dateSelectListener.onRangeSelected(start, end, "", 1);
                }
                mAdapter.notifyDataSetChanged();
            }

            popupWindow.dismiss();
        });

        // Tapping a preset selects only that item and reports its range computed by
        // DateUtils.getRangeByType right away, ignoring the wheels, then closes the popup.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < rangeList.size(); i++) {
                rangeList.get(i).selected = i == position;
            }
            if (dateSelectListener != null) {
                long[] times = DateUtils.getRangeByType(rangeList.get(position).rangeType);
                dateSelectListener.onRangeSelected(times[0], times[1],
                        rangeList.get(position).title, rangeList.get(position).rangeType);
            }
            mAdapter.notifyDataSetChanged();
            popupWindow.dismiss();
        });

        return popupWindow;
    }

    /**
     * Builds a wheel date picker whose lower bound comes from min, or from now when min is null or
     * later than now. Its upper bound comes from the current month plus three years. start is
     * preselected after being clamped into that window.
     */
    private static DatePicker createRangeCalendar(Activity activity, Date min, Date start) {
        Calendar min_ca = Calendar.getInstance();
        if (min != null) {
            min_ca.setTime(min);
        }
        Calendar startCa = Calendar.getInstance();

        Calendar end_ca = Calendar.getInstance();
        // If min is later than now, both bounds are set to the current time.
        if (min_ca.getTime().getTime() > end_ca.getTime().getTime()) {
            // min晚于当前时间时，起止都改为当前时间
            Calendar copy = Calendar.getInstance();
            copy.setTime(copy.getTime());
            min_ca = end_ca;
            end_ca = copy;
        }

        Date start_date = (start == null) ? new Date() : start;

        // min takes the first value and end the second value that DateUtils.getMonthRange returns
        // for their months.
        min_ca.setTimeInMillis(DateUtils.getMonthRange(min_ca.getTime())[0]);
        end_ca.setTimeInMillis(DateUtils.getMonthRange(end_ca.getTime())[1]);
        // A start before min is moved up to min; a start after the end bound pushes the end bound
        // out to start, so start stays selectable.
        if (start_date.before(min_ca.getTime())) {
            start_date = min_ca.getTime();
        } else if (start_date.after(end_ca.getTime())) {
            end_ca.setTime(start_date);
        }

        DatePicker datePicker = new DatePicker(activity, 0);
        datePicker.setTextSize(16);
        startCa.setTime(start_date);
        datePicker.setRangeStart(min_ca.get(Calendar.YEAR),
                min_ca.get(Calendar.MONTH) + 1, min_ca.get(Calendar.DATE));
        // The last selectable year is three past the end bound; an end bound in year Y allows
        // picks up to Y+3.
        datePicker.setRangeEnd(end_ca.get(Calendar.YEAR) + 3,
                end_ca.get(Calendar.MONTH) + 1, end_ca.get(Calendar.DATE));

        // The comparison uses end_ca without the three extra years.
        if (startCa.getTime().getTime() >= min_ca.getTime().getTime()
                && startCa.getTime().getTime() <= end_ca.getTime().getTime()) {
            datePicker.setSelectedItem(startCa.get(Calendar.YEAR), startCa.get(Calendar.MONTH) + 1, startCa.get(Calendar.DATE));
        }

        // Empty labels leave out any suffix after the year, month and day values.
        datePicker.setLabel("", "", "");
        datePicker.setUseWeight(true);
        datePicker.setTopBackgroundColor(activity.getResources().getColor(R.color.white));
        datePicker.setTopLineColor(activity.getResources().getColor(R.color.color_D4D4D4));
        datePicker.setCancelTextColor(activity.getResources().getColor(R.color.kpBlue));
        datePicker.setSubmitTextColor(activity.getResources().getColor(R.color.kpBlue));
        datePicker.setPressedTextColor(activity.getResources().getColor(R.color.color_F5F5F5));
        datePicker.setBackgroundColor(activity.getResources().getColor(R.color.white));
        datePicker.setTextColor(activity.getResources().getColor(R.color.black));
        // This later call replaces the size of 16 set above.
        datePicker.setTextSize(20);
        // With cycling off, the wheels stop at their ends instead of wrapping around.
        datePicker.setCycleDisable(true);
        datePicker.setGravity(Gravity.TOP);

        return datePicker;
    }

    /**
     * A preset range shown in the grid; the popup rewrites selected when a range is confirmed or
     * tapped.
     */
    public static class DateRangeItem {

        public String title;
        public boolean selected;
        public int rangeType;

        public DateRangeItem(String title, boolean selected, int rangeType) {
            this.title = title;
            this.selected = selected;
            this.rangeType = rangeType;
        }

        /**
         * Integer division drops the milliseconds, so 1000999 ms and 1000000 ms both become second
         * 1000 and match.
         */
        boolean matchesRange(long start, long end) {
            long[] times = DateUtils.getRangeByType(rangeType);
            return (start / 1000) == (times[0] / 1000)
                    && (end / 1000) == (times[1] / 1000);
        }
    }

    /**
     * Shows preset titles in the grid; lineCount decides whether the selector background is
     * applied.
     */
    public static class DateRangeAdapter extends BaseQuickAdapter<DateRangeItem, BaseViewHolder> {

        int lineCount;

        DateRangeAdapter(int layoutResId, @Nullable List<DateRangeItem> data, int lineCount) {
            super(layoutResId, data);
            this.lineCount = lineCount;
        }

        @Override
        protected void convert(BaseViewHolder holder, DateRangeItem item) {
            holder.setText(R.id.tv_date_rang, item.title);
            // The selected state drives the background selector drawable.
            holder.getView(R.id.tv_date_rang).setSelected(item.selected);
            // Only grids with at most three columns get the orange-gray selector background.
            if (lineCount <= 3) {
                holder.getView(R.id.tv_date_rang).setBackgroundResource(R.drawable.selector_orange_gray_round_xl);
            }
        }
    }


    /**
     * onRangeSelected receives epoch millis; in the popup it is always called before the dismissal
     * that triggers onDismiss.
     */
    public interface DateSelectListener {
        void onDismiss();

        void onRangeSelected(long start, long end, String title, int rangeType);
    }
}

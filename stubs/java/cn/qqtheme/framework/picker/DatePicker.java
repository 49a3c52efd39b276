// Stand-in for AndroidPicker 1.5 (cn.qqtheme.framework.picker.DatePicker), which no registry serves: a
// year / month / day picker of three wheels inside a range, shown as a ConfirmPopup or embedded through
// makeCenterView(). Own code written from the app's calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cn.qqtheme.framework.popup.ConfirmPopup;
import cn.qqtheme.framework.widget.WheelView;

public class DatePicker extends ConfirmPopup<LinearLayout> {

    /** Told the date when submit is tapped. */
    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    /** Told each time one wheel settles on an item. */
    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private final String[] labels = {"", "", ""};
    private boolean useWeight;
    private int textColor = 0xff0288ce;
    private float textSize = 16;
    private boolean cycleDisable = true;
    private float lineSpaceMultiplier = 2.5f;
    private int offset = 3;

    private int startYear = 1970, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private int year, month, day;

    private OnYearMonthDayPickListener pickListener;
    private OnWheelListener wheelListener;

    public DatePicker(Activity activity) {
        this(activity, 0);
    }

    /** Only mode 0, year / month / day, is offered. */
    public DatePicker(Activity activity, int mode) {
        super(activity);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
    }

    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        labels[0] = yearLabel;
        labels[1] = monthLabel;
        labels[2] = dayLabel;
    }

    /** Share the width evenly among the wheels instead of giving each its own width. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setLineSpaceMultiplier(float multiplier) {
        lineSpaceMultiplier = multiplier;
    }

    /** Number of rows shown above and below the selected one. */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
        clamp();
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
        clamp();
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        clamp();
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return twoDigits(month);
    }

    public String getSelectedDay() {
        return twoDigits(day);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        pickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (pickListener != null) {
            pickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }

    @Override
    public LinearLayout makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        WheelView yearView = wheel();
        WheelView monthView = wheel();
        WheelView dayView = wheel();
        for (int i = 0; i < 3; i++) {
            WheelView view = i == 0 ? yearView : i == 1 ? monthView : dayView;
            view.setLabel(labels[i]);
            layout.addView(view, useWeight ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        fill(yearView, monthView, dayView);
        yearView.setOnItemSelectListener(index -> {
            year = Integer.parseInt(yearView.getSelectedItem());
            clamp();
            fill(yearView, monthView, dayView);
            if (wheelListener != null) {
                wheelListener.onYearWheeled(index, getSelectedYear());
            }
        });
        monthView.setOnItemSelectListener(index -> {
            month = Integer.parseInt(monthView.getSelectedItem());
            clamp();
            fill(yearView, monthView, dayView);
            if (wheelListener != null) {
                wheelListener.onMonthWheeled(index, getSelectedMonth());
            }
        });
        dayView.setOnItemSelectListener(index -> {
            day = Integer.parseInt(dayView.getSelectedItem());
            if (wheelListener != null) {
                wheelListener.onDayWheeled(index, getSelectedDay());
            }
        });
        return layout;
    }

    private WheelView wheel() {
        WheelView view = new WheelView(activity);
        view.setTextSize(textSize);
        view.setTextColor(textColor);
        view.setCycleDisable(cycleDisable);
        view.setLineSpaceMultiplier(lineSpaceMultiplier);
        view.setOffset(offset);
        return view;
    }

    private void fill(WheelView yearView, WheelView monthView, WheelView dayView) {
        yearView.setItems(numbers(startYear, endYear, false), year - startYear);
        int firstMonth = firstMonth();
        monthView.setItems(numbers(firstMonth, lastMonth(), true), month - firstMonth);
        int firstDay = firstDay();
        dayView.setItems(numbers(firstDay, lastDay(), true), day - firstDay);
    }

    /** Keeps the selection inside the range and the month's days. */
    private void clamp() {
        year = Math.max(startYear, Math.min(endYear, year));
        month = Math.max(firstMonth(), Math.min(lastMonth(), month));
        day = Math.max(firstDay(), Math.min(lastDay(), day));
    }

    private int firstMonth() {
        return year == startYear ? startMonth : 1;
    }

    private int lastMonth() {
        return year == endYear ? endMonth : 12;
    }

    private int firstDay() {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int lastDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == endYear && month == endMonth ? Math.min(days, endDay) : days;
    }

    private static List<String> numbers(int from, int to, boolean pad) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(pad ? twoDigits(i) : String.valueOf(i));
        }
        return list;
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}

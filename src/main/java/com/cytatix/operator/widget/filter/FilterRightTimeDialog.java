/*
 * Shows a side dialog with two date pickers for choosing a start and end day, and returns the
 * chosen range through FilterTimeResultCallback. The pickers are built in onCreate, so
 * setTimeRange, which bounds and preselects them and puts their views into the layout, works only
 * once the dialog has been created (onCreate runs on the first show). Confirm turns the selected
 * days into the start of the first day and the end of the last, rejects reversed ranges and spans
 * over 367 days with a toast, and otherwise reports the range with the stored items. Clear and the
 * outside view only close the dialog.
 */
package com.cytatix.operator.widget.filter;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.qqtheme.framework.picker.DatePicker;

import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.common.date.DatePickerHelper;
import com.cytatix.operator.databinding.DialogFilterRightTimeBinding;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceProperties.DeviceChecks;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.widget.BaseDialog;
import com.paifa.operator.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FilterRightTimeDialog extends BaseDialog implements View.OnClickListener {
    private final DialogFilterRightTimeBinding binding;

    private final Activity activity;

    private FilterTimeResultCallback resultCallback;

    /**
     * Zero means the latest selectable day is the end of today; any other value is used as that
     * upper bound.
     */
    private long initialTime;

    /**
     * Not read by the dialog itself; it is passed back unchanged with the confirmed range.
     */
    private List items;

    private long startMillis;
    private long endMillis;

    private DatePicker startPicker;
    private DatePicker endPicker;

    public FilterRightTimeDialog(Activity activity) {
        super(activity, R.style.RightDialog);

        getWindow().setGravity(Gravity.END);
        binding = DialogFilterRightTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);

        this.activity = activity;
        binding.view.setOnClickListener(this);
        binding.tvClear.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);

        if (!DeviceChecks.isVendorBrand()) {
            ImmersionBar.with(activity, this)
                    .navigationBarColor(R.color.white)
                    .statusBarColor(R.color.white)
                    .supportActionBar(false)
                    .statusBarDarkFont(true, 1f)
                    .init();
        }
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public void dismiss() {
        if (!DeviceChecks.isVendorBrand()) {
            ImmersionBar.destroy(activity, this);
        }
        super.dismiss();
    }

    public void setResultCallback(FilterTimeResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * Both pickers get the same bounds from initPicker, then each is set to the calendar day of
     * its millisecond value in the default time zone, and its view replaces whatever its wrapper
     * held, so repeated calls do not stack picker views.
     */
    public void setTimeRange(long start, long end) {
        this.startMillis = start;
        this.endMillis = end;

        Calendar calendar = Calendar.getInstance();
        initPicker(startPicker);
        calendar.setTime(new Date(startMillis));
        // Calendar.MONTH is zero-based while the picker takes months from 1, hence the +1: January
        // reads as 0 and is passed as 1.
        startPicker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        binding.lyStartDateWrap.removeAllViews();
        binding.lyStartDateWrap.addView(DatePickerHelper.createPickerView(activity, startPicker, 1));

        initPicker(endPicker);
        calendar.setTime(new Date(endMillis));
        endPicker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        binding.lyEndDateWrap.removeAllViews();
        binding.lyEndDateWrap.addView(DatePickerHelper.createPickerView(activity, endPicker, 1));
    }


    public void initPicker(DatePicker picker) {
        Calendar calendar = Calendar.getInstance();
        // Upper bound: the end of today unless initialTime is set.
        if (initialTime == 0L) {
            calendar.setTimeInMillis(DateUtils.getEndOfDay(calendar.getTime()).getTime());
        } else {
            calendar.setTimeInMillis(initialTime);
        }

        int start_year = calendar.get(Calendar.YEAR);
        int start_month = calendar.get(Calendar.MONTH) + 1;
        int start_day = calendar.get(Calendar.DAY_OF_MONTH);

        // 设置最小时间项
        calendar.setTime(new Date(0L));
        // Lower bound: the first value of DateUtils.getMonthRange for the instant 0, read back as
        // year, month and day.
        calendar.setTimeInMillis(DateUtils.getMonthRange(calendar.getTime())[0]);
        int min_year = calendar.get(Calendar.YEAR);
        int min_month = calendar.get(Calendar.MONTH) + 1;
        int min_day = calendar.get(Calendar.DAY_OF_MONTH);
        picker.setRangeStart(min_year, min_month, min_day);

        // The upper bound computed first is applied last, after calendar has been reused for the
        // lower bound.
        picker.setRangeEnd(start_year, start_month, start_day);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The selected parts are formatted without padding (month 3 and day 5 give "-3-5"
                // at the end) and parsed with yyyy-MM-dd; the start is that parsed day, while the
                // end is its parsed day passed through DateUtils.getEndOfDay.
                long startMillis = DateUtils.parseDate("yyyy-MM-dd", String.format("%s-%s-%s",
                        startPicker.getSelectedYear(), startPicker.getSelectedMonth(), startPicker.getSelectedDay())).getTime();
                long endMillis = DateUtils.getEndOfDay(DateUtils.parseDate("yyyy-MM-dd", String.format("%s-%s-%s",
                        endPicker.getSelectedYear(), endPicker.getSelectedMonth(), endPicker.getSelectedDay()))).getTime();
                // Picking the same day for both passes, because the end is moved to getEndOfDay.
                if (startMillis > endMillis) {
                    Toast.makeText(activity, R.string.start_time_must_less_end_time, Toast.LENGTH_SHORT).show();
                    return;
                }
                // 367 * 24 * 60 * 60 * 1000L is 31,708,800,000 ms; the L suffix makes the product
                // a long, since that figure is beyond the int range.
                if (endMillis - startMillis > 367 * 24 * 60 * 60 * 1000L) {
                    Toast.makeText(activity, R.string.choose_time_max_rang, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (resultCallback != null) {
                    resultCallback.onConfirm(items, startMillis, endMillis);
                }
                dismiss();
                break;
            // Clear only closes; no callback fires and the current choices are not reported.
            case R.id.tv_clear:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each picker is created here, so setTimeRange and the confirm handler need onCreate to
        // have run first.
        startPicker = DatePickerHelper.createDatePicker(activity);
        endPicker = DatePickerHelper.createDatePicker(activity);

        if (!DeviceChecks.isVendorBrand()) {
            int statusBarHeight = ImmersionBar.getStatusBarHeight(activity);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvTitle.getLayoutParams();
            // The title sits below the status bar plus an extra dp_22 spacing.
            layoutParams.setMargins(0, statusBarHeight + activity.getResources().getDimensionPixelSize(R.dimen.dp_22), 0, 0);
            binding.tvTitle.setLayoutParams(layoutParams);

            if (ImmersionBar.isNavigationAtBottom(activity)) {
                // The bottom bar's parent here is a RelativeLayout, so its params are cast to
                // RelativeLayout.LayoutParams.
                RelativeLayout.LayoutParams bottomLl = (RelativeLayout.LayoutParams) binding.llBottom.getLayoutParams();
                bottomLl.setMargins(0, 0, 0, ImmersionBar.getNavigationBarHeight(activity));
                binding.llBottom.setLayoutParams(bottomLl);
            }
        }
    }

    @Override
    public void show() {
        EditTextUtils.hideKeyboard(activity);
        setHeight(-1);
        super.show();
    }

    /**
     * Receives the list given to setItems together with the validated start and end in
     * milliseconds.
     */
    public interface FilterTimeResultCallback {
        void onConfirm(List items, long start, long end);
    }
}

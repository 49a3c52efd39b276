/*
 * Configures and shows the date range popup. Callers set options on a Builder, whose fields
 * DateRangePopup reads directly, then call build(). build() fills in a default end bound, appends
 * the custom item as the last list element and marks the preselected type. show() puts the popup
 * back on its grid pane and resets preset times before showing it at the anchor.
 */
package com.cytatix.operator.common.date;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.annimon.stream.Stream;
import com.cytatix.operator.utils.ScreenUtils2;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期范围选择器，通过Builder构建
 */

public class DateRangePicker {

    private final DateRangePopup popup;

    public static Builder builder(Activity activity) {
        return new Builder(activity);
    }

    public void show(Activity activity, View anchor) {
        // The reset makes presets resolve their times again on the next read, so each showing
        // starts from fresh preset values.
        popup.showRangeList();  //显示之前恢复列表状态
        ScreenUtils2.showPopupWindow(activity, anchor, popup);
    }

    private DateRangePicker(Builder builder) {
        popup = new DateRangePopup(builder);
    }

    public interface OnDateSelectListener {

        /**
         * 日期选择后回调方法
         */
        void onSelected(DateRangeItem info);

    }

    public interface TimeRangeChecker {

        boolean check(long start, long end);

    }

    public static class Builder {
        long startTime;   // 可选日期范围的开始时间
        /**
         * Upper bound for the pickers; 0 makes build() set it to now plus yearsAhead years.
         */
        long endTime;
        /**
         * Initial times of the custom item; the popup replaces them with a preselected item's
         * times if one exists.
         */
        long customStartTime;
        long customEndTime;
        int selectedType = -1;
        int spanCount = 4;
        int style = 1;
        List<TimeRangeChecker> checkers = new ArrayList<>();
        /**
         * build() appends to this same list, so a list passed to setItems gains the custom item,
         * and each build() call adds another one.
         */
        List items = new ArrayList<>();
        int yearsAhead = 2; // 默认可选择未来两年的时间
        PopupWindow.OnDismissListener dismissListener;

        OnDateSelectListener listener;
        Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
            // The start-not-after-end check is always first, so it runs before any limit added
            // later.
            addChecker(DateRangeHelper.getStartNotAfterEndChecker());

        }

        private boolean isSelectedType(DateRangeItem item) {
            return item.getType() == selectedType;
        }

        public DateRangePicker build() {
            // Example: with yearsAhead 2 and now in year Y, the bound becomes this instant in year
            // Y+2; changing yearsAhead after build() has no effect.
            if (endTime == 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + yearsAhead);
                endTime = calendar.getTime().getTime();
            }

            if (endTime < startTime) {
                throw new IllegalArgumentException("Start time must be greater than or equal to end time");
            }

            // Must be the last element, because DateRangePopup takes the final entry as its custom
            // item.
            DateRangeItem item = new DateRangeItem(activity.getString(R.string.user_define), false, 1);
            // add user define Date item
            item.setEndTime(customEndTime);
            item.setStartTime(customStartTime);
            items.add(item);

            // Only the first item with a matching type is marked; items already flagged as
            // selected stay selected.
            if (selectedType != -1) {
                // get selected Date item
                DateRangeItem selectedItem = (DateRangeItem) Stream.of(items)
                        .filter(it -> isSelectedType((DateRangeItem) it))
                        .findFirst()
                        .orElse(null);
                if (selectedItem != null) {
                    selectedItem.setSelected(true);
                }
            }

            return new DateRangePicker(this);
        }

        /**
         * 设置以当前时间为基准可选择的未来年数
         * @param years
         * @return
         */
        public Builder setYearsAhead(int years) {
            this.yearsAhead = years;
            return this;
        }

        /**
         * Checkers run in insertion order on confirm, and the first one that returns true stops
         * it.
         */
        public Builder addChecker(TimeRangeChecker checker) {
            checkers.add(checker);
            return this;
        }

        public Builder setOnDismissListener(PopupWindow.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder setListener(OnDateSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder addMaxOneYearLimit() {
            return addChecker(DateRangeHelper.getOneYearChecker());
        }

        public Builder addMaxThreeYearLimit() {
            return addChecker(DateRangeHelper.getThreeYearChecker());
        }

        /**
         * set the type of the item selected by default
         *
         * @param selectedType
         * @return
         */
        public Builder setSelectedType(int selectedType) {
            this.selectedType = selectedType;
            return this;
        }

        /**
         * 1代表橙色
         * 2代表蓝色
         * @param style
         * @return
         */
        public Builder setStyle(int style) {
            this.style = style; //1代表橙色 2代表蓝色
            return this;
        }

        public Builder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        /**
         * 外部传入的，日期范围Items
         *
         * @param items
         * @return
         */
        public Builder setItems(List items) {
            this.items = items;
            return this;
        }

    }

}

/*
 * Supplies the preset items and range checks used by DateRangePicker. getDateRanges turns numeric
 * type codes into unselected FixedDateRange items, in argument order, with titles taken from
 * string resources. Each returned TimeRangeChecker answers true to refuse a range, after showing a
 * toast, and false to accept it. The year limits go through checkMaxYears, which leaves the
 * arithmetic to exceedsMaxYears.
 */
package com.cytatix.operator.common.date;

import android.content.res.Resources;

import com.cytatix.operator.utils.ToastUtils;
import app.core.OperatorConfig;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateRangeHelper {

    /**
     * Refuses only when start is strictly after end, so a range that starts and ends at the same
     * instant passes.
     */
    public static DateRangePicker.TimeRangeChecker getStartNotAfterEndChecker() {
        return (start, end) -> checkStartNotAfterEnd(start, end);
    }

    public static DateRangePicker.TimeRangeChecker getOneYearChecker() {
        return (start, end) -> checkWithinOneYear(start, end);
    }

    public static DateRangePicker.TimeRangeChecker getThreeYearChecker() {
        return (start, end) -> checkWithinThreeYears(start, end);
    }

    /**
     * Passes on the verdict of exceedsMaxYears and, when it refuses, toasts max_time_tip with
     * maxYear formatted into it.
     */
    public static boolean checkMaxYears(long startTime, long endTime, int maxYear) {
        boolean isExceed = exceedsMaxYears(startTime, endTime, maxYear);
        if (isExceed)
            ToastUtils.showShort(String.format(OperatorConfig.getInstance().getResources().getString(R.string.max_time_tip), maxYear));
        return isExceed;
    }

    /**
     * Moves end back by maxYear years, truncates it to midnight and reports whether start falls
     * before that cutoff. Example: an end at 18:00 on day D of year Y with maxYear 1 gives a
     * cutoff of 00:00 on day D of year Y-1. A start one millisecond before the cutoff exceeds the
     * limit; a start exactly at the cutoff does not.
     */
    public static boolean exceedsMaxYears(long startTime, long endTime, int maxYear) {
        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(endTime);
        // handle Feb 29
        if (endCal.get(Calendar.MONTH) == Calendar.FEBRUARY && endCal.get(Calendar.DAY_OF_MONTH) == 29) {
            endCal.set(Calendar.DAY_OF_MONTH, 28);
        }
        endCal.set(Calendar.YEAR, endCal.get(Calendar.YEAR) - maxYear);
        // The midnight truncation lets the whole first day of the window count, not just the part
        // after end's time of day.
        endCal.set(Calendar.HOUR_OF_DAY, 0);
        endCal.set(Calendar.MINUTE, 0);
        endCal.set(Calendar.SECOND, 0);
        endCal.set(Calendar.MILLISECOND, 0);
        return startTime < endCal.getTime().getTime();
    }

    /**
     * get fixed date range
     *
     * @param type
     * @return
     */
    public static DateRangeItem getDateRangeByType(int type) {
        // Type codes 1 to 20 each pick a title; any other code still yields an item, with an empty
        // title.
        Resources resources = OperatorConfig.getInstance().getResources();
        String title = "";
        switch (type) {
            case 1:
                title = resources.getString(R.string.user_define);
                break;
            case 2:
                title = resources.getString(R.string.today);
                break;
            case 3:
                title = resources.getString(R.string.last_day);
                break;
            case 4:
                title = resources.getString(R.string.this_month);
                break;
            case 5:
                title = resources.getString(R.string.last_month);
                break;
            case 6:
                title = resources.getString(R.string.season);
                break;
            case 7:
                title = resources.getString(R.string.near_three_month);
                break;
            case 8:
                title = resources.getString(R.string.this_year);
                break;
            case 9:
                title = resources.getString(R.string.last_30_days);
                break;
            case 10:
                title = resources.getString(R.string.the_last_six_months);
                break;
            case 11:
                title = resources.getString(R.string.the_last_year);
                break;
            case 12:
                title = resources.getString(R.string.last_year);
                break;
            case 13:
                title = resources.getString(R.string.all);
                break;
            case 14:
                title = resources.getString(R.string.last_90_days);
                break;
            case 15:
                title = resources.getString(R.string.last_180_days);
                break;
            case 16:
                title = resources.getString(R.string.near_two_year);
                break;
            case 17:
                title = resources.getString(R.string.near_three_year);
                break;
            case 18:
                title = resources.getString(R.string.last_quarter);
                break;
            case 19:
                title = resources.getString(R.string.this_week);
                break;
            case 20:
                title = resources.getString(R.string.near_seven_day);
                break;
        }
        return createItem(title, false, type);
    }

    /**
     * Always a FixedDateRange, so start and end are resolved from the type when first read, and
     * its setters throw.
     */
    private static DateRangeItem createItem(String title, boolean selected, int type) {
        return new FixedDateRange(title, selected, type);
    }

    /**
     * Raw list of DateRangeItem; duplicate codes give duplicate items, and no arguments give an
     * empty list.
     */
    public static List getDateRanges(int... types) {
        List list = new ArrayList();
        for (int type : types) {
            list.add(getDateRangeByType(type));
        }
        return list;
    }

    /**
     * check that start time is not after end time
     * @param start
     * @param end
     * @return
     */
    private static boolean checkStartNotAfterEnd(long start, long end) {
        if (start > end) {
            ToastUtils.showShortRes(R.string.start_time_must_less_end_time);
            return true;
        }
        return false;
    }

    private static boolean checkWithinOneYear(long startTime, long endTime) {
        return checkMaxYears(startTime, endTime, 1);
    }

    private static boolean checkWithinThreeYears(long startTime, long endTime) {
        return checkMaxYears(startTime, endTime, 3);
    }
}

/*
 * Builds {start, end} millisecond pairs for reporting periods such as day, week, month, quarter
 * and year, and adds helpers that test, parse and format dates. Most methods take the calendar
 * from LocaleManager.getCurrentCalendar, set fields on it and read the result, so ranges follow
 * that calendar's zone and first day of week. getOneMonthLater instead uses the default
 * Calendar.getInstance. getRangeByType maps an integer period code to one of the range builders.
 * For the rolling periods it stretches the end to the close of today. Ends are mostly 23:59:59 of
 * a day or the current instant.
 */
package com.cytatix.operator.utils;

import app.core.OperatorConfig;

import android.text.TextUtils;

import app.res.StringIds;

import com.cytatix.operator.manager.LocaleManager;

import logging.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtils {
    private DateUtils() {
    }

    /**
     * Returns the whole current month, from midnight on its first day to 23:59:59 on its last,
     * built through getMonthStart and getMonthEnd; getRangeByType uses it for code 4.
     */
    public static long[] getTodayRange() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        Date dateTime = cal.getTime();
        Date startDate = getMonthStart(dateTime);
        Date endDate = getMonthEnd(dateTime);
        return new long[]{startDate.getTime(), endDate.getTime()};
    }

    /**
     * Spans the current quarter, from midnight on the first day of its first month to 23:59:59 on
     * its last day, as computed by getThisQuarterStart and getThisQuarterEnd.
     */
    public static long[] getThisQuarterRange() {
        Date startQuarterDate = getThisQuarterStart();
        Date endQuarterData = getThisQuarterEnd();
        return new long[]{startQuarterDate.getTime(), endQuarterData.getTime()};
    }

    /**
     * Spans the week holding now, from midnight on the calendar's first day of week to 23:59:59 on
     * the week's last day.
     */
    public static long[] getThisWeekRange() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        Date dateTime = cal.getTime();
        Date weekStartDate = getWeekStart(dateTime);
        Date weekEndData = getWeekEnd(dateTime);
        return new long[]{weekStartDate.getTime(), weekEndData.getTime()};
    }

    public static long[] getThisYearRange() {
        Date yearStart = getYearStart();
        Date yearEnd = getYearEnd();
        return new long[]{yearStart.getTime(), yearEnd.getTime()};
    }

    /**
     * Start is midnight on the same day of the month three months back, and end is the current
     * instant rather than the end of today. add steps back across the year boundary, so February
     * minus 3 gives November of last year, and a day the target month lacks becomes its last day.
     */
    public static long[] getLast3MonthsRange() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        //结束时间
        long endTime = cal.getTime().getTime();

        //开始时间
        cal.add(Calendar.MONTH, -3);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        long startTime = cal.getTime().getTime();
        return new long[]{startTime, endTime};
    }

    /**
     * A null date means now. The month is converted to 1-based because getMonthStartMillis and
     * getMonthEndMillis take 1 to 12. The end is one millisecond before the next month starts, so
     * it reaches .999, unlike getMonthEnd.
     */
    public static long[] getMonthRange(Date date) {
        if (date == null) {
            date = new Date();
        }
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        long start = getMonthStartMillis(year, month);
        long end = getMonthEndMillis(year, month);
        return new long[]{start, end};
    }

    /**
     * Codes not listed, such as 0, 1 or 13, fall through and return {0, 0}. today is computed
     * first so that cases 7, 9, 10, 11, 14, 15, 16 and 17 can replace their end, the current
     * instant, with today's 23:59:59. Case 19 keeps the current instant as its end.
     */
    public static long[] getRangeByType(int periodDate) {
        long[] timeRange = new long[]{0L, 0L};
        long[] today = getDayRangeMillis(new Date());
        switch (periodDate) {
            case 2:
                timeRange = today;
                break;
            case 3:
                // getStartOfDayOffset(-1) gives yesterday's midnight, and getDayRangeMillis widens
                // it to that whole day.
                Date date = new Date(getStartOfDayOffset(-1));
                timeRange = getDayRangeMillis(date);
                break;
            case 4:
                timeRange = getTodayRange();
                break;
            case 5:
                timeRange = getLastMonthRange();
                break;
            case 6:
                timeRange = getThisQuarterRange();
                break;
            case 7:
                timeRange = getLast3MonthsRange();
                timeRange[1] = today[1];
                break;
            case 8:
                timeRange = getThisYearRange();
                break;
            case 9:
                timeRange = getLast30DaysRange();
                timeRange[1] = today[1];
                break;
            case 10:
                timeRange = getLast6MonthsRange();
                timeRange[1] = today[1];
                break;
            case 11:
                timeRange = getRangeYearsAgo(1);
                timeRange[1] = today[1];
                break;
            case 12:
                timeRange = getLastYearRange();
                break;
            case 14:
                timeRange = getLast90DaysRange();
                timeRange[1] = today[1];
                break;
            case 15:
                timeRange = getLast180DaysRange();
                timeRange[1] = today[1];
                break;
            case 16:
                timeRange = getRangeYearsAgo(2);
                timeRange[1] = today[1];
                break;
            case 17:
                timeRange = getRangeYearsAgo(3);
                timeRange[1] = today[1];
                break;
            case 18:
                timeRange = getLastQuarterRange();
                break;
            case 19:
                timeRange = getLast7DaysRange();
                break;
            case 20:
                timeRange = getThisWeekRange();
                break;
        }

        return timeRange;
    }

    /**
     * Formats today as yyyy-MM-dd in the default locale through formatTime.
     */
    public static String getTodayString() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        Date dateTime = cal.getTime();
        return formatTime(dateTime.getTime(), "yyyy-MM-dd");
    }

    /**
     * Returns 23:59:59 on the last day of the week holding date, the day before the calendar's
     * first day of week.
     */
    public static Date getWeekEnd(Date date) {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        cal.setTime(date);
        // Truncates to midnight before the day is moved; the six-argument set leaves milliseconds
        // as they were.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // Picks the day before the first day of week. For SUNDAY (1): (1 + 5) % 7 + 1 = 7, which
        // is SATURDAY. For MONDAY (2): 7 % 7 + 1 = 1, which is SUNDAY.
        int maxDay = (cal.getFirstDayOfWeek() + 5) % 7 + 1;
        cal.set(Calendar.DAY_OF_WEEK, maxDay);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        return cal.getTime();
    }

    /**
     * Returns midnight, with milliseconds cleared, on the calendar's first day of week in the
     * week holding date.
     */
    public static Date getWeekStart(Date date) {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        cal.setTime(date);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        int minDay = cal.getFirstDayOfWeek();
        cal.set(Calendar.DAY_OF_WEEK, minDay);
        // The six-argument set above does not touch milliseconds, so they are cleared here to make
        // the start exact.
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Start is midnight 180 days back and end is the current instant. Subtracting from DAY_OF_YEAR
     * can go below 1 early in the year. A lenient calendar, as Calendar is by default, rolls such
     * a value back into the previous year: day 50 minus 180 lands in the year before.
     */
    public static long[] getLast180DaysRange() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        //结束时间
        long endTime = cal.getTime().getTime();

        //开始时间
        cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) - 180);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        long startTime = cal.getTime().getTime();
        return new long[]{startTime, endTime};
    }

    /**
     * Works like getLast180DaysRange with 30 days; getRangeByType code 9 then replaces the end
     * with today's 23:59:59.
     */
    public static long[] getLast30DaysRange() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        //结束时间
        long endTime = cal.getTime().getTime();

        //开始时间
        cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) - 30);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        long startTime = cal.getTime().getTime();
        return new long[]{startTime, endTime};
    }

    /**
     * Works like getLast180DaysRange with 7 days; getRangeByType code 19 keeps this end as the
     * current instant.
     */
    public static long[] getLast7DaysRange() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        //结束时间
        long endTime = cal.getTime().getTime();

        //开始时间
        cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) - 7);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        long startTime = cal.getTime().getTime();
        return new long[]{startTime, endTime};
    }

    /**
     * Works like getLast180DaysRange with 90 days; it is used by getRangeByType code 14.
     */
    public static long[] getLast90DaysRange() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        //结束时间
        long endTime = cal.getTime().getTime();

        //开始时间
        cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) - 90);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        long startTime = cal.getTime().getTime();
        return new long[]{startTime, endTime};
    }

    /**
     * Returns December 31 at 23:59:59 of the current calendar year.
     */
    public static Date getYearEnd() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        int year = cal.get(Calendar.YEAR);
        cal.set(year, Calendar.DECEMBER, 31, 23, 59, 59);
        return cal.getTime();
    }

    /**
     * Returns January 1 at 00:00:00.000 of the current calendar year.
     */
    public static Date getYearStart() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        int year = cal.get(Calendar.YEAR);
        cal.set(year, Calendar.JANUARY, 1, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * 判断是不是同一天
     *
     * @return boolean
     */
    public static boolean isSameDay(long day1, long day2) {
        // Wraps both instants in Dates and compares them by local calendar day.
        return isSameDay(new Date(day1), new Date(day2));
    }

    /**
     * 判断是不是同一天
     *
     * @return boolean
     */
    public static boolean isSameDay(Date date1, Date date2) {
        // Compares year, month and day-of-month in the LocaleManager calendar, so two instants
        // hours apart on the same local day match. The one calendar is reused, so date1's fields
        // are read before setTime(date2).
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        cal.setTime(date1);
        int month1 = cal.get(Calendar.MONTH);
        int year1 = cal.get(Calendar.YEAR);
        int day1 = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(date2);
        int month2 = cal.get(Calendar.MONTH);
        int year2 = cal.get(Calendar.YEAR);
        int day2 = cal.get(Calendar.DAY_OF_MONTH);

        return (year1 == year2 && month1 == month2 && day1 == day2);
    }

    /**
     * 判断是不是同一个月
     *
     * @return boolean
     */
    public static boolean isSameMonth(Date date1, Date date2) {
        // Works like isSameDay but ignores the day, so any two instants in the same local month
        // and year match.
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        cal.setTime(date1);
        int month1 = cal.get(Calendar.MONTH);
        int year1 = cal.get(Calendar.YEAR);

        cal.setTime(date2);
        int month2 = cal.get(Calendar.MONTH);
        int year2 = cal.get(Calendar.YEAR);

        return (year1 == year2 && month1 == month2);
    }

    public static boolean isToday(long dateMilli) {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        // Passes the current calendar, so the test covers today's midnight through 23:59:59.
        return isInDay(dateMilli, cal);
    }

    /**
     * Changes the given calendar's time fields: after the call it holds 23:59:59 of its day. Both
     * bounds are inclusive, and only hour, minute and second are set.
     */
    public static boolean isInDay(long dateMilli, Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        //当天开始时间
        long dayStartMilli = cal.getTime().getTime();

        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        //当天结束时间
        long dayEndMilli = cal.getTime().getTime();
        return dateMilli >= dayStartMilli && dateMilli <= dayEndMilli;
    }

    public static boolean isYesterday(long dateMilli) {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        //当天减 1，即前一天
        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - 1);
        return isInDay(dateMilli, cal);
    }

    public static Date parseDate(String dateFormat, String dateStr) {
        return parseDate(dateFormat, dateStr, null);
    }

    public static Date parseDate(String dateFormat, String dateStr, Date defaultValue) {
        // Parses with the device's default locale.
        return parseDate(dateFormat, dateStr, defaultValue, Locale.getDefault());
    }

    /**
     * Returns defaultValue when dateStr is null or empty, or when parsing throws. A bad pattern
     * also falls back, since the SimpleDateFormat constructor sits inside the try. The stack trace
     * is printed.
     */
    public static Date parseDate(String dateFormat, String dateStr, Date defaultValue, Locale locale) {
        Date result = defaultValue;
        if (!TextUtils.isEmpty(dateStr)) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(dateFormat, locale);
                result = format.parse(dateStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * 带subscript的date
     *
     * @param milli 毫秒
     * @return 2nd Dec
     */
    public static String formatDateWithOrdinal(long milli) {
        // Uses English "d MMM", which gives text such as "2 Dec" with one space, the shape
        // addOrdinalSuffix splits on.
        String dayMonth = formatDate(milli, "d MMM", Locale.ENGLISH);
        dayMonth = addOrdinalSuffix(dayMonth);
        return dayMonth;
    }

    /**
     * Input must be "day month" separated by a space. Days 1, 21 and 31 get st; 2 and 22 get nd; 3
     * and 23 get rd; every other day, including 11, 12 and 13, gets th. For example, "22 Mar"
     * becomes "22nd Mar".
     */
    private static String addOrdinalSuffix(String dayMonth) {
        String[] parts = dayMonth.split(" ");
        String day = parts[0];
        String month = parts[1];

        Map<Integer, String> keySuffix = new HashMap<>();
        keySuffix.put(1, "st");
        keySuffix.put(21, "st");
        keySuffix.put(31, "st");
        keySuffix.put(2, "nd");
        keySuffix.put(22, "nd");
        keySuffix.put(3, "rd");
        keySuffix.put(23, "rd");

        String suffix = "th";
        int df = Integer.parseInt(day);
        if (keySuffix.containsKey(df)) {
            suffix = keySuffix.get(df);
        }

        return day + suffix + " " + month;
    }

    public static String formatDateTime(long milli) {
        // Language id 1 or 2 gives a year-first pattern, 3 gives month-first, and any other id
        // keeps day-first; all use 24-hour HH:mm.
        final int languageId = LocaleUtils.resolveLanguageId();
        String format = "dd-MM-yyyy HH:mm";
        if (languageId == 1) {
            format = "yyyy-MM-dd HH:mm";
        } else if (languageId == 2) {
            format = "yyyy-MM-dd HH:mm";
        } else if (languageId == 3) {
            format = "MM-dd-yyyy HH:mm";
        }

        return formatDate(milli, format, Locale.getDefault());
    }

    public static String formatSmartTime(long timeInMillis) {
        long now = LocaleManager.getInstance().getCurrentCalendar().getTime().getTime();
        // 24 * 3600 * 1000 = 86,400,000, which fits in int before it widens to long.
        long oneDayMilli = 24 * 3600 * 1000;
        // A time on the same local day as now shows only HH:mm. A time on the day of the instant
        // one day before now gets the localized yesterday text. Anything else, including future
        // days, gets the full date and time.
        if (isSameDay(timeInMillis, now)) {
            return formatDate(new Date(timeInMillis), "HH:mm");
        } else if (isSameDay(timeInMillis, now - oneDayMilli)) {
            // The yesterday_format string serves as a String.format pattern with the HH:mm text as
            // its single argument.
            return String.format(OperatorConfig.getInstance().getContext().getResources().getString(StringIds.yesterday_format), formatDate(new Date(timeInMillis), "HH:mm"));
        } else {
            return formatDate(new Date(timeInMillis), "yyyy-MM-dd HH:mm");
        }
    }

    public static String formatTime(long milli, String pattern) {
        return formatDate(milli, pattern, Locale.getDefault());
    }

    public static long getFarFutureMillis() {
        Calendar calendar = LocaleManager.getInstance().getCurrentCalendar();
        // Moves 100 years ahead on the same month and day and sets 23:59:59.
        calendar.set(calendar.get(Calendar.YEAR) + 100, calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 23, 59, 59);
        return calendar.getTime().getTime();
    }

    /**
     * Returns "" when formatting throws, for example on an invalid pattern, after logging the
     * throwable.
     */
    public static String formatDate(long milli, String pattern, Locale locale) {
        String ret = "";
        try {
            Date date = new Date(milli);
            date.setTime(milli);
            SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
            ret = format.format(date);
        } catch (Exception ex) {
            Logger.logThrowable(ex);
        }

        return ret;
    }

    public static long getNearFutureMillis() {
        Calendar calendar = LocaleManager.getInstance().getCurrentCalendar();
        // Moves 2 years ahead on the same month and day and sets 23:59:59.
        calendar.set(calendar.get(Calendar.YEAR) + 2, calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 23, 59, 59);
        return calendar.getTime().getTime();
    }

    public static String formatDate(Date date, String pattern) {
        // Has no catch, so an invalid pattern or a null date throws to the caller.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static long getMonthStartMillis(int year, int month) {
        Calendar calendar = LocaleManager.getInstance().getCurrentCalendar();
        // month is 1-based, so 1 is subtracted for Calendar's 0-based months; (y, 3) gives March 1
        // at 00:00:00.000 of year y.
        calendar.set(year, month - 1, 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static Date getEndOfDayInZone(long timeMilli) {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        // Takes the moment from LocaleManager.getCalendarAt(timeMilli), then truncates it to
        // 23:59:59 in the current calendar.
        cal.setTime(LocaleManager.getInstance().getCalendarAt(timeMilli).getTime());
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        return cal.getTime();
    }

    public static Date getEndOfDay(Date date) {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        cal.setTime(date);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        return cal.getTime();
    }

    /**
     * A null date means now. The result is {midnight, 23:59:59} of that local day.
     */
    public static long[] getDayRangeMillis(Date date) {
        if (date == null) {
            date = new Date();
        }
        long start = DateUtils.getStartOfDay(date).getTime();
        long end = DateUtils.getEndOfDay(date).getTime();
        return new long[]{start, end};
    }

    public static Date getStartOfDayInZone(long timeMilli) {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        // Takes the moment from getCalendarAt(timeMilli), then truncates it to midnight with
        // milliseconds cleared.
        cal.setTime(LocaleManager.getInstance().getCalendarAt(timeMilli).getTime());
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public static Date getStartOfDay(Date date) {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        cal.setTime(date);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public static long getStartOfDayOffset(int offset) {
        Calendar calendar = LocaleManager.getInstance().getCurrentCalendar();
        // add shifts by whole days across month and year boundaries; an offset of -1 gives
        // yesterday's midnight and 0 gives today's.
        calendar.add(Calendar.DATE, offset);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Subtracting 1 ms from the next month's start gives the last millisecond of the month; (y,
     * 12) uses January 1 of y + 1, so the result is December 31 at 23:59:59.999.
     */
    public static long getMonthEndMillis(int year, int month) {
        if (month == 12) {
            return getMonthStartMillis(year + 1, 1) - 1;
        }
        return getMonthStartMillis(year, month + 1) - 1;
    }

    public static long[] getLastMonthRange() {
        Calendar calendar = LocaleManager.getInstance().getCurrentCalendar();
        // add crosses the year boundary, so in January the range covers December of the previous
        // year; the month is then made 1-based for the millis helpers.
        calendar.add(Calendar.MONTH, -1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        long start = getMonthStartMillis(year, month);
        long end = getMonthEndMillis(year, month);
        return new long[]{start, end};
    }

    public static long[] getLastQuarterRange() {
        Date lastQuarterStart = getLastQuarterStart();
        Date lastQuarterEnd = getLastQuarterEnd();
        return new long[]{lastQuarterStart.getTime(), lastQuarterEnd.getTime()};
    }

    /**
     * Finds the current quarter's end month and subtracts 3, with day set to the length of the
     * previous quarter's last month. Traces: May gives 5 - 3 = 2 (March), day 31; August gives
     * June 30; November gives September 30. In the first quarter, MARCH (2) - 3 = -1, which a
     * lenient calendar rolls to December of the previous year, day 31.
     */
    public static Date getLastQuarterEnd() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        int month = cal.get(Calendar.MONTH);
        int endMonth = 0;
        //day 为上一季度最后一个月的天数
        int day = 31;
        if (month <= Calendar.MARCH) {
            endMonth = Calendar.MARCH;
        } else if (month <= Calendar.JUNE) {
            endMonth = Calendar.JUNE;
        } else if (month <= Calendar.SEPTEMBER) {
            endMonth = Calendar.SEPTEMBER;
            day = 30;
        } else {
            endMonth = Calendar.DECEMBER;
            day = 30;
        }

        //上1个季度
        endMonth = endMonth - 3;

        cal.set(cal.get(Calendar.YEAR), endMonth, day, 23, 59, 59);
        return cal.getTime();
    }

    /**
     * Finds the current quarter's first month and subtracts 3. In the first quarter, JANUARY (0) -
     * 3 = -3, which a lenient calendar rolls to October of the previous year.
     */
    public static Date getLastQuarterStart() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        int month = cal.get(Calendar.MONTH);
        int startMonth = 0;
        if (month <= Calendar.MARCH) {
            startMonth = Calendar.JANUARY;
        } else if (month <= Calendar.JUNE) {
            startMonth = Calendar.APRIL;
        } else if (month <= Calendar.SEPTEMBER) {
            startMonth = Calendar.JULY;
        } else {
            startMonth = Calendar.OCTOBER;
        }

        //上1个季度
        startMonth = startMonth - 3;

        cal.set(cal.get(Calendar.YEAR), startMonth, 1, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Calendar recomputes only when getTime is called, so the chain of set calls never passes
     * through an invalid date. Start is January 1 at 00:00:00 of the previous year, and end is
     * December 31 at 23:59:59 of that year.
     */
    public static long[] getLastYearRange() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        //当前时间减一年
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 1);

        //新年开始时间
        cal.set(Calendar.MONTH, Calendar.JANUARY);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        long startTime = cal.getTime().getTime();
        //新年开始结束时间
        cal.set(Calendar.MONTH, Calendar.DECEMBER);
        cal.set(Calendar.DAY_OF_MONTH, 31);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);

        long endTime = cal.getTime().getTime();
        return new long[]{startTime, endTime};
    }

    public static Date getMonthEnd(Date date) {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        cal.setTime(date);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // getActualMaximum gives the real month length, such as 28 or 29 for February and 30 or 31
        // elsewhere.
        int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        cal.set(Calendar.DAY_OF_MONTH, maxDay);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        return cal.getTime();
    }

    public static Date getMonthStart(Date date) {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        cal.setTime(date);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // getActualMinimum of DAY_OF_MONTH is the month's first day; milliseconds are then cleared
        // for an exact start.
        int minDay = cal.getActualMinimum(Calendar.DAY_OF_MONTH);
        cal.set(Calendar.DAY_OF_MONTH, minDay);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Start is midnight on the same month and day yearsAgo years back, and end is the current
     * instant captured before any change.
     */
    public static long[] getRangeYearsAgo(int yearsAgo) {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        long endTime = cal.getTime().getTime();
        //日期如果是二月29号，设置一下，下面计算年才不会出错
        if (cal.get(Calendar.MONTH) == Calendar.FEBRUARY && cal.get(Calendar.DATE) == 29) {
            cal.set(Calendar.DATE, 28);
        }

        //当前时间减 yearsAgo 年
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - yearsAgo);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        long startTime = cal.getTime().getTime();
        return new long[]{startTime, endTime};
    }

    /**
     * add clamps the day to the target month's length, so August 31 minus six months gives
     * February's last day.
     */
    public static long[] getLast6MonthsRange() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        //结束时间
        long endTime = cal.getTime().getTime();
        //6个月前的时间
        cal.add(Calendar.MONTH, -6);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        long startTime = cal.getTime().getTime();
        return new long[]{startTime, endTime};
    }

    /**
     * Uses the default Calendar.getInstance, not LocaleManager's calendar. add keeps the time of
     * day and clamps the day, so January 31 becomes the last day of February.
     */
    public static long getOneMonthLater(long curTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(curTime));
        calendar.add(Calendar.MONTH, +1);
        return calendar.getTime().getTime();
    }


    public static String getCurrentDateTime() {
        // Reads System.currentTimeMillis directly rather than the LocaleManager calendar.
        return formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public static String formatShortDate(long timestamp) {
        String format = "dd/MM";
        // A Chinese locale gets MM.dd; any other gets dd/MM.
        if (LocaleUtils.isChinese()) {
            format = "MM.dd";
        }
        return formatTime(timestamp, format);
    }

    /**
     * 获取本季度结束日期
     */
    public static Date getThisQuarterEnd() {
        // Ends on March 31, June 30, September 30 or December 31 at 23:59:59 of the current year,
        // chosen by the current month's quarter.
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        int month = cal.get(Calendar.MONTH);
        int endMonth = 0;
        int day = 31;
        if (month <= Calendar.MARCH) {
            endMonth = Calendar.MARCH;
        } else if (month <= Calendar.JUNE) {
            endMonth = Calendar.JUNE;
            day = 30;
        } else if (month <= Calendar.SEPTEMBER) {
            endMonth = Calendar.SEPTEMBER;
            day = 30;
        } else {
            endMonth = Calendar.DECEMBER;
        }

        cal.set(cal.get(Calendar.YEAR), endMonth, day, 23, 59, 59);
        return cal.getTime();
    }

    /**
     * 获取本季度开始日期
     */
    public static Date getThisQuarterStart() {
        // Starts on January, April, July or October 1 at midnight, with milliseconds cleared.
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        int month = cal.get(Calendar.MONTH);
        int startMonth = 0;
        if (month <= Calendar.MARCH) {
            startMonth = Calendar.JANUARY;
        } else if (month <= Calendar.JUNE) {
            startMonth = Calendar.APRIL;
        } else if (month <= Calendar.SEPTEMBER) {
            startMonth = Calendar.JULY;
        } else {
            startMonth = Calendar.OCTOBER;
        }

        cal.set(cal.get(Calendar.YEAR), startMonth, 1, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }
}

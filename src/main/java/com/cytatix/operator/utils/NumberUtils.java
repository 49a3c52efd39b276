/*
 * Parsing and checking helpers for numeric strings. The parse methods log bad input and return a
 * default chosen by the caller. isNearZero supplies the threshold test that
 * DoubleUtils.divideAsPercent uses.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;

import logging.Logger;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数字相关的一些工具类方法
 * PS：不是那个 arithmetic 数学运算的工具方法类
 */
public final class NumberUtils {
    private NumberUtils(){}

    private static final char[] CHINESE_DIGITS = {'零', '壹', '贰', '叁', '肆', '伍', '陆', '柒', '捌', '玖'};

    private static final String[] CHINESE_CURRENCY_UNITS = {"圆", "角", "分", "整"};

    private static final String[] CHINESE_SMALL_UNITS = {"", "拾", "佰", "仟"};

    private static final String[] CHINESE_LARGE_UNITS = {"", "万", "亿"};

    public static boolean isValidAccountNumber(String account){
        // Accepts 9 to 15 ASCII digits only; a null account throws.
        return account.matches("^\\d{9,15}$");
    }

    public static String extractNumber(String string){
        // A decimal wins over an earlier integer: "3 items at 12.50" yields "12.50". With no
        // decimal, the first digit run is returned, and with no digits, "".
        Pattern pattern = Pattern.compile("(\\d+\\.\\d+)");
        Matcher matcher = pattern.matcher(string);
        String ret = "";
        if (matcher.find()){
            if (matcher.group(1) != null) {
                ret = matcher.group(1);
            }
        } else {
            Pattern pattern2 = Pattern.compile("(\\d+)");
            Matcher matcher2 = pattern2.matcher(string);
            if (matcher2.find()) {
                if (matcher2.group(1) != null) {
                    ret = matcher2.group(1);
                }
            }
        }
        return ret;
    }

    public static boolean isNumericInput(String number) {
        number = number.trim().replace(",", "");
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        // Only blank input, a trailing dot and a lone sign are rejected; the other characters are
        // not checked.
        return !number.endsWith(".") && !number.equals("+") && !number.equals("-");
    }

    /**
     * Check if the value is near zero at the specific decimal place
     */
    public static boolean isNearZero(double value, int decimalPlace) {
        // The threshold is 0.1 to the power decimalPlace, computed exactly. With decimalPlace 2 it
        // is 0.01, so 0.005 is near zero and 0.01 is not. A negative decimalPlace makes pow throw.
        double closeToZero = BigDecimal.valueOf(0.1).pow(decimalPlace).doubleValue();
        return Math.abs(value) < closeToZero;
    }

    public static double parseDouble(String string) {
        return parseDoubleOrDefault(string, 0);
    }

    public static double parseDoubleOrDefault(String string, double defaultValue) {
        if (TextUtils.isEmpty(string)) {
            return defaultValue;
        }
        double result = defaultValue;
        try {
            // "1,234." becomes "1234" and parses to 1234.0. A whitespace-only string trims to
            // empty, so charAt(-1) throws and the default is returned.
            string = string.trim().replace(",", "");
            // 处理最后一位是点的,简单替换掉这个点
            if (string.charAt(string.length() - 1) == '.') {
                string = string.substring(0, string.length() - 1);
            }
            result = Double.parseDouble(string);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return result;
    }

    public static int parseInt(String string) {
        return parseIntOrDefault(string, 0);
    }

    public static int parseIntOrDefault(String string, int defaultValue) {
        int result = defaultValue;
        try {
            if (!TextUtils.isEmpty(string)) {
                // " 1,000 " parses to 1000; a decimal such as "12.5" throws and yields the
                // default.
                result = Integer.parseInt(string.trim().replace(",", ""));
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return result;
    }

    public static long parseLong(String string) {
        return parseLongOrDefault(string, 0);
    }

    public static long parseLongOrDefault(String string, int defaultValue) {
        long result = defaultValue;
        try {
            if (!TextUtils.isEmpty(string)) {
                // The string is passed untrimmed with its commas kept, so " 12" or "1,000" gives
                // the default.
                result = Long.parseLong(string);
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return result;
    }
}

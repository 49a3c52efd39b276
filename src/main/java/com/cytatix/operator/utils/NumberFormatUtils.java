package com.cytatix.operator.utils;

import android.text.TextUtils;

import app.core.OperatorConfig;
import app.res.StringIds;
import logging.Logger;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The two formatters are shared static instances that keep whatever settings the last call left,
 * so every method sets rounding and fraction digits itself before formatting. Locale.CHINA groups
 * thousands with commas, e.g. 1234567.891 at 2 decimals gives "1,234,567.89".
 */
public class NumberFormatUtils {

    private static NumberFormat displayFormat = NumberFormat.getNumberInstance(Locale.CHINA);
    private static NumberFormat decimalFormat = NumberFormat.getNumberInstance(Locale.CHINA);

    /**
     * Any failure returns the input unchanged. A null input comes back as 0.0, because
     * formatDecimal maps null to "0". The grouping commas of formatDecimal are dropped before
     * parsing, so 1234.567 at 2 decimals gives 1234.57.
     */
    public static Double roundDouble(Double price, int decimals) {
        Double result = price;
        try {
            String decimal = formatDecimal(result, decimals);
            result = Double.valueOf(decimal.replace(",", ""));
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 格式化小数,四舍五入
     *
     * @param doubleValue 要格式化的数
     * @param decimals    保留小数位数
     */
    public static String formatDecimal(Double doubleValue, int decimals) {

        String result = null;
        try {
            double value;
            if (doubleValue == null) {
                value = 0d;
            } else {
                value = doubleValue;
            }
            // HALF_UP rounds 1.5 at 0 decimals to "2". The minimum fraction digits stay at 0, so
            // 2.50 prints as "2.5".
            displayFormat.setRoundingMode(RoundingMode.HALF_UP);
            displayFormat.setMaximumFractionDigits(decimals);
            result = displayFormat.format(value);
            // Small negatives round to "-0", e.g. -0.004 at 2 decimals, and are shown as plain
            // "0".
            if (result.equals("-0")) {
                result = "0";
            }
        } catch (Exception e) {
            result = String.valueOf(doubleValue);
        }

        return result;
    }

    /**
     * 格式化小数
     */
    public static String formatDecimalString(String decimalStr) {
        String result = decimalStr;
        if (!TextUtils.isEmpty(decimalStr) && !decimalStr.endsWith(".")) {
            try {
                String[] split = decimalStr.split("\\.");
                int decimals = 0;
                if (split.length > 1) {
                    decimals = split[1].length();
                }
                decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                decimalFormat.setMaximumFractionDigits(decimals);
                decimalFormat.setMinimumFractionDigits(decimals);
                double decimal = NumberUtils.parseDouble(decimalStr);
                result = decimalFormat.format(decimal);
            } catch (Exception e) {
                // On a parse or format failure the original string is returned.
                Logger.logThrowable(e);
            }
        }
        return result;
    }

    /**
     * 使用默认的精度来格式化较大的金额
     */
    public static String formatCompactDefault(double value) {
        return formatCompact(value, 2);
    }

    /**
     * 当金额大于一定数量后，自动格式化为带单位的简写显示
     */
    public static String formatCompact(double money, int decimals) {
        String displayString = null;
        boolean chinese = LocaleUtils.getAppLocale().getLanguage().contains("zh");
        try {
            String unit = "";
            if (chinese) {
                if (Math.abs(money) >= 100000 && Math.abs(money) < 100_000_000) {
                    unit = OperatorConfig.getInstance().getResources().getString(StringIds._10k);
                    money = money / 10000;
                } else if (Math.abs(money) >= 100_000_000) {
                    unit = OperatorConfig.getInstance().getResources().getString(StringIds._100million);
                    money = money / 100_000_000;
                }
            } else {
                if (Math.abs(money) >= 10_000 && Math.abs(money) < 1_000_000) {
                    unit = "k";
                    money = money / 1000;
                } else if (Math.abs(money) >= 1_000_000 && Math.abs(money) < 1_000_000_000) {
                    unit = "m";
                    // 1_0000_00 is 1000000.
                    money = money / 1_0000_00;
                } else if (Math.abs(money) >= 1_000_000_000) {
                    unit = "b";
                    money = money / 1_000_000_000;
                }
            }

            // Only unscaled values use the decimals argument and HALF_UP.
            if (unit.length() == 0) {
                displayString = formatDecimal(money, decimals);
            } else {
                displayFormat.setRoundingMode(RoundingMode.DOWN);
                displayFormat.setMaximumFractionDigits(2);
                displayString = displayFormat.format(money) + unit;
            }
        } catch (Exception e) {
            displayString = String.valueOf(money);
        }
        return displayString;
    }

    /**
     * 舍去小数位多余的数,舍位规则会使数字更接近零.
     *
     * @param doubleValue 要格式化的数
     * @param decimals    保留小数位数
     */
    public static String formatRoundDown(Double doubleValue, int decimals) {
        String result = null;
        try {
            double value;
            if (doubleValue == null) {
                value = 0d;
            } else {
                value = doubleValue;
            }
            displayFormat.setRoundingMode(RoundingMode.DOWN);
            displayFormat.setMaximumFractionDigits(decimals);
            result = displayFormat.format(value);
            if (result.equals("-0")) {
                result = "0";
            }
        } catch (Exception e) {
            result = String.valueOf(doubleValue);
        }

        return result;
    }

    //填充2位数字
    public static String padTwoDigits(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("value can't be a negative number");
        }

        if (value < 10) {
            return "0" + value;
        } else {
            return value + "";
        }
    }

    public static String formatWithCurrency(double value, int decimals) {
        // With a Chinese locale the symbol sits directly against the amount. Otherwise a space
        // separates them.
        String appendSymbol = LocaleUtils.isChinese() ? "" : " ";//中文前面没有空格
        return LocaleUtils.getCurrencySymbol() + appendSymbol + NumberFormatUtils.formatDecimal(value, decimals);
    }

    /**
     * 格式化手机号显示
     *
     * @param phone 手机号
     */
    public static String formatPhoneNumber(String phone) {
        if (phone == null || phone.length() == 0) {
            return "";
        }
        //格式化手机号码
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < phone.length(); i++) {
            if (sb.length() >= 11) {
                break;
            }
            Pattern pattern = Pattern.compile("^[0-9]*$");
            Matcher isNum = pattern.matcher(String.valueOf(phone.charAt(i)));
            if (phone.charAt(i) != ' ' && isNum.matches()) {
                sb.append(phone.charAt(i));
            }
        }

        if (sb.length() > 3) {
            sb.insert(3, ' ');
        }

        if (sb.length() > 8) {
            // Index 8 counts the space already inserted at 3: three digits, a space, then four
            // digits.
            sb.insert(8, ' ');
        }

        return sb.toString();
    }
}

/*
 * Returns true when the string holds only the ASCII digits 0 to 9; an empty string also matches,
 * because the pattern uses *.
 */
package com.cytatix.operator.utils;

import java.util.regex.Pattern;

/**
 * 判断字符串是否全为数字的工具类
 */
public class DigitsUtils {
    public static boolean isDigitsOnly(String str) {
        if (Pattern.matches("^[0-9]*$", str)) {
            return true;
        } else {
            return false;
        }
    }
}

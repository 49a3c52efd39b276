package com.cytatix.operator.utils;

import android.text.TextUtils;

/**
 * 正则相关工具类
 */
public class RegexUtils {

    /**
     * 正则表达式匹配
     *
     * @param input 要匹配的字符串
     * @param regex 正则表达式字符串
     * @return 如果input 符合 regex的正则表达式格式,返回true, 否则返回 false;
     */
    public static boolean isMatch(String input, String regex) {
        if (TextUtils.isEmpty(input)) return false;
        return input.matches(regex);
    }


}

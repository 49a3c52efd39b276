/*
 * Converts Chinese text to pinyin through the Pinyin class, either joined into one string or
 * reduced to initials.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * 拼音工具类
 */
public class PinyinUtils {

    public static String toPinyin(String hanzi) {
        return Pinyin.toPinyin(hanzi, "");
    }

    public static String toPinyinInitials(String hanzi) {
        // Splits the comma-separated pinyin and keeps the first character of each non-empty piece,
        // so two syllables yield two letters.
        String[] splits = Pinyin.toPinyin(hanzi, ",").split(",");
        StringBuilder pinyinInitial = new StringBuilder();
        for (String split : splits) {
            if (!TextUtils.isEmpty(split)) {
                pinyinInitial.append(split, 0, 1);
            }
        }

        return pinyinInitial.toString();
    }
}

package com.cytatix.operator.utils;

public class StringUtils {

    /**
     * Abbreviation rules:
     * 1. Names of at most two characters are returned as they are.
     * 2. If the name contains a Chinese character, take the last two characters.
     * 3. Otherwise take the first two characters.
     * */
    public static String getAbbreviation(String productName) {
        if (productName == null) {
            return "";
        } else if (productName.length() <= 2) {
            return productName;
        } else if (containsChinese(productName)) {
            // One Chinese character anywhere is enough: "ab张三" gives "张三", while "Apple" gives
            // "Ap".
            return productName.substring(productName.length() - 2, productName.length());
        } else {
            return productName.substring(0, 2);
        }
    }

    public static boolean isChineseChar(char c) {
        // Covers the CJK Unified Ideographs block up to U+9FA5; Chinese punctuation does not
        // count.
        return c >= 0x4E00 && c <= 0x9FA5;
    }

    public static boolean containsChinese(String input) {
        if (input == null) {
            return false;
        }
        for (char c : input.toCharArray()) {
            if (isChineseChar(c)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check whether a string is blank
     * */
    public static boolean isBlank(String string){
        // trim strips every char up to U+0020, so tabs and newlines alone count as blank.
        return string == null || string.equals("") || string.trim().length() <= 0;
    }
}

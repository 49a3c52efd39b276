/*
 * Turns a payment amount string into a list of sound names (digits, group words such as "wan" and
 * "yi", and place units) and hands the list to SoundPlayer. speakMoney is the entry point. It
 * checks the corporation's country, strips commas, validates the amount with isValidAmount and
 * stops any playing sounds. It then builds the list through appendVoiceWords, which splits the
 * integer part into four-digit groups and converts each with convertSectionToWords. Decimal digits
 * are read one by one after "dot", and "yuan" always closes the list.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;

import com.cytatix.operator.manager.AppManager;
import com.tencent.mars.xlog.Log;

import logging.Logger;

import java.util.LinkedList;
import java.util.List;

/**
 * 收款金额语音播报
 * "qian", "bai", "shi" 语音单位
 */
public class MoneyVoiceHelper {
    /**
     * Indexed by a digit's place in a four-digit group: index 0 follows the first digit, 1 the
     * second and 2 the third; the last digit takes no unit.
     */
    private static String[] CHINESE_UNITS = {"qian", "bai", "shi"};

    /**
     * 处理钱数,转换成声音单元
     *
     * @param sectionList 添加进入的集合
     * @param unit        首个播报的语音单元
     */
    private static void appendVoiceWords(List sectionList, String money, String unit) {
        // Splits the integer part into groups of four from the right: digits above the eighth are
        // followed by "yi", the next four by "wan" unless all zero, then the last four. "123456789.5" gives unit,
        // 1, yi, 2, qian, 3, bai, 4, shi, 5, wan, 6, qian, 7, bai, 8, shi, 9, dot, 5, yuan.
        int countFrom = 0;
        sectionList.add(unit);
        String[] split = money.split("\\.");
        String nums = split[0];

        //先处理8位的数
        if (nums.length() > 8) {
            // yiStr has at most four digits, because isValidAmount limits the integer part to 12.
            String yiStr = nums.substring(0, nums.length() - 8);
            countFrom = nums.length() - 8;
            sectionList.addAll(convertSectionToWords(yiStr));
            sectionList.add("yi");
        }

        //4位的数
        if (nums.length() > 4) {
            // countFrom makes this group start after the yi digits, or at 0 when the number has 5
            // to 8 digits.
            String wanStr = nums.substring(countFrom, nums.length() - 4);
            List wanWords = convertSectionToWords(wanStr);
            sectionList.addAll(wanWords);
            countFrom = nums.length() - 4;
            // An all-zero group yields no words, so "wan" is skipped; "100000000" reads the unit,
            // 1, yi, then yuan.
            if (!wanWords.isEmpty()) {
                sectionList.add("wan");
            }
        }

        //处理其他部分的数
        String finalStr = nums.substring(countFrom, nums.length());
        // convertSectionToWords returns nothing for "0", so a zero amount is spoken explicitly;
        // "0.5" gives the unit, 0, dot, 5, yuan.
        if (finalStr.equals("0")) {
            sectionList.add("0");
        } else {
            sectionList.addAll(convertSectionToWords(finalStr));
        }

        //处理小数部分
        if (split.length == 2) {
            sectionList.add("dot");
            int length = split[1].length();
            for (int i = 0; i < length; i++) {
                sectionList.add(String.valueOf(split[1].charAt(i)));
            }
        }
        sectionList.add("yuan");
    }

    /**
     * 把钱变成语言、声音单元
     *
     * @param money       钱转成声音单元
     * @param successFlag 首个播报的语音单元，如 successful_receipt
     */
    public static void speakMoney(String money, String successFlag) {
        long countryId = AppManager.getInstance().getSyncManager().getCorporation().countryId;
        // Only a corporation whose countryId equals 17230 gets voice output; any other returns
        // before any sound plays.
        if (countryId != 17230L) {
            return;
        }
        try {
            if (TextUtils.isEmpty(money)) {
                return;
            }
            // Removes commas, so "1,234.50" becomes "1234.50" before validation.
            money = money.replace(",", "");
            if (!isValidAmount(money)) {
                Log.w("MoneyVoiceHelper: ", "error format price");
                return;
            }
            SoundPlayer soundPlayer = SoundPlayer.getInstance();
            // Stops sounds still playing so that a new amount interrupts the previous one.
            soundPlayer.stopAll();
            List sectionList = new LinkedList();
            appendVoiceWords(sectionList, money, successFlag);
            Log.d("MoneyVoiceHelper: ", sectionList.toString());
            soundPlayer.playSounds(sectionList);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    /**
     * 是否是有效金额
     *
     * @param money 金额
     * @return true/false
     */
    private static boolean isValidAmount(String money) {
        // Applies three checks: only digits and dots, at most 12 integer digits, and no leading
        // zero unless the second character is '.'. For example, "012" fails, while "0" and "0.5"
        // pass.
        boolean validFormat = true;
        int length = money.length();
        for (int i = 0; i < length; i++) {
            char c = money.charAt(i);
            if (!Character.isDigit(c) && money.charAt(i) != '.') {
                validFormat = false;
                break;
            }
        }

        String[] split = money.split("\\.");
        String numStr = split[0];
        //整数部分最多 12 位
        if (numStr.length() > 12) {
            validFormat = false;
        }

        //不能以 0 开头（0.xx 除外）
        int len = money.length();
        if (len >= 2 && money.charAt(0) == '0' && money.charAt(1) != '.') {
            validFormat = false;
        }

        return validFormat;
    }

    /**
     * 转换收款成功
     */
    public static void speakSuccessReceipt(String money) {
        speakMoney(money, "successful_receipt");
    }

    /**
     * 分部分处理钱数的单位转换
     * eg:11
     */
    private static List convertSectionToWords(String section) {
        List tempSectionWordsList = new LinkedList();
        int sectionLen = section.length();
        if (sectionLen == 2 && section.charAt(0) == '1') {
            tempSectionWordsList.add(CHINESE_UNITS[2]);
            char lastChar = section.charAt(1);
            if (lastChar != '0') {
                tempSectionWordsList.add(String.valueOf(lastChar));
            }
            return tempSectionWordsList;
        }

        //是否在前面添加 0 单元
        boolean needAddZero = section.charAt(0) == '0' ? true : false;
        // Aligns shorter groups to the unit table: for "305" the start is 1, so the 3 takes
        // CHINESE_UNITS[1], bai.
        int unitStartPos = 4 - sectionLen;
        if (section.length() <= 4) {
            for (int i = 0; i < sectionLen; i++) {
                if (section.charAt(i) != '0') {
                    if (needAddZero) {
                        tempSectionWordsList.add("0");
                    }
                    tempSectionWordsList.add(String.valueOf(section.charAt(i)));
                    if (i != (sectionLen - 1)) {
                        tempSectionWordsList.add(CHINESE_UNITS[unitStartPos]);
                    }
                    needAddZero = false;
                } else {
                    needAddZero = true;
                }
                unitStartPos++;
            }

        }

        return tempSectionWordsList;
    }
}

/*
 * Holds the app language code and builds Calendar objects in a locale made from it. reloadData
 * normalizes and stores the code; both calendar getters read it, cut a code like "zh_CN" to its
 * first two letters, and pair it with country, which stays empty in this class.
 */
package com.cytatix.operator.manager;

import logging.Logger;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日历设置管理器
 *
 */

public class LocaleManager {

    private static LocaleManager instance;

    private String language = "";
    private String country = "";

    private LocaleManager() {
    }

    /**
     * Double-checked lazy creation; the second null check inside the lock stops two threads from
     * each creating an instance.
     */
    public static LocaleManager getInstance() {
        if (instance == null) {
            synchronized (LocaleManager.class) {
                if (instance == null) {
                    instance = new LocaleManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取当前日历
     */
    public Calendar getCurrentCalendar() {
        Date now = new Date();
        String localeLanguage = language;
        // "zh_CN" becomes "zh". A code without an underscore, including the initial empty one, is
        // used unchanged.
        if (localeLanguage.contains("_")) {
            localeLanguage = localeLanguage.substring(0, 2);
        }
        Locale locale = new Locale(localeLanguage, country);
        Calendar calendar = Calendar.getInstance(locale);
        calendar.set(Calendar.AM_PM, Calendar.PM);
        calendar.setTime(now);
        return calendar;
    }

    /**
     * 获取指定时间日历
     */
    public Calendar getCalendarAt(long timeAt) {
        Date now = new Date(timeAt);
        String localeLanguage = language;
        if (localeLanguage.contains("_")) {
            localeLanguage = localeLanguage.substring(0, 2);
        }
        Locale locale = new Locale(localeLanguage, country);
        Calendar calendar = Calendar.getInstance(locale);
        calendar.set(Calendar.AM_PM, Calendar.PM);
        calendar.setTime(now);
        return calendar;
    }

    /**
     * 重载语言数据
     *
     * @param currentLanguage 当前语言
     */
    public void reloadData(String currentLanguage) {
        // currentLanguage must not be null, because isEmpty is called on it directly.
        synchronized (this) {
            String newLanguage = currentLanguage;
            if (newLanguage.isEmpty()) {
                // 默认语言为中文简体
                newLanguage = "zh_CN";
            }
            // Keeps at most five characters: "en_US_POSIX" becomes "en_US", and "in_ID" is then
            // rewritten to "id_ID".
            if (newLanguage.length() > 5) {
                newLanguage = newLanguage.substring(0, 5);
            }
            if (newLanguage.equals("in_ID")) {
                newLanguage = "id_ID";
            }
            Logger.infoWithArgs("I18NManager", "reloadData language %s %s", language, newLanguage);
            language = newLanguage;
        }
    }
}

/*
 * Wraps a Locale array in a new android.os.LocaleList, keeping the array's order.
 */
package com.cytatix.operator.utils;

import android.os.LocaleList;

import java.util.Locale;

public abstract class LocaleListUtils {

    public static LocaleList toLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }
}

/*
 * Opens named SharedPreferences in private mode from the context OperatorConfig holds; the default
 * file is named "DEFAULT".
 */
package com.cytatix.operator.utils;

import app.core.OperatorConfig;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {
    public static SharedPreferences getDefaultPrefs() {
        return getPrefs("DEFAULT");
    }

    public static SharedPreferences getPrefs(String name) {
        return OperatorConfig.getInstance().getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}

/*
 * Gson-mapped advertising settings: a show switch plus a nested group of Android ad slot ids and
 * an app key. adShow is read and written through JsonHelper.BooleanSerializer.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.JsonHelper;

import com.google.gson.annotations.JsonAdapter;

public class ADConfig {
    public JIADConfig adconfig;
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean adShow;

    public static class JIADConfig {
        public String androidSplashId;
        public String androidNavBannerId;
        public String androidOrderBannerId;
        public String androidReportBannerId;
        public String adAppKey;
    }
}

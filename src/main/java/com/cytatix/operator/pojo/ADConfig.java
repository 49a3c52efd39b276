package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.JsonHelper;

import json.SerializeWith;

public class ADConfig {
    public JIADConfig adconfig;
    /**
     * Mapped through JsonHelper.BooleanSerializer; when never assigned it stays false.
     */
    @SerializeWith(JsonHelper.BooleanSerializer.class)
    public boolean adShow;

    public static class JIADConfig {
        public String androidSplashId;
        public String androidNavBannerId;
        public String androidOrderBannerId;
        public String androidReportBannerId;
        public String adAppKey;
    }
}

/*
 * Holds one industry entry with names in four languages and picks the one that matches the app
 * locale's country.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.LocaleUtils;

public class Industry {
    public long industryId;
    public int industryLevel;
    public long industryLevelSequence;
    public String industryNameEnUs;
    public String industryNameZhTw;
    public String industryNameZhCn;
    public String industryNameViVn;

    public Industry() {
    }

    /**
     * 根据当前区域设置返回行业名称
     */
    public String getIndustryName() {
        // English is the fallback: any country other than TW, CN or VN, including an empty code,
        // returns industryNameEnUs. For example, country "VN" returns industryNameViVn. A null
        // localized name is returned as is and is not replaced by English.
        String localName = industryNameEnUs;
        switch (LocaleUtils.getAppLocale().getCountry()) {
            case "TW":
                localName = industryNameZhTw;
                break;
            case "CN":
                localName = industryNameZhCn;
                break;
            case "VN":
                localName = industryNameViVn;
                break;
        }

        return localName;
    }
}

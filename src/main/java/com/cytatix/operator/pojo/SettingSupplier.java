/*
 * Holds one corp's settings for a supplier corp: category ids and category entities, a setting
 * price, number precision and operation type. It also has eight nullable ratio fields that callers
 * can read and write by name through getValueByKey and setValueByKey. Both methods match the same
 * eight key strings, so a key that one of them accepts is accepted by the other.
 */
package com.cytatix.operator.pojo;

import java.util.List;

/**
 * 设置供应商进销存数量限制属性
 */
public class SettingSupplier {

    public List<Long> categoryIds;

    public List<Category> categoryEntities;

    public long corpId;

    public long supplierCorpId;

    public long settingId;

    public int settingPrice;

    public int numPrecision;

    public int operationType;

    public Double costRatio;

    public Double salePriceRatio;

    public Double price1Ratio;

    public Double price2Ratio;

    public Double price3Ratio;

    public Double price4Ratio;

    public Double price5Ratio;

    public Double price6Ratio;


    /**
     * Matches the key against the eight field names without regard to case, so "PRICE3RATIO"
     * returns price3Ratio. A null or unknown key matches nothing and returns null, and so does a
     * known field that is still null.
     */
    public Double getValueByKey(String key) {
        if ("costRatio".equalsIgnoreCase(key)) {
            return costRatio;
        } else if ("salePriceRatio".equalsIgnoreCase(key)) {
            return salePriceRatio;
        } else if ("price1Ratio".equalsIgnoreCase(key)) {
            return price1Ratio;
        } else if ("price2Ratio".equalsIgnoreCase(key)) {
            return price2Ratio;
        } else if ("price3Ratio".equalsIgnoreCase(key)) {
            return price3Ratio;
        } else if ("price4Ratio".equalsIgnoreCase(key)) {
            return price4Ratio;
        } else if ("price5Ratio".equalsIgnoreCase(key)) {
            return price5Ratio;
        } else if ("price6Ratio".equalsIgnoreCase(key)) {
            return price6Ratio;
        }
        return null;
    }

    /**
     * Uses the same case-insensitive key matching as getValueByKey. An unknown or null key changes
     * nothing and raises no error.
     */
    public void setValueByKey(String key, Double value) {
        if ("costRatio".equalsIgnoreCase(key)) {
            // The check compares Double references, not numbers. In every case the field ends up
            // holding value, including null, because the only path that skips the assignment is
            // when the field already holds that same object.
            if (this.costRatio == null || this.costRatio != value) {
                this.costRatio = value;
            }
        } else if ("salePriceRatio".equalsIgnoreCase(key)) {
            if (this.salePriceRatio == null || this.salePriceRatio != value) {
                this.salePriceRatio = value;
            }
        } else if ("price1Ratio".equalsIgnoreCase(key)) {
            if (this.price1Ratio == null || this.price1Ratio != value) {
                this.price1Ratio = value;
            }
        } else if ("price2Ratio".equalsIgnoreCase(key)) {
            if (this.price2Ratio == null || this.price2Ratio != value) {
                this.price2Ratio = value;
            }
        } else if ("price3Ratio".equalsIgnoreCase(key)) {

            if (this.price3Ratio == null || this.price3Ratio != value) {
                this.price3Ratio = value;
            }
        } else if ("price4Ratio".equalsIgnoreCase(key)) {
            if (this.price4Ratio == null || this.price4Ratio != value) {
                this.price4Ratio = value;
            }
        } else if ("price5Ratio".equalsIgnoreCase(key)) {
            if (this.price5Ratio == null || this.price5Ratio != value) {
                this.price5Ratio = value;
            }
        } else if ("price6Ratio".equalsIgnoreCase(key)) {
            if (this.price6Ratio == null || this.price6Ratio != value) {
                this.price6Ratio = value;
            }
        }
    }


}

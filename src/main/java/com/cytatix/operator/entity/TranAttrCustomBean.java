/*
 * Adds to AttrCustomBean a stored original string and a key lookup. The lookup prefers
 * attr.attrKey, falls back to attrExpand's expand key, and gives an empty string when both are
 * null.
 */
package com.cytatix.operator.entity;

import com.cytatix.operator.pojo.ProductSetting;

public class TranAttrCustomBean extends AttrCustomBean {

    /*** 原始值*/
    private String original;

    public TranAttrCustomBean(ProductSetting.Attr attr) {
        super(attr);
    }

    public String getKey() {
        String key = "";
        if (attr != null) {
            key = attr.attrKey;
        } else if (attrExpand != null) {
            key = attrExpand.getExpandKey();
        }
        return key;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }
}

/*
 * Presents either a product attribute or an attribute expansion entry as a content item, so both
 * can be listed the same way. Id, title and visibility come from the attribute when it is set and
 * fall back to the expansion entry only when it is null.
 */
package com.cytatix.operator.entity;

import app.core.OperatorConfig;

import app.model.ContentItem;

import com.cytatix.operator.pojo.AttrExpandEntity;
import com.cytatix.operator.pojo.ProductSetting;
import com.paifa.operator.R;

public class AttrCustomBean implements ContentItem {
    public ProductSetting.Attr attr;
    public AttrExpandEntity attrExpand;

    public AttrCustomBean(ProductSetting.Attr attr) {
        this.attr = attr;
    }

    public AttrCustomBean(ProductSetting.Attr attr, AttrExpandEntity attrExpand) {
        this.attr = attr;
        this.attrExpand = attrExpand;
    }

    public ProductSetting.Attr getAttr() {
        return attr;
    }

    public AttrExpandEntity getAttrExpand() {
        return attrExpand;
    }

    public void setAttr(ProductSetting.Attr attr) {
        this.attr = attr;
    }

    public void setAttrExpand(AttrExpandEntity attrExpand) {
        this.attrExpand = attrExpand;
    }

    /**
     * The attribute wins when both are set; 0 when neither is.
     */
    public long getId() {
        if (attr != null) return attr.attrId;
        if (attrExpand != null) return attrExpand.getExpandId();
        return 0;
    }

    @Override
    public String getTitle() {
        // The "productNo" key shows a localized label from app resources instead of its stored
        // value; attrKey must be non-null here.
        if (attr != null && attr.attrKey.equals("productNo")) {
            return OperatorConfig.getInstance().getResources().getString(R.string.product_number);
        }
        if (attr != null) return attr.attrKeyValue;
        if (attrExpand != null) return attrExpand.getExpandName();
        return "";
    }

    @Override
    public boolean isVisible() {
        if (attr != null) return attr.attrStatus;
        // Only a status of exactly 1 counts as visible.
        if (attrExpand != null) return attrExpand.getStatus() == 1;
        return false;
    }

    /**
     * Independent of both sources; stays null until setContent is called.
     */
    private String content;

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }
}

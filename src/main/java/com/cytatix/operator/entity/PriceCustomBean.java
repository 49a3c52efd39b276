/*
 * Wraps a ProductSetting.PriceType as a ContentItem: the id, title and visibility are read live
 * from the price type, and only the content text is stored here.
 */
package com.cytatix.operator.entity;

import app.model.ContentItem;

import com.cytatix.operator.pojo.ProductSetting;

public class PriceCustomBean implements ContentItem {
    //价格类型，其 priceTypeStatus 决定是否显示
    public ProductSetting.PriceType priceType;
    private String content;

    /**
     * Leaves priceType null; getId, getTitle and isVisible then throw until the public field is
     * assigned.
     */
    public PriceCustomBean() {
    }

    public PriceCustomBean(ProductSetting.PriceType priceType) {
        this.priceType = priceType;
    }

    @Override
    public String getContent() {
        return content;
    }

    public long getId() {
        return priceType.priceTypeId;
    }

    @Override
    public String getTitle() {
        return priceType.priceTypeName;
    }

    @Override
    public boolean isVisible() {
        return priceType.priceTypeStatus;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }
}

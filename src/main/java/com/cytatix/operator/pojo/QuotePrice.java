package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cytatix.operator.pojo.ProductSetting.PriceType;

/**
 * One row of the quote price choice: a price type (row type 0) or a customer tag (row type 1).
 */
public class QuotePrice implements MultiItemEntity {
    public CustomerTag customerTag;
    public PriceType priceType;
    public boolean select;

    @Override
    public int getItemType() {
        return customerTag != null ? 1 : 0;
    }
}

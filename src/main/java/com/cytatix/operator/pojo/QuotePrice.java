package com.cytatix.operator.pojo;

import com.cytatix.operator.pojo.ProductSetting.PriceType;

public class QuotePrice {
    public CustomerTag customerTag;
    public PriceType priceType;
    public boolean select;
}

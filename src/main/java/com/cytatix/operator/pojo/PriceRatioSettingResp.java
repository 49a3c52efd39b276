package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.JsonHelper;

import com.google.gson.annotations.JsonAdapter;

/**
 * Company price level settings. numPrecision is the number of decimal places kept for quantities,
 * and basePriceCode names the base level, 1 to 6. price1Ratio to price6Ratio are the multipliers
 * for each level.
 */
public class PriceRatioSettingResp {
    //price_precision 数量精度   int4 N 数量小数点后保留位数
    public int numPrecision;
    //base_price_code 基准价格级别 int4 N 基准价格级别对应关系（1级－》1；2级－》2；3级－》3；4级－》4；5级－》5；6级－》6）',
    public int basePriceCode;
    //base_price_ratio	base_price_ratio	base_price_ratio	基准价格倍率	decimal(20,2)	N	default 0
    public double salePriceRatio;
    //sale_price1_ratio	一级价格倍率	decimal(6,2)	N	default 0
    public double price1Ratio;
    //sale_price2_ratio	二级价格倍率	decimal(6,2)	N	default 0
    public double price2Ratio;
    //sale_price3_ratio	三级价格倍率	decimal(6,2)	N	default 0
    public double price3Ratio;
    //sale_price4_ratio	四级价格倍率	decimal(6,2)	N	default 0
    public double price4Ratio;
    //sale_price5_ratio	五级价格倍率	decimal(6,2)	N	default 0
    public double price5Ratio;
    //sale_price6_ratio	六级价格倍率	decimal(6,2)	N	default 0
    public double price6Ratio;
    //auto_update	开启后产品的价格变化自动改变价格级别的价格变化	boolean	Y	default false
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean autoUpdate;
    //corp_id	corp_id	商家id
    public long corpId;
}

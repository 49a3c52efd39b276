/*
 * Groups the categories, brands, manufacturers and price types configured for one upstream
 * distribution setting, identified by pfUpstreamId.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class PaiFaConfSupplier {

    public long pfUpstreamId;   //派发设置Id
    public List<Category> categories;   //分类
    public List<ProAttrConstEntity> brands; //品牌
    public List<ProAttrConstEntity> manufacturers;  //厂商
    public List<ProductSetting.PriceType> prices;    //价格
}

package com.cytatix.operator.pojo;

import com.cytatix.operator.remote.model.request.ProductPageRequest;

import java.util.List;

/**
 * region takes BaseConst.Region codes. The two id lists default to null when not set.
 */
public class BatchSupplierProductRequest {
    public long corpId;//必填 店铺id

    public long pfUpstreamId;

    public ProductPageRequest searchRequest;//必填  查询条件

    //是必填1: 全部可见 0:部分可见
    public int region;

    //排除id集合
    public List<Long> excludeProductIds;
    //选择商品时传这个参数
    public List<Long> productIds;


}

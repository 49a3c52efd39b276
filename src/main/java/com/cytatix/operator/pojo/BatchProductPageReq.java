/*
 * Extends the product page query with a visibility region and an optional list of chosen product
 * ids.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.remote.model.request.ProductPageRequest;

import java.util.List;

public class BatchProductPageReq extends ProductPageRequest {
    /**
     * 1: 全部可见 0:部分可见资料
     */
    public int region;

    /**
     * 选择商品时传这个参数
     */
    public List<Long> productIds;
}

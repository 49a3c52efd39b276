/*
 * Request to update base prices for one batch from a price request. type and num carry
 * Expose(serialize = false).
 */
package com.cytatix.operator.remote.model.request;

import com.google.gson.annotations.Expose;
import com.cytatix.operator.pojo.BatchProductRequest;

public class DlBatchUpdateBasePriceReq {
    public long corpId;
    public long batchId;
    public BatchProductRequest.PriceReq priceReq;

    @Expose(serialize = false)
    public int type;
    @Expose(serialize = false)
    public int num;
}

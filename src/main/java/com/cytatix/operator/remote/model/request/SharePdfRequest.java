/*
 * Request carrying an order id, a print template URL and a product count.
 */
package com.cytatix.operator.remote.model.request;

public class SharePdfRequest {
    /**
     * 单据id
     */
    public long orderId;
    /**
     * 打印模板url
     */
    public String webPrintUrl;
    /**
     * 商品数量
     */
    public int productCount;
}

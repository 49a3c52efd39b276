/*
 * Return-order request that combines the order, delivery task and delivery order ids with a
 * reason, a reason image, a sequence string and the list of returned products.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.pojo.ReturnOrderProduct;

import java.util.List;

public class ReturnOrderReq {

    public long corpId;

    /**
     * 商戶退貨單id
     */
    public long orderId;

    /**
     * 快遞任務Id
     */
    public long dvyTaskId;
    /**
     * 快递单id
     */
    public long dvyOrderId;

    /**
     * 退货原因
     */
    public String reason;
    /**
     * 数据库ID,最大长度40后方保留4位也就是sequence 4位，保留四位
     */
    public String sequence;

    /**
     * 退货商品列表
     */
    public List<ReturnOrderProduct> products;

    /**
     * 退货原因图片信息
     */
    public String reasonImage;

}

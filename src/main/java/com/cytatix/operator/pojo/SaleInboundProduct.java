/*
 * Describes one sale-order product's inbound stock: the base-unit inbound total and the amount
 * still allowed in. Per-sku detail rows tie each part to the return product and return sku it
 * comes from.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class SaleInboundProduct {
    public long orderId;                    // 销售单的定单Id
    public long orderProductId;             // 销售单的订单详情id
    public long productId;                  // 商品Id
    public double unit1InboundQuantity;       // 入库总数（基本单位）
    public double unit1Quantity;              // 可入库数量（基本单位）
    public int sameProductIndex;

    public List<SaleInboundProductDetail> details;

    public static class SaleInboundProductDetail {
        public long orderId;
        public long returnProductId;
        public long returnSkuId;
        public long skuId;
        public double unit1Quantity;
        public double unitIndex;
    }
}

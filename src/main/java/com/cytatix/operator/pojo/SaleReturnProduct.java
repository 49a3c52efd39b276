/*
 * One returned product of a sale order, linked to its order and delivery order, with per-sku
 * return rows whose quantities are in base units plus a unit index. A return unit can also be
 * picked on the device.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class SaleReturnProduct {
    public long returnProductId;     // 退货Id与退货单一致
    public long orderId;         // 订单Id
    public long createTime;      // 退货时间
    public long productId;       // 商品Id
    public long dvyOrderId;      // 关联订单id
    public int unit1Quantity;
    public int status;                   // 退货状态

    public List<SalesReturnDetail> details;

    public static class SalesReturnDetail {
        public long returnProductId;// 退货商品id
        public long returnSkuId;    // 退货skuId
        public long skuId;          // Sku Id
        public long orderId;        // 销售单的主订单id
        public int unitIndex;       // 单位的索引
        public double unit1Quantity;  // 数量（基本单位）

    }

    /*
     * 以下字段为本地字段
     * */
    public Product.Unit localUnit = null;             // 选中的退货单位的unit
}

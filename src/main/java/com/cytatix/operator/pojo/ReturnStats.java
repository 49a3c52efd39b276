/*
 * Per-product return statistics in base units, with the same picking, delivering and return counts
 * broken down per sku.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class ReturnStats {
    public long dvyProductId;
    public long productId;
    public List<ReturnSkuStats> skuList;
    public double unit1PickingQuantity; //已拣货数量
    public double unit1DeliveringQuantity; //在途数量
    public double unit1ReturnQuantity; //退货数量
    public int sameProductIndex;

    /**
     * Adds the picking, delivering and return quantities; for example, 2 + 3 + 1 gives 6.
     */
    public double getTotalQty() {
        return unit1DeliveringQuantity + unit1PickingQuantity + unit1ReturnQuantity;
    }

    public static class ReturnSkuStats {
        public long skuId;
        public double unit1PickingQuantity;
        public double unit1DeliveringQuantity;
        public double unit1ReturnQuantity;
    }
}

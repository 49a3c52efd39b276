/*
 * Holds one product chosen for a split stock task: the catalog Product paired with a
 * StockPartProductDto that carries the split quantities. Each quantity comes either from a manual
 * input or, when selectAll is set, from the remaining amount, with base and auxiliary units
 * tracked side by side. When a product is split by SKU, getTotalQty rebuilds the product's input
 * totals from its SkuDetailsBean entries, so it must run before the product's getUseQuantity is
 * read.
 */
package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;

import com.cytatix.operator.utils.JsonHelper;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;

//选择的拆分商品
public class StockPartTaskProductExtend {

    /**
     * Per-SKU split line; selectAll switches both unit getters from the typed input to the full
     * remaining amount of that SKU.
     */
    public static class SkuDetailsBean extends StockOrderProduct.Detail {
        public long stockOrderSkuId;
        public String skuBarcode;
        public double remainQuantity;
        public double inputQuantity;

        //辅单位
        public double remainAuxiliaryQuantity;
        public double inputAuxQuantity;

        public boolean selectAll = false;
        public double getUseQuantity() {
            return selectAll ? remainQuantity : inputQuantity;
        }
        public double getUseAuxQuantity() {
            return selectAll ? remainAuxiliaryQuantity : inputAuxQuantity;
        }
    }

    //虚拟进货单商品
    public static class StockPartProductDto {
        public long stockOrderProductId;
        public long productId;
        public double quantity;
        public int quantityUnitIndex;
        public String quantityUnitName;
        public double quantityUnitRatio;
        public String remark;
        public double priceQuantity;

        //辅单位
        public String auxiliaryUnitName;
        public double auxiliaryQuantity;

        public double productRemainQuantity;
        public double productRemainAuxiliaryQuantity;
        public double productRealQuantity;
        public double productRealAuxiliaryQuantity;
        public String productRemark;

        /**
         * Follows the same rule as the SKU getters, so with selectAll set the product's remaining
         * amounts win over any summed input.
         */
        public double getUseAuxQuantity() {
            return selectAll ? productRemainAuxiliaryQuantity : inputAuxQuantity;
        }
        public double getUseQuantity() {
            return selectAll ? productRemainQuantity : inputQuantity;
        }
        public double inputQuantity; //基本单位：手动输入的数量
        public double inputAuxQuantity; //辅助单位：手动输入的数量
        public int sameProductIndex; //同一个商品序号(第几个)
        public List<SkuDetailsBean> skuDetails;

        public boolean selectAll = false; //【处理当前商品未拆分】全部拆分的状态
        public boolean outStockConflict = false; //出库数量冲突
        /**
         * Gson reads and writes this flag through JsonHelper.BooleanSerializer instead of its
         * default boolean handling.
         */
        @JsonAdapter(JsonHelper.BooleanSerializer.class)
        public boolean freeProductFlag; //是否赠品
        @JSONField(deserialize = false, serialize = false)
        @Expose(deserialize = false, serialize = false)
        public long warehouseId;

        /**
         * Despite the name this returns nothing: it zeroes both input totals and adds each SKU's
         * use quantity, e.g. one SKU with selectAll and remainQuantity 5 plus one with
         * inputQuantity 3 gives inputQuantity 8; skuDetails must be non-null because the loop
         * reads it directly.
         */
        public void getTotalQty() {
            //商品下批次满足数量之和
            inputQuantity = 0;
            inputAuxQuantity = 0;
            for (SkuDetailsBean detail : skuDetails) {
                inputQuantity += detail.getUseQuantity();
                inputAuxQuantity += detail.getUseAuxQuantity();
            }
        }
    }

    public Product product;
    public StockPartProductDto partProduct;
}

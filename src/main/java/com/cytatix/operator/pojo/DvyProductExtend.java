/*
 * Groups one delivery product line with its return data, full product detail, list position and
 * deletion flag. DvyProduct keeps two lazily set unit indexes: localUnitIndex starts from the
 * server's unitIndex, and selectUnitIndex starts from the local one and is always clamped to it.
 * Callers should change units through updateLocalUnitIndex and read them through the getters, not
 * the raw Integer fields. Details break the line down per SKU with elements, batch details and
 * chosen batches. The notClick flags are local UI state that Gson ignores both ways when it
 * honours @Expose.
 */
package com.cytatix.operator.pojo;

import java.util.List;

import com.google.gson.annotations.Expose;

public class DvyProductExtend {
    public DvyProduct dvyProduct;
    public ReturnProductDeliveryEntity returnProduct;
    public Product productDetail;
    public int orderIndex;
    public int deleteFlag;

    public static class DvyProduct {
        public long dvyProductId;
        public long dvyOrderId;
        public long dvyTaskId;
        public long productId;
        public long saleProductId;
        public double shouldDeliverQuantity;
        public double shouldDeliverAuxiliaryQuantity;
        public double selectDeliverQuantity;
        public double selectDeliverAuxiliaryQuantity;
        public double realDeliverQuantity;
        public double realDeliverAuxiliaryQuantity;
        public double maxPrice;
        public double minPrice;
        public double selectPrice;
        public String auxiliaryUnitName;
        public int unitIndex;
        public String unit1Name, unit2Name, unit3Name, unit4Name, unit5Name;
        public double unit2Ratio;
        public double unit3Ratio;
        public double unit4Ratio;
        public double unit5Ratio;
        public long corpId;
        public int productType;
        public String productRemark;
        public int priceUnitIndex;
        public long createTime;
        public long modifyTime;
        public List<Detail> details;
        public int freeProductFlag; // 是否赠品
        public int batchStatus;

        /**
         * null means not yet chosen. The getters fill these on first read, so reading the fields
         * directly can show null while the getters return numbers.
         */
        public Integer localUnitIndex = null;
        public Integer selectUnitIndex = null;

        // 是否允许点击
        @Expose(serialize = false, deserialize = false)
        public boolean notClick;

        /**
         * On the first call it copies unitIndex and returns that value on every later call, even
         * if unitIndex changes afterwards. For example, with unitIndex 2 it returns 2 until
         * updateLocalUnitIndex is called.
         */
        public int getLocalUnitIndex() {
            if (localUnitIndex == null) {
                localUnitIndex = unitIndex;
            }
            return localUnitIndex;
        }

        /**
         * Defaults to the local index and never returns more than it.
         */
        public int getSelectUnitIndex() {
            if (selectUnitIndex == null) {
                selectUnitIndex = getLocalUnitIndex();
            }
            // Clamps and stores the value. If localUnitIndex is 2 and selectUnitIndex was set to
            // 4, this returns 2 and keeps 2. A smaller selection, such as 1, is left alone.
            if (selectUnitIndex > getLocalUnitIndex()) {
                selectUnitIndex = getLocalUnitIndex();
            }
            return selectUnitIndex;
        }

        /**
         * Sets both indexes to the same value, so any earlier smaller selection is discarded and
         * the selection follows the new unit.
         */
        public void updateLocalUnitIndex(int index) {
            this.localUnitIndex = index;
            this.selectUnitIndex = this.localUnitIndex;
        }


        /**
         * One SKU-level part of a delivery line, carrying should, select and real quantities in
         * main and auxiliary units, the SKU's elements, sale batch details and the batches picked
         * for delivery.
         */
        public static class Detail {

            public long saleDetailId;
            public long dvyProductId;
            public long dvyTaskId;
            public long dvyOrderId;
            public long productId;
            public long skuId;
            public double shouldDeliverQuantity;
            public double shouldDeliverAuxiliaryQuantity;
            public double selectDeliverQuantity;
            public double selectDeliverAuxiliaryQuantity;
            public double realDeliverQuantity;
            public double realDeliverAuxiliaryQuantity;
            public double selectPrice;
            public String skuRemark;
            public String image;
            public long dvySkuId;
            public long saleProductId;
            public long corpId;
            public int excludeStock;//是否排除在库存统计之外，不统计账面库存,入参排除在库存统计之外，1:为排除,0:为不排除
            public double taxAmount;
            public long createTime;
            public List<Element> elements;
            public List<SaleOrderData.SaleProductBatchDetailEntity> batchDetails;
            public List<SkuBatchs> skuBatchs;

            // 是否允许点击
            @Expose(serialize = false, deserialize = false)
            public boolean notClick;
        }

        /**
         * One batch chosen for a SKU, with the quantities picked from it and its manufacture and
         * expiry times.
         */
        public static class SkuBatchs {
            public long skuId;
            public long batchId;
            public String batchNo;
            public double selectDeliverQuantity;
            public double selectDeliverAuxiliaryQuantity;
            public long saleBatchDetailId;
            public long manufactureTime;
            public long failureTime;
        }
    }


    /**
     * Return data for the product, with a total quantity and per-SKU quantities in skuList.
     */
    public static class ReturnProductDeliveryEntity {
        public long productId;
        public double quantity;
        public List<ReturnProductDeliverySkuEntity> skuList;
        //加变化前的单位
        public int sameProductIndex;
    }

    public static class ReturnProductDeliverySkuEntity {
        public long skuId;
        public double quantity;
    }
}

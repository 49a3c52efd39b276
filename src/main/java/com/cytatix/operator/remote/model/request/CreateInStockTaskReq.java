/*
 * Request to create a warehouse in-stock task for a purchase order. Header fields name the
 * warehouse, the manager and the entry time. Each product lists its received SKU parts.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class CreateInStockTaskReq {
    public long corpId;
    public long warehouseId;//仓库id
    public String warehouseName;//仓库名称
    public long followerId;//客户经理id
    public String followerName;//客户经理名称
    public String remark; //备注
    public long stockOrderId;//进货单id
    public int version;
    public long entryWarehouseTime;//入仓库时间

    public List<ProductsBean> products = new ArrayList<>();

    /**
     * One purchase-order product being received; partSkuDetails starts empty and gets one entry
     * per SKU.
     */
    public static class ProductsBean {
        public long stockOrderProductId;//进货商品id
        public long productId;//商品id
        public String remark;//供应商，原采购商品的供应商remark
        public List<PartSkuDetailsBean> partSkuDetails = new ArrayList<>();

        /**
         * Received amounts for one SKU in main and auxiliary units, plus batch number and
         * production and expiry times.
         */
        public static class PartSkuDetailsBean {
            public long skuId;
            public long stockOrderSkuId;
            public double realQuantity; //实际主数量
            public double realAuxiliaryQuantity; // 实际辅数量
            public String batchNo; //批次号
            public long manufactureTime;//生产时间
            public long failureTime; //保质期
            public String image;
            public String skuRemark; //规格所属供应商
        }
    }
}

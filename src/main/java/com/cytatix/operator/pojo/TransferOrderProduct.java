/*
 * Holds one product line of a stock transfer order with its units, stock and conflict state, plus
 * the SKUs and, under each SKU, the batches being moved. getTotalAuxQty rebuilds the line's
 * auxiliary quantity from the SKUs, and isInfoConflict groups the conflict codes tied to product
 * specs and units.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class TransferOrderProduct {

    public long corpId;
    public long orderId;

    public long transferOrderProductId;

    public long fromWarehouseId;
    public long productId;
    public String productNo;
    public String productName;
    public double quantity;
    public int quantityUnitIndex;
    public double quantityUnitRatio;
    public String quantityUnitName;
    public double baseUnitQuantity;
    public String barcode;
    public String auxiliaryUnitName;
    public double auxiliaryQuantity;
    public String remark;
    public String productRemark;
    public String productImage;
    //异常状态(非数据库字段)
    public int conflictStatus;
    public int productStatus;
    //商品库存
    public double productStock;

    /**
     * Starts empty; getTotalAuxQty iterates it, so it must stay non-null.
     */
    public List<TransferSku> skuList = new ArrayList<>();
    public long cartId;//对应的购物车ID
    //是否展示更多(非数据库字段)
    public boolean more;

    /**
     * 得到商品的辅单位数量
     */
    public void getTotalAuxQty() {
        // Reset first so repeated calls do not double count; each TransferSku is read as its
        // OrderDetailSku base and only its own auxiliaryQuantity is added, not its batchDetails,
        // e.g. SKUs with 2 and 3.5 give 5.5.
        auxiliaryQuantity = 0;
        //商品下批次满足数量之和
        for (OrderDetailSku detail : skuList) {
            auxiliaryQuantity += detail.auxiliaryQuantity;
        }
    }

    public interface ConflictStatus {
        //正常
        int NORMAL = 0;
        //货品已删除
        int DELETED = 1;
        //单位关系变了
        int UNIT_RATIO_CHANGE = 3;
        //商品编码阻断
        int SPEC_BLOCK = 4;
        //单位已删除
        int UNIT_DELETE = 5;
        //商品编码变更
        int SPEC_CHANGE = 6;
        //辅单位变化-（变化后为无辅单位）
        int AUX_UNIT_CHANGE = 7;
        //批次信息冲突
        int BATCH_INFO_CHANGE = 8;
    }

    /**
     * True for SPEC_CHANGE, SPEC_BLOCK, UNIT_DELETE and UNIT_RATIO_CHANGE; NORMAL, DELETED,
     * AUX_UNIT_CHANGE and BATCH_INFO_CHANGE give false.
     */
    public boolean isInfoConflict() {
        return conflictStatus == ConflictStatus.SPEC_CHANGE || conflictStatus == ConflictStatus.SPEC_BLOCK
                || conflictStatus == ConflictStatus.UNIT_DELETE || conflictStatus == ConflictStatus.UNIT_RATIO_CHANGE;
    }


    /**
     * Adds per-batch quantities and dates below one SKU of the transfer.
     */
    public static class TransferSku extends OrderDetailSku {
        public List<TransferBatchSku> batchDetails = new ArrayList<>();
    }

    public static class TransferBatchSku {
        public long batchId;
        public String batchNo;
        public double quantity;
        public double baseUnitQuantity;
        public double auxiliaryQuantity;
        public String auxiliaryUnitName;
        public long manufactureTime;
        public long failureTime;
    }
}

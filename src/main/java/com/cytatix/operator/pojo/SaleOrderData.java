/*
 * Carries one product line of a sale order or cart with its per-sku Detail rows, price and cost
 * ranges, tax, warehouse and conflict data. Most methods walk details to total quantities,
 * returned quantities and profit, or to take the first detail's price or cost for labels. Labels
 * show the min~max range for exclusive sales and otherwise fall back to the first detail.
 * checkIsHasBatch summarizes batch rows into productBatchInfo, which, like productIndex, is marked
 * not to serialize.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

import com.google.gson.annotations.Expose;

public class SaleOrderData {
    public long cartId;              // 购物车id
    public long orderId;              // 订单详情id
    public int freeProductFlag;         // 是否赠品商品
    public long productId;            // 商品id
    public long corpId;

    /**
     * Totals refreshed by getTotalQty from every detail.
     */
    public double totalQty;
    public double totalAuxQty;

    // 价格的区间是按【基本单位】算的，当销售商品类型为【专卖】时，售价传的是基本单位的售价，其他的销售商品类型传的是默认单位的售价
    // 如果是3级单位，传的是：【箱】的售价
    public double minPrice;           // 最小售价 与优惠比例无关
    public double maxPrice;           // 最大售价 与优惠比例无关
    public double minCost;             // 最小成本
    public double maxCost;             // 最大成本

    public long saleProductId;            // 销售订单详情id
    public int levelCategorySort1;           // 第一级商品类别排序值
    public int levelCategorySort2;           // 第二级商品类别排序值
    public int levelCategorySort3;           // 第三级商品类别排序值
    public double realDeliverQuantity;         // 基础单位：真实出货数量
    public double realDeliverAuxQuantity;      // 辅助单位：真实出货数量

    public long modifyTime;
    public long createTime;

    public long taxRateId;            // 适用税率Id
    public String taxName;                   // 适用税率名称
    public double taxRate;                    // 适用税率

    public int batchDeliveryType;            // 出货顺序
    public long warehouseId;          // 仓库Id
    public int noMatchProduct;               // 是否是非关联商品 1.是 0.否

    public double discountRatio;              // 产品类型的折扣

    public double cost;                      // 成本价

    public int conflictStatus;               // 异常：0-正常；1-已删除；2-已售罄；3-单位比率变动；4-规格堵死;5-原单位删除

    public List<Detail> details = new ArrayList<>(); // 购物车商品详情，下单使用参数
    public List<SaleReturnProduct> returnProducts;  // 退货单列表
    public List<SaleInboundProduct> inboundProducts; // 入库单列表
    public String remark;               // 商品备注
    public int sameProductIndex;

    public long lockStockWarehouseId;   //该下单商品锁定的发货仓库id（0代表未锁定发货仓库）
    public String lockStockWarehouseName; //该下单商品锁定的发货仓库名
    /**
     * Set only by checkIsHasBatch; stays null until a product with batch rows is checked.
     */
    @Expose(deserialize = false, serialize = false)
    @JSONField(deserialize = false, serialize = false)
    public ProductBatchInfo productBatchInfo;

    @Expose(deserialize = false, serialize = false)
    @JSONField(deserialize = false, serialize = false)
    public Integer productIndex;

    /**
     * Needs details whose batchDetails are non-null. A product whose batchStatus lowest bit is 0
     * returns early and leaves productBatchInfo as it was.
     */
    public void checkIsHasBatch(Product product) {
        // 记录第一个含批次的sku，以及批次明细是否多于一条
        if ((product.batchStatus & 1L) == 0) {
            // 该商品不存在批次管理
            return;
        }

        boolean hasMoreBatch = false;
        Detail firstBatchDetail = null;
        int batchDetailNum = 0;
        // Stops as soon as the batch rows seen exceed one. Details with 0, 1 and 1 rows make the
        // second detail the first batch detail and set hasMore at the third; a single detail with
        // one row leaves hasMore false.
        for (Detail detail : details) {
            if (detail.batchDetails.size() != 0) {
                if (firstBatchDetail == null) {
                    firstBatchDetail = detail;
                }
                batchDetailNum += detail.batchDetails.size();
            }

            if (batchDetailNum > 1) {
                hasMoreBatch = true;
                break;
            }
        }

        // 退出循环之前已有sku批次
        if (firstBatchDetail != null) {
            // With no batch rows anywhere, no ProductBatchInfo is created and any earlier one is
            // kept.
            productBatchInfo = new ProductBatchInfo();
            productBatchInfo.firstBatchDetail = firstBatchDetail;
            productBatchInfo.hasMore = hasMoreBatch;
        }

    }

    /**
     * 各sku还货数量之和（基本单位）
     */
    public double getReturnQty1() {
        // Sums each detail's allReturnUnit1Quantity; empty details give 0.
        double returnQty = 0;
        for (Detail detail : details) {
            returnQty += detail.allReturnUnit1Quantity;
        }
        return returnQty;
    }

    /**
     * 计算总数和总辅助数量
     */
    public void getTotalQty() {
        // Resets both totals before summing so repeated calls don't accumulate. The results land
        // in the fields, and nothing is returned.
        totalQty = 0;
        totalAuxQty = 0;
        for (Detail orderDetailSku : details) {
            totalQty += orderDetailSku.quantity;
            totalAuxQty += orderDetailSku.auxiliaryQuantity;
        }

    }

    /**
     * 根据当前认为的是否为专卖 获取【基本售价】展示文案
     *
     * @param isExclusive 是否为专卖
     * @return -
     */
    public String getSaleSectionPrice(boolean isExclusive, int decimalNum) {
        // Same label with no scaling, using a ratio of 1.0.
        return getSaleSectionPrice(isExclusive, 1.0, decimalNum);
    }

    public boolean isFree() {
        // Only the value 1 counts as free; setFree writes 1 or 0.
        return freeProductFlag == 1;
    }

    public boolean isInfoConflict() {
        // True only for unit ratio change, spec block, unit delete and spec change; deleted, sold
        // out, stock and batch codes give false.
        return conflictStatus == ConflictStatus.UNIT_RATIO_CHANGE || conflictStatus == ConflictStatus.SPEC_BLOCK || conflictStatus == ConflictStatus.UNIT_DELETE
                || conflictStatus == ConflictStatus.SPEC_CHANGE;
    }

    /**
     * 根据当前认为的是否为专卖 获取【成本】展示文案
     *
     * @param isExclusive 是否为专卖
     * @return -
     */
    public String getCostSectionPrice(boolean isExclusive, int decimalNum) {
        // Stays "0" when not exclusive and details is empty.
        String costStr = "0";
        boolean isEmpty = details.isEmpty();
        if (isExclusive) {
            // 非不同规格基本单位区间价格范围
            if (minCost != maxCost) {
                // Multiplies the base-unit cost range by the first detail's priceUnitRatio, or by
                // 1 with no details: min 1.5, max 2 and ratio 12 format 18 and 24 joined by ~.
                String minPriceStr = NumberFormatUtils.formatDecimal(Double.valueOf(minCost * (isEmpty ? 1.0 : details.get(0).priceUnitRatio)), decimalNum);
                String maxPriceStr = NumberFormatUtils.formatDecimal(Double.valueOf(maxCost * (isEmpty ? 1.0 : details.get(0).priceUnitRatio)), decimalNum);
                costStr = String.format("%s~%s", minPriceStr, maxPriceStr);
            } else {
                costStr = NumberFormatUtils.formatDecimal(Double.valueOf(minCost * (isEmpty ? 1.0 : details.get(0).priceUnitRatio)), decimalNum);
            }
        } else if (!isEmpty) {
            // Non-exclusive shows the first detail's own cost, converted by its priceUnitRatio.
            costStr = NumberFormatUtils.formatDecimal(details.get(0).cost * details.get(0).priceUnitRatio, decimalNum);
        }
        return costStr;
    }

    public double getProductProfitOld() {
        double profit = 0;
        if (details != null && details.size() > 0) {
            for (Detail orderProductSketch : details) {
                profit += orderProductSketch.profit;
            }
        }
        return profit;
    }

    public double getProductProfit() {
        // Sums every detail's profit; null or empty details give 0.
        double profit = 0;
        if (details != null && details.size() > 0) {
            for (Detail orderProductSketch : details) {
                profit += orderProductSketch.profit;
            }
        }
        return profit;
    }

    /**
     * 根据当前认为的是否为专卖 获取售价展示文案
     *
     * @param isExclusive 是否为专卖
     * @return -
     */
    public String getSaleSectionPrice(boolean isExclusive, double roundRatio, int decimalNum) {
        // Stays "0" for a non-exclusive line with no details; details must not be null.
        String saleSectionPriceStr = "0";
        if (isExclusive) {
            // 非不同规格基本单位区间价格范围
            if (minPrice != maxPrice) {
                // Bounds are scaled by roundRatio before formatting, and the two-argument overload
                // passes 1.0.
                String minPriceStr = NumberFormatUtils.formatDecimal(Double.valueOf(DoubleUtils.multiply2(minPrice, roundRatio)), decimalNum);
                String maxPriceStr = NumberFormatUtils.formatDecimal(Double.valueOf(DoubleUtils.multiply2(maxPrice, roundRatio)), decimalNum);
                saleSectionPriceStr = String.format("%s~%s", minPriceStr, maxPriceStr);
            } else {
                saleSectionPriceStr = NumberFormatUtils.formatDecimal(Double.valueOf(DoubleUtils.multiply2(minPrice, roundRatio)), decimalNum);
            }
        }
        // 暂时不用处理 具体单位的售价
        else if (!details.isEmpty()) {
            // Non-exclusive uses the first detail's selectPrice, not its price field.
            saleSectionPriceStr = NumberFormatUtils.formatDecimal(DoubleUtils.multiply2(details.get(0).selectPrice, roundRatio), decimalNum);
        }
        return saleSectionPriceStr;
    }

    public String getLog() {
        StringBuilder sb = new StringBuilder();
        // Each detail adds an entry like "[0]add 5.0/<price unit> <quantity><unit> ", and a line
        // whose saleProductId is not 0 says edit instead of add.
        for (int i = 0; i < details.size(); i++) {
            Detail userOrderSkuEntity = details.get(i);
            sb.append(String.format("[%s]%s %s/%s %s%s ", i, saleProductId == 0 ? "add" : "edit", userOrderSkuEntity.selectPrice,
                    userOrderSkuEntity.priceUnitName, userOrderSkuEntity.quantity, userOrderSkuEntity.unitName));
        }
        return sb.toString();
    }

    public void setFree(boolean free) {
        this.freeProductFlag = free ? 1 : 0;
    }

    /**
     * Codes stored in conflictStatus; isInfoConflict treats only some of them as information
     * conflicts.
     */
    public interface ConflictStatus {
        /**
         * 无异常
         */
        int NORMAL = 0;

        /**
         * 已删除
         */
        int DELETED = 1;

        /**
         * 已售罄
         */
        int SOLD_OUT = 2;

        /**
         * 单位比率变动
         */
        int UNIT_RATIO_CHANGE = 3;

        /**
         * 规格堵死
         */
        int SPEC_BLOCK = 4;

        /**
         * 原单位删除
         */
        int UNIT_DELETE = 5;

        /**
         * 价目关闭
         */
        int PRICE_CLOSE = 6;

        /**
         * 库存不足
         */
        int STOCK_NOT_ENOUGH = 8;

        /**
         * 规格变更
         */
        int SPEC_CHANGE = 9;

        /**
         * 库存批次变更
         */
        int BATCH_CHANGE = 10;

        /**
         * 辅助单位启用变更
         */
        int AUXILIARY_UNIT_CHANGE = 11;

        /**
         * 上游商品停止供应
         */
        int CANCEL_SUPPLY = 12;

        /**
         * 货品已被接单 不允许再编辑
         */
        int SUPPLY_RECEIVED_ORDER = 13;

        /**
         * 货品失效
         */
        int SUPPLY_INVALID_PRODUCT = 14;

        /**
         * 商品仓库停售
         */
        int SLAE_OFF = 17;

        /**
         * 商品仓库库存为0
         */
        int STOCK_OUT = 16;
    }

    /**
     * One sku row of the order line. Price, cost, profit and quantities are per sku, and
     * priceUnitRatio converts the price unit to the base unit for the cost label.
     */
    public static class Detail extends OrderDetailSku {
        public long saleDetailId;                // 销售订单sku详情id
        public long saleProductId;               // 销售订单详情id

        public double price;                      // 新销售价，以（选中的价格单位）为单位
        public double selectPrice;
        public double cost;                      // 成本价
        public double profit;
        public int excludeStock;

        public int priceIndex;
        public String priceName;
        public long priceTypeId;

        public int unitIndex;
        public String unitName;
        public double unitRatio;

        public double realDeliverQuantity;
        public double realDeliverAuxiliaryQuantity;

        @Expose(deserialize = false, serialize = false)
        @JSONField(deserialize = false, serialize = false)
        public String offlineId;    // 本地单据标识

        public double allReturnUnit1Quantity;    // 各还货单还货数量之和（基本单位）
        public List<SaleProductBatchDetailEntity> batchDetails = new ArrayList<>();  // 批次详情

        public double taxAmount;                // 该sku的税额
        public String scanBarCode;                // 扫码转 本地字段 用于单位选择弹窗样式区分

        @Expose(deserialize = false, serialize = false)
        @JSONField(deserialize = false, serialize = false)
        public double totalSkuBatchQty;

        public double priceUnitRatio;            // 价目单位转基本单位比率
        public int priceUnitIndex;               // 价目单位
        public String priceUnitName;

        /**
         * 计算该sku批次总数量
         */
        public void countTotalBatchQty() {
            // Reset first so repeated calls don't double count; rows of 2 and 3.5 give 5.5.
            totalSkuBatchQty = 0;

            for (SaleProductBatchDetailEntity batchDetail : batchDetails) {
                totalSkuBatchQty = DoubleUtils.add2(totalSkuBatchQty, batchDetail.quantity);
            }
        }

    }

    /**
     * One batch allocation of a sku; quantity is the value countTotalBatchQty sums.
     */
    public static class SaleProductBatchDetailEntity {
        public long saleBatchDetailId;            // 销售批次详情id
        public long saleProductId;                // 销售订单详情id
        public long batchId;            // 商品批号id

        public long skuId;              // skuId（大于0代表是具体规格单位）
        public String batchNo;                        // 批次号
        public double quantity;                  // 出货数量
        public double auxiliaryQuantity;          // 出货辅助单位数量

        public double realDeliverQuantity;               // 真实出货数量
        public double realDeliverAuxiliaryQuantity;      // 真实出货辅助单位数量

        public long warehouseId;            // 实际选择的仓库id
        public String warehouseName;  // 实际选择的仓库名
        public double shouldDeliverQuantity;             // 按出货仓快照的应出货数量
        public double shouldDeliverAuxiliaryQuantity;    // 按出货仓快照的应出货辅助单位数量

        public long manufactureTime; //生产日期
        public long failureTime; //失效日期
    }

    public interface BatchDeliveryStatus {
        /**
         * 0.无选择 1.即将出货优先 2.最晚失效优先 3.批号早优先 4.批号晚优先 5.指定批次
         */
        int NO_CHOICE = 0;
        int QUICKLY_COME_OUT_FIRST = 1;
        int LATE_EXPIRED_FIRST_OUT = 2;
        int BATCH_NUMBER_FIRST_OUT = 3;
        int BATCH_NUMBERS_LATE_FIRST_OUT = 4;
        int SPECIFY_SPECIFIC_BATCHES = 5;
    }

    /**
     * Summary built by checkIsHasBatch: the first detail with batch rows, and whether more than
     * one batch row exists in total.
     */
    public static class ProductBatchInfo {
        public boolean hasMore;
        public Detail firstBatchDetail;
    }
}

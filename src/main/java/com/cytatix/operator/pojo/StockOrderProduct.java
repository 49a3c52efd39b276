/*
 * Holds one product line of a stock-in order: quantities in quantity, price and auxiliary units,
 * the chosen units and ratios, conflict state, and one Detail per SKU in skuList. The price
 * helpers format either the cart's min and max range or the first SKU's value. getTotalAuxQty sums
 * the SKU auxiliary quantities into the line. isInfoConflict groups the conflict codes that mean
 * the product's own data changed, and cartId ties the line to a local cart entry.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.JsonAdapter;

public class StockOrderProduct {
    /**
     * Extends the shared SKU detail with purchase prices, real quantities and batch dates for this
     * order type.
     */
    public static class Detail extends OrderDetailSku {
        public double skuCost;                       //  SKU成本价
        public double purchasePrice;                 //  价格
        public double purchaseOrigionPrice;          //  原价
        public double realQuantity;                  //  实时出库
        public double realAuxiliaryQuantity;         //  实时辅助单位出库
        public String batchNo;                       //  批次号
        public long manufactureTime;                 //  sku生产日期
        public long failureTime;                     //  sku保质日期
    }

    public long stockOrderProductId;            //  入库单中商品id
    public long corpId;                         //  商户Id
    public long productId;                      //  商品Id
    public long orderId;                        //  订单Id
    public int excludeCost;                     //  排除规格成本  1 - 排除成本， 0 - 不排除成本
    public double quantity;                     //  数量
    public double priceQuantity;                //  按价格单位的数量
    public double auxiliaryQuantity;            //  辅助单位数量
    public double productRealQuantity;          //  已出库数量
    public double productRealAuxiliaryQuantity; //  辅助单位已出库
    public double productRealQuantityAbs;
    public double productRemainQuantity;
    public double productRemainAuxiliaryQuantity;
    public String productRemark;                //  商品备注
    public int quantityUnitIndex;               //  数量单位选择
    public int priceUnitIndex;                  //  价格单位选择
    public String quantityUnitName;
    public String auxiliaryUnitName;
    public String priceUnitName;
    public double quantityUnitRatio;
    public double priceUnitRatio;
    public int sameProductIndex;
    /**
     * Gson reads and writes this field through JsonHelper.BooleanSerializer instead of its default
     * boolean handling.
     */
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean freeProductFlag;            //  是否为整单预赠赠品
    public int sameProductStatus = 0;               //  商品关联同一商品状态
    public int conflictStatus;  // 冲突状态: 0: 正常  1: 商品已删除 3：商品单位进行增删 4: 商品规格被禁用  5:商品单位换算比发生变化   6: 选定SKU当前商品进行修改
    //  7.批量编辑oversell状态发生变化   8. 库存不足

    public List<Detail> skuList = new ArrayList<>();



    public double maxPrice;             //最高商品价格
    public double minPrice;             //最小商品价格
    public double maxCostPrice;  // sku的最大成本价
    public double minCostPrice; //  sku的最小成本价

    /**
     * 跟本地购物车关联ID
     */
    public long cartId;


    public interface ExcludeCostStatus {
        int INCLUDE = 0;
        int EXCLUDE = 1;
    }

    public interface ConflictStatus {
        int NORMAL = 0;
        int DELETED = 1;
        int UNIT_RATIO_CHANGE = 3;
        int SPEC_BLOCK = 4;
        int UNIT_DELETE = 5;
        int SPEC_CHANGE = 6;
        int BATCH_CHANGE = 7;
        int STOCK_NOT_ENOUGH = 8;
    }

    /**
     * 购物车获取指定商品成本区间
     *
     * @param isCartPage 是否为购物车页面的标识
     * @param roundingDp 小数位数
     */
    public String getCostSectionPrice(boolean isCartPage, int roundingDp) {
        String section = "";
        if (isCartPage) {
            // On the cart page, equal min and max costs give one number; otherwise the result is
            // the two formatted values joined by "~", for example min 2.5 and max 4.
            if (minCostPrice == maxCostPrice) {
                section = NumberFormatUtils.formatDecimal(minCostPrice, roundingDp);
            } else {
                section = String.format("%s~%s", NumberFormatUtils.formatDecimal(minCostPrice, roundingDp), NumberFormatUtils.formatDecimal(maxCostPrice, roundingDp));
            }
        } else {
            // Off the cart page only the first SKU's skuCost is shown, and an empty skuList shows
            // "0".
            if (skuList.isEmpty()) {
                section = "0";
            } else {
                section = NumberFormatUtils.formatDecimal(skuList.get(0).skuCost, roundingDp);
            }
        }
        return section;
    }


    /**
     * 获取sku行销售价格
     *
     * @param isCartPage 是否为购物车页面的标识
     * @param roundingDp 小数位数
     */
    public String getSaleSectionPrice(boolean isCartPage, int roundingDp) {
        // Delegates with ratio 1, so prices are shown unscaled.
        return getSaleSectionPrice(isCartPage, 1, roundingDp);
    }

    /**
     * 获取sku行销售价格
     *
     * @param isCartPage    是否为购物车页面的标识
     * @param ratioByAux    与辅助单位比例
     * @param roundingDp    小数位数
     */
    public String getSaleSectionPrice(boolean isCartPage, double ratioByAux, int roundingDp) {
        String section = "";
        if (isCartPage) {
            if (minPrice == maxPrice) {
                // Prices are multiplied by ratioByAux through multiply2 before formatting; for
                // example minPrice 3 with ratio 12 shows 36.
                section = NumberFormatUtils.formatDecimal(DoubleUtils.multiply2(minPrice, ratioByAux), roundingDp);
            } else {
                section = String.format("%s~%s", NumberFormatUtils.formatDecimal(DoubleUtils.multiply2(minPrice, ratioByAux), roundingDp), NumberFormatUtils.formatDecimal(DoubleUtils.multiply2(maxPrice, ratioByAux), roundingDp));
            }
        } else {
            // Off the cart page the first SKU's purchasePrice is used, so skuList must hold at
            // least one entry on this path.
            section = NumberFormatUtils.formatDecimal(DoubleUtils.multiply2(skuList.get(0).purchasePrice, ratioByAux), roundingDp);
        }
        return section;
    }

    public void getTotalAuxQty() {
        // Resets first so repeated calls do not keep adding; an empty skuList leaves 0, and SKUs
        // with 1.5 and 2 give 3.5.
        auxiliaryQuantity = 0;
        for (OrderDetailSku detailSku : skuList) {
            auxiliaryQuantity = auxiliaryQuantity + detailSku.auxiliaryQuantity;
        }
    }

    public String getLog() {
        String log = "";
        for (int i = 0; i < skuList.size(); i++) {
            Detail detail = skuList.get(i);
            // Each line holds the SKU position, "add" when stockOrderProductId is still 0 or
            // "edit" otherwise, then the purchase price and quantityUnitIndex.
            log = (log + String.format("[%s]%s %s %s \n", i, stockOrderProductId == 0 ? "add" : "edit", detail.purchasePrice, quantityUnitIndex,
                    detail.quantity));
        }
        return log;
    }

    /**
     * 订单信息是否改动 冲突状态见ConflictStatus
     */
    public boolean isInfoConflict() {
        // True only for codes 3, 4, 5 and 6; NORMAL, DELETED, BATCH_CHANGE and STOCK_NOT_ENOUGH
        // give false.
        return conflictStatus == ConflictStatus.UNIT_RATIO_CHANGE || conflictStatus == ConflictStatus.SPEC_BLOCK ||
                conflictStatus == ConflictStatus.UNIT_DELETE || conflictStatus == ConflictStatus.SPEC_CHANGE;
    }
}

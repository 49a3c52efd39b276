/*
 * Holds the previous stock-in business data for one product: last price, units and quantities,
 * plus per-SKU last purchase entries and per-unit price ranges from the supplier.
 * StockSkuProductSale exposes each SKU entry through LastPriceInfo. getSaleSectionPrice shows
 * either the single price or the range from supplierSkuUnitPrices that matches the first SKU
 * entry's price unit.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import app.core.OperatorConfig;

import app.model.LastPriceInfo;
import app.model.SkuUtils;

import app.res.StringIds;

import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

//出入库上次业务数据
public class StockOrderProductLastPrice {
    public double price;   //上次价格
    public double auxiliaryQuantity;   //上次辅助数量
    public long productId;
    public long lastStockTime;  //上次业务时间
    public String auxiliaryUnitName;  //上次单位名称
    public double totalQuantity;
    public int priceUnitIndex;
    public String priceUnitName;
    public double priceUnitRatio;
    public int lastUnitIndex;
    public String lastUnitName;
    public double lastUnitRatio;
    public double lastUnitQuantity;
    public double lastQuantity;
    public List<StockSkuProductSale> skuSales = new ArrayList<>();
    /**
     * Each entry covers one price unit index, which getSaleSectionPrice matches against skuSales.
     */
    public List<StockSkuUnitPrices> supplierSkuUnitPrices = new ArrayList<>();
    public Supplier supplierEntity;//供应商信息


    /**
     * One SKU's previous purchase; the LastPriceInfo getters return these fields unchanged.
     */
    public static class StockSkuProductSale implements LastPriceInfo {
        public long skuId;
        public String skuName;
        public String lastPriceUnitName;
        public int lastPriceUnitIndex;
        public double lastPriceUnitRatio;
        public double lastPurchasePrice;       //上次价格
        public double purchaseOrigionPrice;   //上次原始价格
        public long lastPriceTime;   //上次售价时间

        public double lastUnitQuantity;
        public int lastUnitIndex;
        public String lastUnitName;
        public double lastUnitRatio;
        public String auxiliaryUnitName;  //上次单位名称

        public double lastCost;

        @Override
        public double getLastPrice() {
            return lastPurchasePrice;
        }

        @Override
        public long getLastPriceTime() {
            return lastPriceTime;
        }

        @Override
        public int getLastPriceUnitIndex() {
            return lastPriceUnitIndex;
        }

        @Override
        public String getLastPriceUnitName() {
            return lastPriceUnitName;
        }

        @Override
        public double getLastPriceUnitRatio() {
            return lastPriceUnitRatio;
        }

        public int getLastUnitIndex() {
            return lastUnitIndex;
        }

        @Override
        public String getLastUnitName() {
            return lastUnitName;
        }

        @Override
        public double getLastUnitQuantity() {
            return lastUnitQuantity;
        }

        public double getLastUnitRatio() {
            return lastUnitRatio;
        }

        @Override
        public String getSkuName(Product product) {
            // Looks the SKU up in the given product. If the description comes back null or empty,
            // the stored skuName is shown followed by the StringIds.deleted text in parentheses,
            // read through OperatorConfig's context.
            String skuNameExt = SkuUtils.getSkuDescription(skuId, product);
            if (TextUtils.isEmpty(skuNameExt)) {
                skuNameExt = String.format("%s(%s)", skuName, OperatorConfig.getInstance().getContext().getString(StringIds.deleted));

            }
            return skuNameExt;
        }

    }

    /**
     * 获取sku行销售价格
     *
     * @param isSpec     是否规格商品
     * @param roundingDp 小数位数
     */

    public String getSaleSectionPrice(boolean isSpec, int roundingDp) {
        String section = "";
        // A single-spec product always shows the plain price.
        if (!isSpec) { // 单规格商品
            section = NumberFormatUtils.formatDecimal(price, roundingDp);
        } else { // 多规格商品
            boolean flag = false;
            if (!skuSales.isEmpty()) {
                // Only the first skuSales entry's lastPriceUnitIndex is used, and the first
                // supplier range with that index wins; unit index 1 checked against ranges for
                // units 0 and 1 picks the second range.
                StockSkuProductSale firstSkuProductSaleInfo = skuSales.get(0);
                for (StockSkuUnitPrices skuUnitPrice : supplierSkuUnitPrices) {
                    if (skuUnitPrice.lastPriceUnitIndex == firstSkuProductSaleInfo.lastPriceUnitIndex) {
                        flag = true;
                        section = skuUnitPrice.getSkuUnitPriceRange(roundingDp);
                        break;
                    }
                }
            }
            // Falls back to price when skuSales is empty or no range shares the unit index.
            if (!flag) {
                section = NumberFormatUtils.formatDecimal(price, roundingDp);
            }
        }
        return section;
    }

    public static class StockSkuUnitPrices {
        public double lastMinPurchaseSelectPrice;
        public double lastMaxPurchaseSelectPrice;
        public int lastPriceUnitIndex;             //上次售价单位

        public String getSkuUnitPriceRange(int roundingDp) {
            String priceRange = "";
            // Exact equality of the two doubles decides between one value and a "min~max" range,
            // so 5 and 8 give the two formatted values joined by "~".
            if (lastMinPurchaseSelectPrice == lastMaxPurchaseSelectPrice) {
                priceRange = NumberFormatUtils.formatDecimal(lastMinPurchaseSelectPrice, roundingDp);
            } else {
                priceRange = String.format("%s~%s", NumberFormatUtils.formatDecimal(lastMinPurchaseSelectPrice, roundingDp), NumberFormatUtils.formatDecimal(lastMaxPurchaseSelectPrice, roundingDp));
            }
            return priceRange;
        }
    }

}

/*
 * Holds a customer's last sale price of a product, with its quantities, units and price type, plus
 * per-SKU last sales and per-unit price ranges. getSaleSectionPrice picks what to show: the plain
 * selected price, or for multi-SKU products the price range of the unit used in the first SKU
 * sale. SkuProductSale exposes its fields through LastPriceInfo for shared display code.
 */
package com.cytatix.operator.pojo;

import app.core.OperatorConfig;

import android.text.TextUtils;

import app.model.LastPriceInfo;
import app.model.SkuUtils;

import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

import app.res.StringIds;

public class ProductLastPrice {

    /**
     * Last sale of one SKU; getLastPrice reports lastSaleSelectPrice, not lastSalePrice.
     */
    public static class SkuProductSale implements LastPriceInfo {
        public long skuId;
        public String skuName;
        public long lastPriceTime;
        public double lastCost;
        public double lastSalePrice;
        public double lastSaleSelectPrice;
        public long lastPriceTypeId;
        public int lastPriceUnitIndex;
        public String lastPriceUnitName;
        public double lastPriceUnitRatio;

        public int lastUnitIndex;
        public String lastUnitName;
        public double lastUnitRatio;
        public double lastUnitQuantity;
        public double auxiliaryQuantity;
        public String auxiliaryUnitName;

        @Override
        public double getLastPrice() {
            return lastSaleSelectPrice;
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

        @Override
        public String getLastUnitName() {
            return lastUnitName;
        }

        public int getLastUnitIndex() {
            return lastUnitIndex;
        }


        public double getLastUnitRatio() {
            return lastUnitRatio;
        }


        @Override
        public double getLastUnitQuantity() {
            return lastUnitQuantity;
        }


        @Override
        public String getSkuName(Product product) {

            // Builds the name from the product's current SKUs; an empty description, as for an id
            // no longer in the product, falls back to the stored skuName followed by the localized
            // deleted label in parentheses.
            String skuDescription = SkuUtils.getSkuDescription(this.skuId, product);
            if (TextUtils.isEmpty(skuDescription)) {
                return String.format("%s(%s)", skuName, OperatorConfig.getInstance().getContext().getString(StringIds.deleted));
            }
            return skuDescription;
        }

    }

    public static class SkuUnitPrices {
        public int lastPriceUnitIndex;
        public double lastMinSaleSelectPrice;
        public double lastMaxSaleSelectPrice;

        /**
         * Equal bounds give one formatted price; different ones, compared with exact double
         * equality, give "min~max".
         */
        public String getUnitPriceRange(int moneyDecimalDigits) {
            return lastMinSaleSelectPrice != lastMaxSaleSelectPrice ? String.format("%s~%s", NumberFormatUtils.formatDecimal(Double.valueOf(lastMinSaleSelectPrice), moneyDecimalDigits),
                    NumberFormatUtils.formatDecimal(Double.valueOf(lastMaxSaleSelectPrice), moneyDecimalDigits)) : NumberFormatUtils.formatDecimal(Double.valueOf(lastMinSaleSelectPrice), moneyDecimalDigits);
        }
    }

    public double price;
    public double lastCost;
    public double selectPrice;//销售单
    public double lastQuantity;
    public double auxiliaryQuantity;
    public double totalQuantity;
    public double unitQuantity;
    public long lastPriceTypeId;
    public String priceName;
    public long customerId;
    public long saleTime;
    public long productId;

    public int unitIndex;
    public String unitName;
    public double unitRatio;

    public int priceUnitIndex;
    public String priceUnitName;
    public double priceUnitRatio;
    public String auxiliaryUnitName;

    public List<SkuUnitPrices> skuUnitPrices = new ArrayList<>();
    public List<SkuProductSale> skuSales = new ArrayList<>();

    public String getSaleSectionPrice(boolean useAppModel, int moneyDecimalDigits) {
        //判断是否有区间价
        boolean findSaleObj = false;
        String saleSectionPrice = "";
        // Without the multi-SKU model the formatted selectPrice is used directly.
        if (!useAppModel) {
            //没有多sku的
            saleSectionPrice = NumberFormatUtils.formatDecimal(selectPrice, moneyDecimalDigits);
        } else {
            //有多sku的
            if (!skuSales.isEmpty()) {
                // Only the first SKU sale decides the unit, e.g. lastPriceUnitIndex 1 picks the
                // SkuUnitPrices entry whose index is 1; the first matching entry wins.
                SkuProductSale skuProductSale = skuSales.get(0);

                for (SkuUnitPrices skuUnitPrice : skuUnitPrices) {
                    if (skuUnitPrice.lastPriceUnitIndex == skuProductSale.lastPriceUnitIndex) {
                        saleSectionPrice = skuUnitPrice.getUnitPriceRange(moneyDecimalDigits);
                        findSaleObj = true;
                        break;
                    }
                }
            }

            // No SKU sales or no range for that unit falls back to selectPrice, so the result is
            // never the initial empty string.
            if (!findSaleObj) {
                saleSectionPrice = NumberFormatUtils.formatDecimal(selectPrice, moneyDecimalDigits);
            }
        }
        return saleSectionPrice;
    }
}

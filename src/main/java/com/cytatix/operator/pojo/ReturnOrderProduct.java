/*
 * Models one product on a return order and its per-sku lines, tracking how much of each sku may be
 * returned and how much the user picked. Each ReturnSku is first set up by initMaxUnitAndQty1,
 * which picks the display unit and fills the return quantity with the limit. Later unit changes
 * convert that quantity, and setCommitReturnUnitAndQty1 writes it back in base units.
 * updateCommitQty1 then totals those base amounts, updateReturnChecked fills or clears every sku
 * at once, and getSaleSectionPrice builds the price label.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;

import logging.Logger;

import java.util.List;

public class ReturnOrderProduct {

    public long dvyProductId;                 // 出库单中的产品id
    public long productId;
    public List<ReturnSku> skuList;
    public double unit1Quantity;             // 可退数量（基本单位）
    public int unitIndex;                    // 可退数量（或库存数量）的单位
    public String remark;
    public long priceUnitIndex;
    public double minPrice;
    public double maxPrice;
    public long sameProductIndex;
    public boolean isChecked = false;    // 本地字段 退货选择页面选中状态


    /**
     * 根据当前认为的是否为专卖 获取【基本售价】展示文案
     *
     * @param isExclusive 是否为专卖
     * @return -
     */
    public String getSaleSectionPrice(boolean isExclusive, double roundRatio, int decimalNum) {
        // Stays "0" when not exclusive and the sku list is empty; skuList must not be null on that
        // path.
        String saleSectionPriceStr = "0";
        if (isExclusive) {
            // 非不同规格基本单位区间价格范围
            if (minPrice != maxPrice) {
                // Each bound is scaled by roundRatio before formatting: min 2, max 3.5 and ratio 2
                // give the formatted 4 and 7 joined by ~.
                String minPriceStr = NumberFormatUtils.formatDecimal(Double.valueOf(DoubleUtils.multiply2(minPrice, roundRatio)), decimalNum);
                String maxPriceStr = NumberFormatUtils.formatDecimal(Double.valueOf(DoubleUtils.multiply2(maxPrice, roundRatio)), decimalNum);
                saleSectionPriceStr = String.format("%s~%s", minPriceStr, maxPriceStr);
            } else {
                // Equal bounds show a single price rather than a range.
                saleSectionPriceStr = NumberFormatUtils.formatDecimal(Double.valueOf(DoubleUtils.multiply2(minPrice, roundRatio)), decimalNum);
            }
        }
        // 暂时不用处理 具体单位的售价
        else if (!skuList.isEmpty()) {
            // Only the first sku's price is shown, scaled the same way.
            saleSectionPriceStr = NumberFormatUtils.formatDecimal(DoubleUtils.multiply2(skuList.get(0).getPrice(), roundRatio), decimalNum);
        }
        return saleSectionPriceStr;
    }

    /**
     * 更新提交时的对取货单位数量的提交值
     */
    public void updateCommitQty1() {
        // Sums every sku's base-unit quantity, which holds submitted amounts only after each sku's
        // setCommitReturnUnitAndQty1 has overwritten its unit1Quantity.
        double commitQty1 = 0;
        for (ReturnSku returnSku : skuList) {
            commitQty1 += returnSku.getUnit1Quantity();
        }
        // 没有规格取第一个的
        if (!skuList.isEmpty()) {
            unitIndex = skuList.get(0).unitIndex;
        }
        // An empty list sets the total to 0 and leaves unitIndex as it was; a null list fails in
        // the loop above.
        this.unit1Quantity = commitQty1;
    }

    /**
     * 更新退货数据选中状态 选中 sku排行都需要完全选中
     *
     * @param checked true全选 false都不选中
     */
    public void updateReturnChecked(boolean checked) {
        // The flag is set even when there are no skus to update.
        this.isChecked = checked;
        if (skuList == null || skuList.isEmpty()) {
            return;
        }
        for (ReturnSku sku : skuList) {
            double returnQty = 0;
            if (checked) {
                // Checking fills each sku with its full limit, so the units must already have been
                // set by initMaxUnitAndQty1, or the limit is 0; unchecking sets 0.
                returnQty = sku.getReturnQtyLimit();
            }
            ReturnSku.applyReturnQty(sku, returnQty);
        }
    }

    public void setDvyProductId(long dvyProductId) {
        this.dvyProductId = dvyProductId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setSkuList(List<ReturnSku> skuList) {
        this.skuList = skuList;
    }

    public void setUnit1Quantity(long unit1Quantity) {
        this.unit1Quantity = unit1Quantity;
    }

    public void setUnitIndex(int unitIndex) {
        this.unitIndex = unitIndex;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPriceUnitIndex(long priceUnitIndex) {
        this.priceUnitIndex = priceUnitIndex;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setSameProductIndex(long sameProductIndex) {
        this.sameProductIndex = sameProductIndex;
    }

    public long getDvyProductId() {
        return dvyProductId;
    }

    public long getProductId() {
        return productId;
    }

    public List<ReturnSku> getSkuList() {
        return skuList;
    }

    public double getUnit1Quantity() {
        return unit1Quantity;
    }

    public int getUnitIndex() {
        return unitIndex;
    }

    public String getRemark() {
        return remark;
    }

    public long getPriceUnitIndex() {
        return priceUnitIndex;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public long getSameProductIndex() {
        return sameProductIndex;
    }

    public boolean isReturnChecked() {
        return isChecked;
    }

    /**
     * One sku line of the return product. unit1Quantity arrives in the unit at unitIndex, and
     * returnQty is kept in returnUnit. Every conversion goes through each unit's unitRatio to the
     * base unit.
     */
    public static class ReturnSku {

        public String image;
        public long productSpecElementId1;
        public long productSpecElementId2;
        public long productSpecElementId3;
        public String productSpecElementName1;
        public String productSpecElementName2;
        public String productSpecElementName3;
        public double price;
        public int priceUnitIndex;
        public long skuId;
        public String skuBarcode;
        public String skuRemark;
        public double unit1Quantity;             // sku可退数量
        public int unitIndex;                    // 可退数量（或库存数量）的单位

        private double returnQty = 0.0;           // 本地变量，当前sku的退货数量
        /**
         * Unit in which unit1Quantity was given, taken from units at unitIndex in
         * initMaxUnitAndQty1.
         */
        private Product.Unit serverUnit;
        /**
         * Unit the user returns in; returnQty is expressed in it.
         */
        private Product.Unit returnUnit;
        private Product.Unit maxAvailableUnit;  // 按基本单位整除后最大可退单位
        public boolean isSelectAll = false;
        public boolean isNeedMoveCursor = false;

        /**
         * Writes the private returnQty directly for updateReturnChecked, with no rounding or range
         * check.
         */
        static void applyReturnQty(ReturnSku sku, double returnQty) {
            sku.returnQty = returnQty;
        }

        /**
         * 在商品的sku列表中查找与当前skuId相同的项
         *
         * @param product -
         */
        public void fillElementInfoFromProduct(Product product) {
            if (product.productSkuModels == null || product.productSkuModels.isEmpty()) {
                return;
            }
            for (ProductSkuModel skuModel : product.productSkuModels) {
                if (skuModel.skuId == skuId) {
                    return;
                }
            }
        }

        public String getImage() {
            return image;
        }

        public long getProductSpecElementId1() {
            return productSpecElementId1;
        }

        public long getProductSpecElementId2() {
            return productSpecElementId2;
        }

        public long getProductSpecElementId3() {
            return productSpecElementId3;
        }

        public String getProductSpecElementName1() {
            return productSpecElementName1;
        }

        public String getProductSpecElementName2() {
            return productSpecElementName2;
        }

        public String getProductSpecElementName3() {
            return productSpecElementName3;
        }

        public double getPrice() {
            return price;
        }

        public long getSkuId() {
            return skuId;
        }

        public String getSkuBarcode() {
            return skuBarcode;
        }

        public String getSkuRemark() {
            return skuRemark;
        }

        public double getUnit1Quantity() {
            return unit1Quantity;
        }

        public double getReturnQty() {
            return returnQty;
        }

        public Product.Unit getReturnUnit() {
            return returnUnit;
        }

        public Product.Unit getMaxAvailableUnit() {
            return maxAvailableUnit;
        }

        /**
         * @param returnQty 退货数量
         */
        public void setReturnQty(double returnQty) {
            this.returnQty = returnQty;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setProductSpecElementId1(long productSpecElementId1) {
            this.productSpecElementId1 = productSpecElementId1;
        }

        public void setProductSpecElementId2(long productSpecElementId2) {
            this.productSpecElementId2 = productSpecElementId2;
        }

        public void setProductSpecElementId3(long productSpecElementId3) {
            this.productSpecElementId3 = productSpecElementId3;
        }

        public void setProductSpecElementName1(String productSpecElementName1) {
            this.productSpecElementName1 = productSpecElementName1;
        }

        public void setProductSpecElementName2(String productSpecElementName2) {
            this.productSpecElementName2 = productSpecElementName2;
        }

        public void setProductSpecElementName3(String productSpecElementName3) {
            this.productSpecElementName3 = productSpecElementName3;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public void setSkuBarcode(String skuBarcode) {
            this.skuBarcode = skuBarcode;
        }

        public void setSkuRemark(String skuRemark) {
            this.skuRemark = skuRemark;
        }

        public void setUnit1Quantity(double unit1Quantity) {
            this.unit1Quantity = unit1Quantity;
        }

        public void setReturnUnitAndQty1(Product.Unit newReturnUnit) {
            // Converts returnQty through base units and rounds it to a whole number: 2 in a
            // ratio-12 unit is 24 base, which becomes 4 in a ratio-6 unit, while 5 in a ratio-1
            // unit becomes 0 in a ratio-12 unit. Needs returnUnit set by initMaxUnitAndQty1 first.
            returnQty = Math.round(DoubleUtils.divide2(DoubleUtils.multiply2(returnQty, returnUnit.unitRatio), newReturnUnit.unitRatio));
            returnUnit = newReturnUnit;
        }

        public void setCommitReturnUnitAndQty1() {
            // Overwrites unit1Quantity with the returned amount in base units, rounded, and
            // unitIndex with the return unit's index, so afterwards they hold the submitted value
            // rather than the returnable one: 4 in a ratio-6 unit stores 24.
            unit1Quantity = Math.round(DoubleUtils.multiply2(returnQty, returnUnit.unitRatio));
            unitIndex = returnUnit.unitIndex;
        }

        /**
         * record the unit from server and set max unit as default selected unit
         */
        public void initMaxUnitAndQty1(List<Product.Unit> units) {
            // Scans from the last unit toward the first and keeps the first whose ratio divides
            // unit1Quantity evenly. With ratios 1, 6 and 12, a quantity of 24 picks 12, while 10
            // picks 1.
            for (int i = units.size() - 1; i >= 0; i--) {
                if (unit1Quantity % units.get(i).unitRatio == 0) {
                    maxAvailableUnit = units.get(i);
                    break;
                }
            }
            // no unit divides the quantity evenly: fall back to the base unit
            if (maxAvailableUnit == null) {
                maxAvailableUnit = units.get(0);
            }
            returnUnit = maxAvailableUnit;
            // units must be non-empty and unitIndex must be a valid index into it, or get throws.
            serverUnit = units.get(unitIndex);
            // Starts the return at the full limit in the chosen unit: 24 with server unit ratio 1
            // and return unit ratio 12 gives 2.
            returnQty = getReturnQtyLimit();
        }

        /**
         * 获取退货数量限制
         * 过程由基本单位数量 ==》 可退数量 ==》 可退数量时最大单位 取值时在转换
         *
         * @return 可退数量
         */
        public double getReturnQtyLimit() {
            // Returns 0 until initMaxUnitAndQty1 has set both units.
            if (serverUnit == null || returnUnit == null) {
                return 0;
            }
            try {
                // Converts unit1Quantity from the server unit to base units and then into the
                // return unit; any exception is logged and yields 0.
                return DoubleUtils.divide2(DoubleUtils.multiply2(unit1Quantity, serverUnit.unitRatio), returnUnit.unitRatio);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
            return 0;
        }

    }

}

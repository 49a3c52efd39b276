/*
 * Holds a product's price history for one unit: highest purchase cost, lowest sale price, sales
 * volume, current cost, the named price list and dated sale records. Every field except unitName
 * is private and is reached through plain getters and setters. PriceInfo entries also act as
 * Selectable items, so a price can be picked from a list.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;

import java.util.List;

public class HistoryPrice {
    /**
     * Public, unlike the other fields, so it can be read directly as well as through getUnitName.
     */
    public String unitName;
    private double maxCostPrice;//历史最高进货单价
    private double minPrice;//历史最低销售售价
    private double sales;//销量
    private double costPrice;//成本价 按当前单位
    private List<PriceInfo> priceList;//价格
    /**
     * Sale records, each holding a time, price, quantity and a virtualData value.
     */
    private List<SaleInfo> saleData;
    private boolean multiSpecPrice;//是否是多规格价格


    public double getCostPrice() {
        return costPrice;
    }

    public double getMaxCostPrice() {
        return maxCostPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public List<PriceInfo> getPriceList() {
        return priceList;
    }

    public List<SaleInfo> getSaleData() {
        return saleData;
    }

    public double getSales() {
        return sales;
    }

    public String getUnitName() {
        return unitName;
    }

    public boolean isMultiSpecPrice() {
        return multiSpecPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public void setMaxCostPrice(double maxCostPrice) {
        this.maxCostPrice = maxCostPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public void setMultiSpecPrice(boolean multiSpecPrice) {
        this.multiSpecPrice = multiSpecPrice;
    }

    public void setPriceList(List<PriceInfo> priceList) {
        this.priceList = priceList;
    }

    public void setSaleData(List<SaleInfo> saleData) {
        this.saleData = saleData;
    }

    public void setSales(double sales) {
        this.sales = sales;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public static class SaleInfo {
        public long saleTime;
        public double salePrice;
        public double sales;
        public int virtualData;

        /**
         * Sets all four fields at once; the class has no no-argument constructor.
         */
        public SaleInfo(long saleTime, double salePrice, double sales, int virtualData) {
            this.saleTime = saleTime;
            this.salePrice = salePrice;
            this.sales = sales;
            this.virtualData = virtualData;
        }
    }

    /**
     * One named price level identified by priceIndex. getTitle and setTitle map to priceName, and
     * the selection flag starts false and is held only in this object.
     */
    public static class PriceInfo implements Selectable {
        public int priceIndex;
        public String priceName;
        public double price;
        private boolean isSelected = false;


        /**
         * The price_index argument fills priceIndex.
         */
        public PriceInfo(int price_index, String priceName, double price) {
            this.priceIndex = price_index;
            this.priceName = priceName;
            this.price = price;
        }


        @Override public boolean getSelected() {
            return isSelected;
        }

        @Override public void setSelected(boolean selected) {
            isSelected = selected;
        }


        @Override public String getTitle() {
            return priceName;
        }

        @Override public void setTitle(String title) {
            priceName = title;
        }
    }
}

package com.cytatix.operator.widget.multiplePrice;

/**
 * One cell of the multiple-price grid: the price of one price type for one unit, as the text the
 * user sees, with the cell's row (unit) and column (price type) in the grid.
 */
public class MultiplePriceItemModel {
    private final long priceTypeId;
    private final long unitId;
    private final int priceTypeCode;
    private String priceTypeName;
    private String value;
    private int unitIndex;
    private int priceTypeIndex;
    private boolean focusPending;

    public MultiplePriceItemModel(long priceTypeId, long unitId, int priceTypeCode) {
        this.priceTypeId = priceTypeId;
        this.unitId = unitId;
        this.priceTypeCode = priceTypeCode;
    }

    public long getPriceTypeId() {
        return priceTypeId;
    }

    public long getUnitId() {
        return unitId;
    }

    public int getPriceTypeCode() {
        return priceTypeCode;
    }

    public void setPriceTypeName(String priceTypeName) {
        this.priceTypeName = priceTypeName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getUnitIndex() {
        return unitIndex;
    }

    public void setUnitIndex(int unitIndex) {
        this.unitIndex = unitIndex;
    }

    public int getPriceTypeIndex() {
        return priceTypeIndex;
    }

    public void setPriceTypeIndex(int priceTypeIndex) {
        this.priceTypeIndex = priceTypeIndex;
    }

    /**
     * Whether the cell should take the focus the next time it is bound.
     */
    public boolean isFocusPending() {
        return focusPending;
    }

    public void setFocusPending(boolean focusPending) {
        this.focusPending = focusPending;
    }
}

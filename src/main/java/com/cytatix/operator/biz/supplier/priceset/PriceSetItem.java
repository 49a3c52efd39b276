/*
 * Builds the editable rows of a supplier's default price ratios: one cost row, an optional
 * limited-price row and one row per enabled price type. Each row carries a title, the supplier key
 * it edits, its current value and the shared supplier object, so an edit to a row can be written
 * straight back through that key.
 */
package com.cytatix.operator.biz.supplier.priceset;

import android.content.Context;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.SettingSupplier;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class PriceSetItem {

    /**
     * Key passed to SettingSupplier.getValueByKey and setValueByKey, such as "costRatio" or
     * "price2Ratio".
     */
    private String ratioKey;
    private String title;
    private Double value;

    /**
     * All rows from one createItems call share this object, so writes from any row land on the
     * same supplier.
     */
    private SettingSupplier supplier;

    public static List<PriceSetItem> createItems(Context context, List<ProductSetting.PriceType> priceTypeList, SettingSupplier supplier) {
        List<PriceSetItem> priceSetItems = new ArrayList<>();
        PriceSetItem costItem = new PriceSetItem();
        costItem.setTitle(context.getString(R.string.cost));
        costItem.setRatioKey("costRatio");
        costItem.setValue(supplier.getValueByKey(costItem.getRatioKey()));
        // The cost value read from the supplier is written back under the same key before the row
        // is added.
        supplier.setValueByKey(costItem.getRatioKey(), costItem.getValue());
        costItem.setSupplier(supplier);
        priceSetItems.add(costItem);

        // 限价
        if (BasicDataManager.getOrderSetting().limitedPrice) {
            PriceSetItem salePriceItem = new PriceSetItem();
            salePriceItem.setTitle(context.getString(R.string.limited_price));
            salePriceItem.setRatioKey("salePriceRatio");
            salePriceItem.setSupplier(supplier);
            salePriceItem.setValue(supplier.getValueByKey(salePriceItem.getRatioKey()));
            priceSetItems.add(salePriceItem);
        }

        for (int i = 0; i < priceTypeList.size(); i++) {
            ProductSetting.PriceType priceType = priceTypeList.get(i);
            if (priceType.priceTypeStatus) {
                PriceSetItem item = new PriceSetItem();
                item.setTitle(priceType.priceTypeName);
                // The number is the index in the full list plus one, not the count of enabled
                // rows; with three types where the second is disabled, the keys are price1Ratio
                // and price3Ratio.
                item.setRatioKey(String.format("price%dRatio", i + 1));
                item.setValue(supplier.getValueByKey(item.getRatioKey()));
                item.setSupplier(supplier);
                priceSetItems.add(item);
            }
        }

        return priceSetItems;
    }

    public String getRatioKey() {
        return ratioKey;
    }

    public Double getValue() {
        return value;
    }

    public SettingSupplier getSupplier() {
        return supplier;
    }

    public String getTitle() {
        return title;
    }

    public void setRatioKey(String ratioKey) {
        this.ratioKey = ratioKey;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public void setSupplier(SettingSupplier supplier) {
        this.supplier = supplier;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

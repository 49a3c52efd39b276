/*
 * Holds one SKU line of an order for a spec table, storing the table's row object as the elements
 * list.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.entity.SpecTableItemModel;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

import com.google.gson.annotations.Expose;

public class OrderDetailSku extends SpecTableItemModel<List<Element>> {

    public List<Element> elements = new ArrayList<>();
    // 商品图
    public String image;
    // 商品sku图
    public String skuImage;
    public long skuId;
    // sku备注
    public String skuRemark;
    // 销售数量
    public double quantity;
    // 辅单位数量
    public double auxiliaryQuantity;
    // 辅单位名字
    public String auxiliaryUnitName;

    /**
     * Kept out of fastjson in both directions and out of Gson output; a new line starts with this
     * set to true.
     */
    @JSONField(serialize = false, deserialize = false)
    @Expose(serialize = false)
    public boolean hasUpdatePrice = true;

    /**
     * 销售单sku数量，不参与序列化
     */
    @JSONField(serialize = false, deserialize = false)
    @Expose(serialize = false)
    public double saleOrderSkuQuantity;

    /**
     * obtainItemObject keeps the given list itself, not a copy, and setUpItemObject hands back
     * that same reference, so edits made through either side affect this SKU.
     */
    @Override
    public void obtainItemObject(List<Element> item) {
        this.elements = item;
    }

    @Override
    public List<Element> setUpItemObject() {
        return this.elements;
    }
}

/*
 * Describes one product label to print: sku, product, print count, image, price and unit indexes,
 * and instructions, with several client-only fields kept out of JSON. createProductLabel fills the
 * ids, the default unit and a multi-spec barcode flag from a Product.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

import com.google.gson.annotations.Expose;

public class ProductLabel {

    public long skuId;

    public long productId;

    public int times;

    public String labelImage;

    public long priceIndex;

    public int unitIndex;

    /**
     * Fastjson skips this field when reading and when writing.
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean selected;

    public List<String> instructions;

    @JSONField(deserialize = false, serialize = false)
    public boolean multiSpecBarcode;

    /**
     * Skipped by Fastjson in both directions and by Gson when serializing; starts as an empty
     * list.
     */
    @JSONField(deserialize = false, serialize = false)
    @Expose(serialize = false)
    public List<OrderDetailSku> details = new ArrayList<>();

    // 非服务器参数，用于计算总共打印数量
    @JSONField(deserialize = false, serialize = false)
    @Expose(serialize = false)
    public int totalQty;

    // 非服务器参数，打印多个标签之间延迟时间
    @Expose(serialize = false)
    public long sleepTime;

    /**
     * 若为单规格直接给skuId，多规格skuId为-1
     */
    public static ProductLabel createProductLabel(Product product, long skuId) {
        ProductLabel productLabel = new ProductLabel();
        productLabel.skuId = skuId;
        productLabel.productId = product.productId;
        productLabel.unitIndex = product.productDefaultUnitIndex;
        // Only bit 0x100 of productStatus decides the flag; for example, 0x101 gives true and
        // 0x001 gives false.
        productLabel.multiSpecBarcode = (product.productStatus & 0x100L) != 0;
        return productLabel;
    }
}

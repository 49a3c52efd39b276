/*
 * Holds a scan event: an event type that defaults to 1, and a list of products, each with a
 * product id and a SKU id list that stays null until set.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class ScanProperty {
    public int event_type = 1;

    public List<ProductEvent> products = new ArrayList<>();

    public static class ProductEvent{

        public long product_id;

        public List<Long> sku_id = null;

        public ProductEvent(long product_id) {
            this.product_id = product_id;
        }
    }
}

/*
 * Bundles a product with its return task entry and its return statistics.
 */
package com.cytatix.operator.pojo;

public class ReturnTaskProductExtend {
    public Product product;
    public ReturnOrderProduct taskProduct;
    public ReturnStats statsProduct;
}

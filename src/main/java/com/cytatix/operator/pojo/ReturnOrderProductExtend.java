/*
 * Pairs a Product with its ReturnOrderProduct, so return screens can read product details and
 * return quantities from one object; both fields stay null until set.
 */
package com.cytatix.operator.pojo;

public class ReturnOrderProductExtend {
    public Product product;
    public ReturnOrderProduct returnProduct;

    public ReturnOrderProductExtend() {
    }

    public Product getProduct() {
        return product;
    }

    public ReturnOrderProduct getReturnProduct() {
        return returnProduct;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setReturnProduct(ReturnOrderProduct returnProduct) {
        this.returnProduct = returnProduct;
    }
}

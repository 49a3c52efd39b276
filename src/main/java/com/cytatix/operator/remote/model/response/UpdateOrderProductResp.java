/*
 * Wraps one SaleOrderData; the constructor keeps the passed reference itself, so later changes to
 * it show through saleProduct.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.SaleOrderData;

public class UpdateOrderProductResp {

    public SaleOrderData saleProduct;

    public UpdateOrderProductResp(SaleOrderData origSale) {
        this.saleProduct = origSale;
    }
}

/*
 * Tax calculation request for a cart in a new sale order, giving the tax type, VAT number and
 * discount amount.
 */
package com.cytatix.operator.remote.model.request;

/**
 * <p>
 * 用作新建销售单时计算税额。
 * <p/>
 */

public class CalculateTaxRequest {

    public long corpId;
    public long cartId;
    public int taxType;//0: 不启用税率 1: vat 2: gst
    public String corpTrn;// vat税号
    public double discountAmount;

    public int vatTaxType;



    /**
     * Does not set vatTaxType, which stays 0 unless it is assigned after construction.
     */
    public CalculateTaxRequest(long corpId, long cartId, int taxType, String corpTrn, double discountAmount) {
        this.corpId = corpId;
        this.cartId = cartId;
        this.taxType = taxType;
        this.corpTrn = corpTrn;
        this.discountAmount = discountAmount;
    }

    public CalculateTaxRequest() {
    }
}

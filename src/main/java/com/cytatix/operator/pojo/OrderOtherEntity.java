/*
 * Holds an order's tax registration numbers and tax amounts behind plain getters and setters.
 */
package com.cytatix.operator.pojo;

public class OrderOtherEntity {

    /**
     * The defaults are an empty string and 0, so the getters return usable values before any
     * setter runs; a setter can still store null.
     */
    private String corpTrn = "";
    private String customerTrn = "";
    private double productTaxAmount = 0;
    private double taxReceivable = 0;

    public String getCorpTrn() {
        return corpTrn;
    }

    public void setCorpTrn(String corpTrn) {
        this.corpTrn = corpTrn;
    }

    public String getCustomerTrn() {
        return customerTrn;
    }

    public void setCustomerTrn(String customerTrn) {
        this.customerTrn = customerTrn;
    }

    public double getProductTaxAmount() {
        return productTaxAmount;
    }

    public void setProductTaxAmount(double productTaxAmount) {
        this.productTaxAmount = productTaxAmount;
    }

    public double getTaxReceivable() {
        return taxReceivable;
    }

    public void setTaxReceivable(double taxReceivable) {
        this.taxReceivable = taxReceivable;
    }
}

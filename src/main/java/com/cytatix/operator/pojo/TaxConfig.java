/*
 * Holds a company's tax settings in private fields reached only through plain getters and setters,
 * with named codes for the off and on states.
 */
package com.cytatix.operator.pojo;

public class TaxConfig {
    private long corpId;
    private int taxStatus;
    private String taxRegisterNumber;
    private String taxLabel;
    private int internationalTradeStatus;
    private long taxRegisterTime;


    public long getCorpId() {
        return corpId;
    }

    public int getInternationalTradeStatus() {
        return internationalTradeStatus;
    }

    public String getTaxLabel() {
        return taxLabel;
    }

    public String getTaxRegisterNumber() {
        return taxRegisterNumber;
    }

    public long getTaxRegisterTime() {
        return taxRegisterTime;
    }

    public int getTaxStatus() {
        return taxStatus;
    }

    public void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    public void setInternationalTradeStatus(int internationalTradeStatus) {
        this.internationalTradeStatus = internationalTradeStatus;
    }

    public void setTaxLabel(String taxLabel) {
        this.taxLabel = taxLabel;
    }

    public void setTaxRegisterNumber(String taxRegisterNumber) {
        this.taxRegisterNumber = taxRegisterNumber;
    }

    public void setTaxRegisterTime(long taxRegisterTime) {
        this.taxRegisterTime = taxRegisterTime;
    }

    /**
     * Stores whatever code is passed; no check against TaxConfigStatus is made.
     */
    public void setTaxStatus(int taxStatus) {
        this.taxStatus = taxStatus;
    }

    /**
     * Codes 0 for disabled and 1 for enabled; nothing in this class applies them.
     */
    public interface TaxConfigStatus {
        int DISABLE = 0;
        int ENABLE = 1;
    }
}

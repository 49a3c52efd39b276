package com.cytatix.operator.pojo;

public class LenderBase {
    private String customerName;
    private String companyName;
    private LenderAddress address;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public LenderAddress getAddress() {
        return address;
    }

    public void setAddress(LenderAddress address) {
        this.address = address;
    }
}

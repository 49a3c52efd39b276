/*
 * Payment request for rebates: customer and company, pay type, paid amount and remark, plus the
 * rebate ids it covers.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;

public class PayUpRebateReq {
    public long corpId;
    public long customerId;
    public String companyName;
    public String customerName;
    public long payTypeId;
    public String payTypeName;
    public double realPayAmount;
    public String payReMark;
    /**
     * Starts empty rather than null, so ids can be added without a null check.
     */
    public List<Long> qrcodeRebateId = new ArrayList<>();

    @Expose(serialize = false)
    public double allMoney;
}

package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class BalanceFlowPageRequest extends PageRequest {
    public int balanceType;
    public Long customerId;
    public int flowType;
    public Long supplierId;
}

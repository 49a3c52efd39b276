package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class DebtFlowPageRequest extends PageRequest {
    public Long customerId;
    public Long supplierId;
}

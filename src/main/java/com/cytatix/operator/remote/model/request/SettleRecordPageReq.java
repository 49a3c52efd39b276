package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class SettleRecordPageReq extends PageRequest {
    public long customerId;
    public Long staffId;
    public long supplierId;
    public Integer type;
}

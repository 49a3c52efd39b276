package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class PageTransferOrderReq extends PageRequest {
    public Long followerId;
    public Long fromWarehouseId;
    public long staffId;
    public Long toWarehouseId;
}

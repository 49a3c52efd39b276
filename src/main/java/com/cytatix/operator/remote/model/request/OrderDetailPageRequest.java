package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class OrderDetailPageRequest extends PageRequest {
    public long orderId;
    public boolean readPrimary;
    public long staffId;
}

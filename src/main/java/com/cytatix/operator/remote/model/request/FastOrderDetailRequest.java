package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class FastOrderDetailRequest extends PageRequest {
    public long fastOrderId;
}

package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class ExpressListRequest {
    public long corpId;
    public List<Long> deliveryOrderIds = new ArrayList<>();
    public int queryType;
    public Long saleOrderId;
}

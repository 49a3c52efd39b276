package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;
import java.util.ArrayList;
import java.util.List;

public class StockFlowPageRequest extends PageRequest {
    public Integer flowType;
    public List<Long> skuIds = new ArrayList<>();
    public long warehouseId;
}

package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;
import java.util.ArrayList;
import java.util.List;

public class SaleFlowPageRequest extends PageRequest {
    public List<Long> excludeIds = new ArrayList<>();
    public Long maxTime;
    public long productId;
}

package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;
import java.util.ArrayList;
import java.util.List;

public class FinancePageRequest extends PageRequest {
    public List<String> excludeIds = new ArrayList<>();
    public Long maxTime;
    public Long payTypeId;
    public Long searchType;
    public Long storeId;
    public long warehouseId;
}

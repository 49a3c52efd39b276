package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;
import java.util.ArrayList;
import java.util.List;

public class ReplenishmentProductRequest extends PageRequest {
    public long cartId;
    public long supplierId;
    public int region;
    public List<Long> excludeIds = new ArrayList<>();
    public List<Long> includeIds = new ArrayList<>();
    public long storeId;
    public int sortType;
    public String sortDirection;
    public long categoryIndex;
    public List<Long> categoryIds = new ArrayList<>();
}

package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;
import java.util.ArrayList;
import java.util.List;

public class ProductRecordPageRequest extends PageRequest {
    public long cartId;
    public long category;
    public List<Long> categoryIds = new ArrayList<>();
    public int closeFlag;
    public int combineType;
    public boolean containDeletedProduct;
    public long customerId;
    public int openFlag;
    public List<String> searchKey = new ArrayList<>();
    public int stockStatus;
    public long supplier;
}

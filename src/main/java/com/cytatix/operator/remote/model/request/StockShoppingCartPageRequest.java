package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class StockShoppingCartPageRequest extends PageRequest {
    public long cartId;
    public long categoryId;
    public boolean labelPrinting;
    public String searchContent;
    public int sortDirection;
    public String sortKey;
    public long staffId;
}

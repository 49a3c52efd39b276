package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class TransferShoppingCartPageRequest extends PageRequest {
    public long cartId;
    public long fromWarehouseId;
    public int sortDirection;
    public String sortKey;
    public long staffId;
    public String staffIdName;
}

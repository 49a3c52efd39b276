package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class InventoryProductPageRequest extends PageRequest {
    public int profitSortType;
    public int profitType;
    public long stockInventorySheetId;
}

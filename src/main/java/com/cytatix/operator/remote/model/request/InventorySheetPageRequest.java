package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class InventorySheetPageRequest extends PageRequest {
    public int sheetStatus;
    public long warehouseId;
    public String warehouseName;
}

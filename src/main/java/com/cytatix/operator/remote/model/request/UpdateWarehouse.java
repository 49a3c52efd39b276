package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class UpdateWarehouse {
    public long corpId;
    public List staffIds = new ArrayList<>();
    public long toWarehouseId;
    public long type;
    public long warehouseId;
    public String warehouseName;
    public long warehousePushType;
    public long warehouseStatus;
}

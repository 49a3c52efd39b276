package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class AddWarehouse {
    public long corpId;
    public List staffIds = new ArrayList<>();
    public long sysSequence;
    public String warehouseName;
}

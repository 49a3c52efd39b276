package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class OfflineOrder {
    public int deliveryMode;
    public List<FinanceFlow> financeFlows = new ArrayList<>();
    public List<OperationRecord> operations = new ArrayList<>();
    public List<OfflineProductExtend> products = new ArrayList<>();
    public Order saleEntity;
    public long warehouseId;
}

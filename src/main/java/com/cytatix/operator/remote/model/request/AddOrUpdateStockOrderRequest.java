package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.pojo.ExpenseInfo;
import java.util.ArrayList;
import java.util.List;

public class AddOrUpdateStockOrderRequest {
    public long businessTime;
    public long cartId;
    public boolean cashBalance;
    public long corpId;
    public double deductionAmount;
    public double discountAmount;
    public long followerId;
    public String followerName;
    public long orderId;
    public List<ExpenseInfo> otherFinances = new ArrayList<>();
    public List<ExpenseInfo> otherPayableFinances = new ArrayList<>();
    public long payTypeId;
    public String payTypeName;
    public double payableAmount;
    public double productAmount;
    public double realPayAmount;
    public String remark;
    public String remarkImage;
    public long staffId;
    public boolean stockStatus;
    public long sysVersion;
    public long warehouseId;
    public String warehouseName;
}

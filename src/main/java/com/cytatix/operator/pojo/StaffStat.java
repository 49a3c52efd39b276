package com.cytatix.operator.pojo;

public class StaffStat {
    public String handlerStaffName;
    public String handlerStaffPic;
    public double orderCount;
    public double profit;
    public double quantity;
    public double receivable;
}

package com.cytatix.operator.pojo;

public class StoreCode {
    public long bindTime;
    public long bundleId;
    public int bundleNum;
    public String code;
    public long defaultHandleStaff;
    public String defaultHandleStaffName;
    public String formatter;
    public int showPage;
    public String staffName;
    public int status;
    public String unit;
}

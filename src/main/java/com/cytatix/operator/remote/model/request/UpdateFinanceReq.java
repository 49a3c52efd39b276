package com.cytatix.operator.remote.model.request;

public class UpdateFinanceReq {
    public long corpId;
    public String financeId;
    public String imageUri;
    public Long payTypeId;
    public String payTypeName;
    public String remark;
    public long staffId;
    public String staffName;
}

package com.cytatix.operator.remote.model.request;

public class ModuleSettingReq {
    public int availableStockFlag;
    public long corpId;
    public int costCalculationType;
    public int moduleFlag;
    public long productFlag;
    public long stockOrderFlag;
}

package com.cytatix.operator.remote.model.request;

public class ProductFlagSettingReq {
    public long corpId;
    public long productFlag;
}

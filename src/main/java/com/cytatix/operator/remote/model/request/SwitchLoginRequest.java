package com.cytatix.operator.remote.model.request;

public class SwitchLoginRequest {
    public String account;
    public String bigToken;
    public String code;
    public long corpId;
    public String deviceInfo;
    public int deviceType;
    public int forceLogin;
    public String imei;
    public long portId;
    public String snNo;
    public Long staffId;
    public int type;
}

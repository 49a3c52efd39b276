package com.cytatix.operator.remote.model.response;

public class CustomCloudInfo {
    public String miniLogo;
    public String miniName;
    public String miniOriginalId;
}

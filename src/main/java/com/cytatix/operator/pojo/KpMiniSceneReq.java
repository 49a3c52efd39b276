package com.cytatix.operator.pojo;

public class KpMiniSceneReq {
    public String adminName;
    public String adminPhone;
    public String corpName;
    public long staffId;
    public String token;
    public String uuid;
}

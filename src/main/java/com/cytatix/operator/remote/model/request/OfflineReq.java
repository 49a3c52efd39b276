package com.cytatix.operator.remote.model.request;

public class OfflineReq {
    public long corpId;
    public boolean firstSync;
    public Long lastId;
    public Long modifyTime;
    public String uuid;
    public Integer version;
}

package com.cytatix.operator.remote.model.response;

public class OfflineExtend {
    public Long lastId;
    public Long modifyTime;
    public long requestSleepTime;
    public long scheduleSleepTime;
    public boolean serverOnlineStatus;
    public int syncStatus;
    public Integer version;
}

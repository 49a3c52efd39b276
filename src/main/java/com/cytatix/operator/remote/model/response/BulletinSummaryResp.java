package com.cytatix.operator.remote.model.response;

public class BulletinSummaryResp {
    public long activityCount;
    public long borrowCount;
    public long functionCount;
    public long productChangeCount;
    public int protocolCount;
    public long systemCount;
}

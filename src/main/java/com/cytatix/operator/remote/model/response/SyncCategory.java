package com.cytatix.operator.remote.model.response;

public class SyncCategory {
    public long categoryId;
    public int sysStatus;
}

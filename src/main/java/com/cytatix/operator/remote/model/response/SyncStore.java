package com.cytatix.operator.remote.model.response;

public class SyncStore {
    public Long storeId;
    public int sysStatus;
}

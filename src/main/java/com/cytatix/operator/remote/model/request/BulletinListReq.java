package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class BulletinListReq extends PageRequest {
    public long staffId;
    public int type;
}

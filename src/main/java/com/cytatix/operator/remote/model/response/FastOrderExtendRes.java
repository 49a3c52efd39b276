package com.cytatix.operator.remote.model.response;

public class FastOrderExtendRes {
    public long productId;
}

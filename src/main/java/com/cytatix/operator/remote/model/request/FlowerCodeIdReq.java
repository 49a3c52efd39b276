package com.cytatix.operator.remote.model.request;

public class FlowerCodeIdReq {
    public int exhibitionId;
    public String exhibitionName;
    public int type;
}

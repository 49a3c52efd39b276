package com.cytatix.operator.remote.model.response;

public class CommonResponse {
    public long id;
    public String msg;
    public boolean result;
    public int type;
}

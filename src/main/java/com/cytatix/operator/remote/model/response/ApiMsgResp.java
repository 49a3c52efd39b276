package com.cytatix.operator.remote.model.response;

public class ApiMsgResp {
    public String msg;
    public boolean result;
}

package com.cytatix.operator.remote.model.response;

public class ValidateResp {
    public String openId;
    public String token;
}

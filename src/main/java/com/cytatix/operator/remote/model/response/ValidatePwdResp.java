package com.cytatix.operator.remote.model.response;

public class ValidatePwdResp {
    public String code;
}

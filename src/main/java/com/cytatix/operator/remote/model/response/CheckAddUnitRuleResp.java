package com.cytatix.operator.remote.model.response;

public class CheckAddUnitRuleResp {
    public String msg;
}

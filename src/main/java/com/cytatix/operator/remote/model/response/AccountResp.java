package com.cytatix.operator.remote.model.response;

public class AccountResp {
    public long accountId;
}

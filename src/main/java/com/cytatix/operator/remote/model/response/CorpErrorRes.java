package com.cytatix.operator.remote.model.response;

public class CorpErrorRes {
    public String account;
    public String corpName;
}

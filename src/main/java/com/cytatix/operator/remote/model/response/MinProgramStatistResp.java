package com.cytatix.operator.remote.model.response;

public class MinProgramStatistResp {
    public int status;
}

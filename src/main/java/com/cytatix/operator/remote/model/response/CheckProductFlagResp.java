package com.cytatix.operator.remote.model.response;

public class CheckProductFlagResp {

}

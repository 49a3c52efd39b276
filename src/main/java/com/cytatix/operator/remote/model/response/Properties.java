package com.cytatix.operator.remote.model.response;

public class Properties {
    public String key;
    public String value;
}

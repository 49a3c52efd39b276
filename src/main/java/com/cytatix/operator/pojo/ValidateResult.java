package com.cytatix.operator.pojo;

public class ValidateResult {
    public String msg;
    public boolean result;
}

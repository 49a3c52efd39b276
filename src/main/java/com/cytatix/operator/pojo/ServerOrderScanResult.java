package com.cytatix.operator.pojo;

public class ServerOrderScanResult {
    public boolean lastTry;
    public int result;
}

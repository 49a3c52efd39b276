package com.cytatix.operator.pojo;

public class PrintQrCode {
    public String name;
    public int type;
}

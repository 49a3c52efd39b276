package com.cytatix.operator.pojo;

public class QrCode {
    public String bytes;
}

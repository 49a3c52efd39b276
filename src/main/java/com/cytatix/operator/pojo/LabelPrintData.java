package com.cytatix.operator.pojo;

public class LabelPrintData {
    public String instructions;
    public String labelImage;
    public long productId;
}

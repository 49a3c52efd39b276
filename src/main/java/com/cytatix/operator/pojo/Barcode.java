package com.cytatix.operator.pojo;

public class Barcode {
    public int barcodeType;
    public String barcodeValue;
    public int unitIndex;
}

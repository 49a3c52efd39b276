package com.cytatix.operator.pojo;

public class OldLabelPrintTemplate {
    public int index;
    public int itemType;
    public String paperSpec;
    public long templateId;
    public String name;
}

package com.cytatix.operator.pojo;

import java.util.List;

public class LabelPrintData {
    public List<String> instructions;
    public String labelImage;
    public long productId;
}

package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class GenPrintLabelRequest {
    public String bluetoothName;
    public long corpId;
    public String deviceSn;
    public boolean mixture;
    public int printCount;
    public int printerType;
    public List<ProductLabel> productLabels = new ArrayList<>();
    public long templateId;
    public int times;
}

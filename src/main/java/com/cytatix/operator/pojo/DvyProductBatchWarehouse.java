package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class DvyProductBatchWarehouse {
    public List<SpecialElement> elements = new ArrayList<>();
    public String productName;
    public String warehouseName;

    public static class SpecialElement {
        public String elementName;
    }
}

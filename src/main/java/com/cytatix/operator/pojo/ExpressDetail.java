package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class ExpressDetail {
    public List<DataBean> data = new ArrayList<>();
    public int status;

    public static class DataBean {
        public String context;
        public String timestamp;
    }
}

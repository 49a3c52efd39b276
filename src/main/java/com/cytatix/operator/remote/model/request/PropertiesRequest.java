package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class PropertiesRequest {
    public long corpId;
    public List<String> keys = new ArrayList<>();
}

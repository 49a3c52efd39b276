package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class DownFromRequest {
    public long corpId;
    public List<Long> saleOrderIds = new ArrayList<>();
}

package com.cytatix.operator.remote.model;

import java.util.List;
import java.util.Map;

/**
 * One page of a list from the server: the rows in data, the paging state beside them.
 */
public class ApiRespPageList<T> {
    public int code;
    public String msg;
    public String requestId;
    public List<T> data;
    public Map<String, Object> extend;
    public int pageNum;
    public int pageSize;
    public int pages;
    public int total;
    public boolean hasNextPage;
    public long endTime;
}

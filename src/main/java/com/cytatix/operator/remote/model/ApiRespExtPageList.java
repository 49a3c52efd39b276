package com.cytatix.operator.remote.model;

import java.util.List;

/**
 * One page of a list from the server with a typed extension in extend.
 */
public class ApiRespExtPageList<T, E> {
    public int code;
    public String msg;
    public String requestId;
    public List<T> data;
    public E extend;
    public int pageNum;
    public int pageSize;
    public int pages;
    public int total;
    public boolean hasNextPage;
}

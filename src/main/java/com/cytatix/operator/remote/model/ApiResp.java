package com.cytatix.operator.remote.model;

import java.util.Map;

/**
 * The server's reply carrying one value in data.
 */
public class ApiResp<T> {
    public int code;
    public String msg;
    public String requestId;
    public long currentTimeMillis;
    public T data;
    /** Extra values; the server sends them as strings (numbers and flags too). */
    public Map<String, String> extend;
}

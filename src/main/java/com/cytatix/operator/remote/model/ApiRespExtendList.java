package com.cytatix.operator.remote.model;

import java.util.List;

/**
 * The server's reply carrying a list in data and a typed extension in extend.
 */
public class ApiRespExtendList<T, E> {
    public int code;
    public String msg;
    public String requestId;
    public List<T> data;
    public E extend;
}

package com.cytatix.operator.remote.model;

/**
 * The server's reply carrying one value in data and a typed extension in extend.
 */
public class ApiRespExt<T, E> {
    public int code;
    public String msg;
    public String requestId;
    public T data;
    public E extend;
}

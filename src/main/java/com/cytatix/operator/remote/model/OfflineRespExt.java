package com.cytatix.operator.remote.model;

/**
 * The server's reply to an offline-data call: the value in data, its extension in extent.
 */
public class OfflineRespExt<T, E> {
    public int code;
    public String msg;
    public String requestId;
    public T data;
    public E extent;
}

package com.cytatix.operator.remote.model;

import com.cytatix.operator.remote.model.response.VoidResp;

/**
 * The server's reply to a call that returns no data.
 */
public class ApiVoidResp extends VoidResp {
    public int code;
    public String msg;
    public String requestId;
}

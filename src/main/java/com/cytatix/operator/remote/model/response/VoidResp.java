package com.cytatix.operator.remote.model.response;

/**
 * The result handed to callbacks of calls that return no data.
 */
public class VoidResp {
    public static final VoidResp DEFAULT = new VoidResp();
}

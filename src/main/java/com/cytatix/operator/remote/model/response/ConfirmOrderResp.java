/*
 * Order confirmation result: id, count, type, a boolean result and a private msg.
 */
package com.cytatix.operator.remote.model.response;

public class ConfirmOrderResp {

    public long id;
    public int count;
    public int type;
    public boolean result;
    private String msg;
}

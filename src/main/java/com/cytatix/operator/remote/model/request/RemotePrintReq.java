/*
 * Print request naming an order, device, corp and template, with an optional HTML body and start
 * page.
 */
package com.cytatix.operator.remote.model.request;

public class RemotePrintReq {

    public long orderId;
    /**
     * 订单类型
     */
    public int orderType;
    public long deviceId;
    public long corpId;
    public long templateId;
    public Integer startPage;

    public String printHtml;

    public int systemType = 0;
    /**
     * Defaults to remote printing; set PrintModel.CLOUD for cloud printing.
     */
    public int printModel = PrintModel.REMOTE;

    public long taskSenderId;

    public interface PrintModel {
        // 远程打印
        int REMOTE = 0;
        // 云打印
        int CLOUD = 1;
    }

}

/*
 * Holds invite details for sharing a supplier invitation by QR code.
 */
package com.cytatix.operator.pojo;

/**
 * 获取邀请码--> 获取到的邀请码信息，分享二维码才有的字段
 */
public class InviteSupplierRes {
    /** 二维码内容--> 分享对象，手动拼接 */
    public String qrCodeContent;

    public long storeCorpId;
    public String contactName;
    public String contactPhone;
}

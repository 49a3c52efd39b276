/*
 * Adds per-staff settings to the inherited ADConfig fields. voiceBroadcast is a bit set of
 * VoiceBroadcastStatus flags, so several broadcasts combine; for example 0x01 | 0x04 gives 0x05.
 */
package com.cytatix.operator.pojo;

public class StaffConfig extends ADConfig {

    public long staffId;
    public long corpId;
    public int voiceBroadcast;  //语音播报，见 VoiceBroadcastStatus
    public int usedPrintCount;  //已使用免费打印次数
    public int totalPrintCount;  //符合条件的总获取次数
    public int printConfigStatus;  //免费打印领取状态

    public interface VoiceBroadcastStatus {
        int BROADCAST_NEW_CLOUD_ORDER = 0x01;  //新云订单语音播报
        int BROADCAST_CLOUD_ORDER_PAY = 0x02;  //云订单支付语音播报
        int BROADCAST_DETAIL_MONEY = 0x04;  //播报明细金额
        int BROADCAST_SWEEP_PAYMENT_CODE = 0x20;  //扫支付码语音播报
        int BROADCAST_NEW_SEND_TASK = 0x08;  //新送货任务语音播报
        int BROADCAST_NEW_VISITOR = 0x10;  //新游客语音播报
    }
}

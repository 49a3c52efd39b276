/*
 * Describes a service fee: the template it uses, a type code from ServiceType, the number of ports
 * to renew and a live flag.
 */
package com.cytatix.operator.pojo;

public class ServiceFee {
    public long templateId;

    public int type;

    // 应续费端口数
    public int renewMaxPortNum;

    public int liveFlag;

    /**
     * 服务类型定义:
     * (1.端口续费 2.云盘续费 3.端口新购 4.开通公众号
     * 5.升级版本 6.新购主机 7.直播功能 9.新购云盘)
     */
    public interface ServiceType {
        int PORT_RENEW = 1;
        int CLOUD_RENEW = 2;
        int BUY_PORT = 3;
        int OPEN_OFFICIAL = 4;
        int UPGRADE_SYNTHESIZE = 5;
        int BUY_PC = 6;
        int LIVE = 7;
        int BUY_CLOUD = 9;
    }
}

/*
 * Describes one merchant port: its type, online status, the device and staff last bound to it, and
 * its billing and trial period. The nested interfaces hold the codes compared against portType,
 * lastBindDeviceType, portOnlineStatus and expireType. choose is a selection flag that starts
 * false; under Gson's @Expose handling it is read from JSON but not written out.
 */
package com.cytatix.operator.pojo;

import com.google.gson.annotations.Expose;

public class Port {


    public long portId;
    public long corpId;
    public int portType;
    public int portStatus;
    public int portOnlineStatus;
    public long lastLoginTime;
    public int lastBindDeviceType;
    public String lastBindDeviceInfo;
    public String lastBindDeviceUuid;
    public String lastBindDeviceName;
    public String lastBindAppVersion;
    public long lastBindStaffId;
    public String lastBindStaffName;
    public long createTime;
    public long modifyTime;
    public long sysStatus;
    //联系电话
    public String contact;


    public int portCode;

    //是否选中
    @Expose(serialize = false)
    public boolean choose = false;


    /**
     * 端口状态 0-试用；1-正式开启
     */
    public interface PortType {
        int TRIAL = 0;
        int OFFICIAL = 1;
    }

    /**
     * 连接类型 1-android; 2-ios; 3-pc
     */
    public interface LastBindDeviceType {
        int ANDROID = 1;
        int IOS = 2;
        int PC = 3;
    }

    /**
     * 端口在线状态 0-下线；1-上线
     */
    public interface PortOnlineStatus {
        int OFF_LINE = 0;
        int ON_LINE = 1;
    }

    public int expireType;//见 ExpireType
    public long expireTime;//端口版本正式截至日期
    public int trialTotalDays;//试用版本总天数
    public long noFeeBeforeTime;//免费截止时间
    public long startTime;//订单开始收费时间
    public long purchaseTime;//购买时间

    /**
     * 过期类型
     */
    public interface ExpireType{
        int TIME_EXPIRED = 0;//计费版本
        int ALL_FREE = 1;//全部免费
    }
}

/*
 * Describes the device this app runs on, for registering it with a server. create() fills a new
 * record from the Android build info, a fresh random uuid and the current clock. id and imei are
 * left at their defaults for later assignment.
 */
package com.cytatix.operator.pojo;

import android.os.Build;

import com.cytatix.operator.utils.DeviceInfo;

import java.util.UUID;

public class Device {

    public int id;
    /** 1;手机app;2: 微信公众号;3: 网页管理后台 */
    public int platform;
    /** 与服务器登陆和下线对应标识,当登陆，退出 app 时同步 是根据手机安装设备字段信息。 */
    public String uuid;
    /** 型号，如 Samsung S3, iPhone5 等 */
    public String model;
    /** 如Android 4.4.3，ios 6.0 等 */
    public String os;
    /** 用于标示版本，不能用于同步 */
    public long modifyTime;

    public String name;
    /** 设备识别号,手机app采取imei码 */
    public String imei;

    public static Device create() {
        Device device = new Device();
        // A random UUID with its hyphens removed, leaving 32 lowercase hex characters. Each call
        // gives a different identity, so it should be created once and kept.
        device.uuid = UUID.randomUUID().toString().replaceAll("-", "").toLowerCase();
        device.platform = 1;
        device.model = Build.MODEL;
        device.os = Build.VERSION.RELEASE;
        device.name = DeviceInfo.getDeviceName();
        device.modifyTime = System.currentTimeMillis();
        return device;
    }
}

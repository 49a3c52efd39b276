/*
 * Maps serial speeds to device codes that do not follow speed order: BPS_38400 has 0x0a, which is
 * above the 0x09 of BPS_115200.
 */
package com.landicorp.android.eptapi.device;

public enum UartDevice$BaudRate {
    BPS_1200(0x01),
    BPS_2400(0x02),
    BPS_4800(0x03),
    BPS_9600(0x04),
    BPS_19200(0x07),
    BPS_57600(0x08),
    BPS_115200(0x09),
    BPS_38400(0x0a);

    private int code;

    private UartDevice$BaudRate(int code) {
        this.code = code;
    }
}

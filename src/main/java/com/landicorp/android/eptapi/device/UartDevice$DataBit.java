/*
 * Pairs each data-bit setting with its bit count, 7 or 8.
 */
package com.landicorp.android.eptapi.device;

public enum UartDevice$DataBit {
    DBS_7(0x07),
    DBS_8(0x08);
    private int bitCount;

    private UartDevice$DataBit(int bitCount) {
        this.bitCount = bitCount;
    }
}

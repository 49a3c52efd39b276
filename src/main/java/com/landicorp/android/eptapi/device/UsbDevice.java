/*
 * Abstract class whose only member is an enum of USB working types.
 */
package com.landicorp.android.eptapi.device;

public abstract class UsbDevice {
	public enum UsbType {
		/**
		 * 作为键盘。
		 */
		HIDKBD,
		/**
		 * CDC类设备。
		 */
		CDC,

        HIDBIDIR,
	}

}

/*
 * Abstract class holding two enums: HID keyboard Chinese-character modes with fixed integer codes,
 * and a mode type whose single constant carries code 0x01.
 */
package com.landicorp.android.eptapi.device;

/**
 * USB Hid接口
 */
public abstract class UsbHidDevice {
	/**
	 * 定义Hid Keyboard 设备工作模式
	 */
	public enum ModeValue
	{
		CHINESE_MODE_ORIGIN(0x00),
		CHINESE_MODE_TO_CODEPAGE(0x03),
		CHINESE_MODE_DISABLE(0x04),
		CHINESE_MODE_TO_UNICODE(0x05);

		private final int value;
		private ModeValue(int value)
		{
			this.value = value;
		}
		}

	public enum ModeType
	{
		HID_SEND_MODE(0X01);
		private final int typeCode;
		private ModeType(int typeCode)
		{
			this.typeCode = typeCode;
		}

}}

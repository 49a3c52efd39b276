/*
 * CStruct holding a dock's network settings as seven package-private byte buffers of 40 bytes
 * each, from IP address to hostname.
 */
package com.landicorp.android.eptapi.dock;

import com.landicorp.android.eptapi.utils.CStruct;

public class EthernetInfo extends CStruct {

	public EthernetInfo() {

	}

	/* IP地址 */
	byte[] ipAddress = new byte[40];

	/* 子网掩码 */
	byte[] netmask = new byte[40];

	/* 网关地址 */
	byte[] gateway = new byte[40];

	/* DNS1服务器地址 */
	byte[] dns1 = new byte[40];

	/* DNS2服务器地址 */
	byte[] dns2 = new byte[40];

	/* mac地址 */
	byte[] macAddress = new byte[40];

	/* dock hostname */
	byte[] hostName = new byte[40];

}

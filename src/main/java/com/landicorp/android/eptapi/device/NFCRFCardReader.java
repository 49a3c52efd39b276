/*
 * Models a reader object that carries a card-type string, a mode integer and a DeviceService
 * fetched when the object is constructed. Both constructors are private, so only code inside this
 * class can create instances. The no-argument constructor delegates with "USERCARD".
 */
package com.landicorp.android.eptapi.device;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NFCRFCardReader {
	static final com.landicorp.android.eptapi.log.Logger log = com.landicorp.android.eptapi.log.Logger
			.getLogger(NFCRFCardReader.class);
	private static Map cache = new ConcurrentHashMap();

	public enum LEDID {
		YELLOW, BLUE, GREEN, RED;
	}

	private String cardType = "USERCARD";

	private int mode = 0;

	private com.landicorp.android.eptapi.service.DeviceService deviceService = com.landicorp.android.eptapi.service.DeviceService
			.getInstance();

	private NFCRFCardReader(String cardType) {
		this.cardType = cardType;
	}

	private NFCRFCardReader(){
		this("USERCARD");
	}

}

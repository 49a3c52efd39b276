/*
 * CStruct laying out an AMEX response as seventeen fixed-size private byte arrays, with a clone
 * override that delegates to the superclass clone and narrows the return type.
 */
package com.landicorp.android.eptapi.emv.data;

import com.landicorp.android.eptapi.utils.CStruct;

/**
 * AMEX数据结构
 */
public class AmexRespData extends CStruct {
  private byte[] applicationId = new byte[16];
  private byte[] cardholderName = new byte[19];
  private byte[] expiryDate = new byte[8];
  private byte[] serviceCode = new byte[32];
  private byte[] responseCode = new byte[2];
  private byte[] issuerData = new byte[5];
  private byte[] terminalId = new byte[4];
  private byte[] merchantCategory = new byte[2] ;
  private byte[] currencyCode = new byte[3];
  private byte[] transactionDate = new byte[6];
  private byte[] transactionTime = new byte[6];
  private byte[] authCode = new byte[2];
  private byte[] amountData = new byte[3];
  private byte[] statusCode = new byte[2];
  private byte[] rejectCode = new byte[3];
  private byte[] reserved1 = new byte[2];
  private byte[] reserved2 = new byte[4];

  public AmexRespData() {

  }

  @Override
  public AmexRespData clone() {
	AmexRespData other = null;
    try {
	  other = (AmexRespData) (super.clone());
	}
    catch (CloneNotSupportedException e) {
	  e.printStackTrace();
	}
    return other;
  }
}

package com.landicorp.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class description: RsaGenMaterial is a class designed to generate RSA key pair, it contains the
 *                    parameters to generate a RSA key pair.
 */
public class RsaGenMaterial implements Parcelable
{
	private int modBits;
	private int exponent;
	private KeyCfg keyCfg;

	/** 期望的密钥的索引. */
	private KeyHandle expectedKeyHandle;

	/** 允许生成的时间限制，单位为秒. */
	private int timeoutInSec;

	@Override
	public String toString()
	{
		// A null expectedKeyHandle is shown as "null"; keyCfg is left out.
		String str = "{mModBits : " + modBits + ", " + "mExponent : " + exponent + ", "
				+ "mExpectedKeyHandle : " + String.valueOf(expectedKeyHandle) + ", "
				+ "mTimeoutInSec : " + timeoutInSec + "}";
		return str;
	}

//region Function to implement Parcelable interface.

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Fields are written in this order, so a reader must read them back the same way.
		dest.writeInt(modBits);
		dest.writeInt(exponent);
		// keyCfg is written as a byte array, not a Parcelable; a null keyCfg is written as a null array.
		dest.writeByteArray(keyCfg == null ? null : keyCfg.toBytes());
		dest.writeParcelable( expectedKeyHandle, flags );
		dest.writeInt(timeoutInSec);
	}

//endregion
}

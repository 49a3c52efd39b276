package com.landicorp.android.eptapi.emv.data;

import com.landicorp.android.eptapi.utils.CStruct;

/**
 * Structure of configuration EMV data.
 */
public class EMVConfig extends CStruct {
    /**
     * Fixed at 600 bytes; longer configuration data will not fit.
     */
    private byte[] configData = new byte[600];

    public EMVConfig() {

    }
}

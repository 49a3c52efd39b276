/*
 * Abstract holder of two enums, one naming sign-panel commands and one naming response commands;
 * it keeps no state.
 */
package com.landicorp.android.eptapi.device;

public abstract class SignPanel {
        public enum SignCmd {
            CHECKSIGNED, LANGUAGE, DATAFORMAT, DEJBIGDATAFMT, CALLBRATE, STORAGE, SETPENTHICK
        }


        public enum ESP_RES_CMD {
            START, HANDSHAKE, NUMS
        }
}

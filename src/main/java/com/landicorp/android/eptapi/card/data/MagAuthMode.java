/*
 * CStruct subclass with no fields of its own and only a no-argument constructor.
 */
package com.landicorp.android.eptapi.card.data;

import com.landicorp.android.eptapi.utils.CStruct;

public class MagAuthMode extends CStruct {

    public MagAuthMode() {
    }
}

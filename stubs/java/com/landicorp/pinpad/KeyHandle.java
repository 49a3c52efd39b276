// Stand-in for the Landi POS SDK (com.landicorp.pinpad): the handle of a pinpad key, a C struct
// whose fields no caller names; it travels in a Parcel as its struct image.
package com.landicorp.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.landicorp.android.eptapi.utils.CStruct;

public class KeyHandle extends CStruct implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(toBytes());
    }
}

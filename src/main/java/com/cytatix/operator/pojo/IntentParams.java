package com.cytatix.operator.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Values handed to a screen as an intent extra. Only a ModelStorage key crosses the parcel; the
 * object itself waits in ModelStorage until the receiving screen reads it back.
 */
public class IntentParams implements Parcelable {

    public static final Creator<IntentParams> CREATOR = new Creator<IntentParams>() {
        @Override
        public IntentParams createFromParcel(Parcel source) {
            return ModelStorage.getInstance().getModel(source.readInt());
        }

        @Override
        public IntentParams[] newArray(int size) {
            return new IntentParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ModelStorage.getInstance().putModel(this));
    }
}

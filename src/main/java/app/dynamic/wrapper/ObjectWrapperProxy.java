/*
 * Client-side ObjectWrapper over a remote IBinder with the same descriptor, built by
 * ObjectWrapperStub.wrap.
 */
package app.dynamic.wrapper;

import android.os.IBinder;

public final class ObjectWrapperProxy extends com.google.android.gms.internal.common.zza implements ObjectWrapper {
    ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}

/*
 * Binder interface for objects passed under the descriptor
 * com.google.android.gms.dynamic.IObjectWrapper, with a nested stub that turns an IBinder into an
 * ObjectWrapper.
 */
package app.dynamic.wrapper;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.zzb;

public interface ObjectWrapper extends IInterface {
    public abstract static class ObjectWrapperStub extends zzb implements ObjectWrapper {
        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper wrap(IBinder binder) {
            if (binder == null)
                return null;
            // An in-process binder yields its own object here; a remote binder gets an
            // ObjectWrapperProxy, and a null binder gives null.
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (iInterface instanceof ObjectWrapper)
                return (ObjectWrapper) iInterface;
            else
                return new ObjectWrapperProxy(binder);
        }
    }
}

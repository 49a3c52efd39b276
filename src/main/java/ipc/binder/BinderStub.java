/*
 * Service-side base for a binder interface. It registers itself under an interface token, checks
 * that token on each application call, and hands the call to the subclass's dispatchTransact.
 */
package ipc.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Implementation of the stub for communicating with the service.
 *
 */
public abstract class BinderStub extends Binder implements IInterface {
    protected BinderStub(final String token) {
        // Registers this object as the local interface for the token, so queryLocalInterface with
        // that token in the same process returns this stub directly.
        attachInterface(this, token);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Application codes are at most LAST_CALL_TRANSACTION, and enforceInterface throws if the
        // parcel's token, as written by BinderProxy.obtainRequestParcel, does not match. Higher
        // system codes go to Binder first and reach dispatchTransact only when Binder does not
        // handle them.
        if (code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }

        return dispatchTransact(code, data, reply, flags);

    }

    /**
     * Should switch on the code and route it properly.
     */
    protected abstract boolean dispatchTransact(int code, Parcel data, Parcel reply,
                                                int flags);
}

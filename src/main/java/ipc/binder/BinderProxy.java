package ipc.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Wrapper for a binder interface.
 *
 */
public abstract class BinderProxy implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /**
     * A blocking call to the service whose reply carries no result.
     *
     * @param transactionCode the code identifying the call
     * @param data            the interface token and arguments to the call
     * @throws RemoteException
     */
    protected final void transactVoid(int transactionCode, Parcel data)
            throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // This is a blocking transact with flags 0; readException rethrows any exception the
            // service wrote into the reply.
            binder.transact(transactionCode, data, reply, 0);
            reply.readException();
        } finally {
            // data is always recycled, so callers must not reuse a parcel after passing it in.
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * A one way call to the service.
     *
     * @param transactionCode the code identifying the call
     * @param data            the interface token and arguments to the call
     */
    protected final void transactOneway(int transactionCode, Parcel data) {
        try {
            // FLAG_ONEWAY returns without waiting and takes no reply parcel.
            binder.transact(transactionCode, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // RemoteException is rethrown unchecked, so the method needs no throws clause.
            throw sneakyThrow(e);
        } finally {
            data.recycle();
        }
    }

    public final IBinder asBinder() {
        return binder;
    }

    /**
     * Gets a new parcel that has been written with the correct interface token.
     */
    protected final Parcel obtainRequestParcel() {
        Parcel data = Parcel.obtain();
        // The token is what the stub's enforceInterface checks against its descriptor.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    protected final Parcel transactForReply(int transactionCode, Parcel data)
            throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // The given transactionCode is sent as a blocking call.
            binder.transact(transactionCode, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original exception is thrown unchanged; the return type only
        // lets callers write throw.
        throw (T) thrown;
    }

}

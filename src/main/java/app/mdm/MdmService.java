/*
 * Defines a Binder interface whose methods return manager objects and an array of log file names,
 * with a Stub and Proxy pair for calls between processes. Callers get an instance from
 * Stub.asInterface, which returns the local object when the binder belongs to a Stub in the same
 * process and otherwise wraps the binder in Proxy. Proxy sends only getLogFiles over the binder,
 * as transaction 21. Stub.onTransact checks the descriptor token, runs the getter for codes 1 to
 * 21 on the implementing subclass, and writes either a null binder or the string array into the
 * reply.
 */
package app.mdm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MdmService extends IInterface {
    abstract class Stub extends Binder implements MdmService {
        private static class Proxy implements MdmService {
            /**
             * Binder of the other side; asBinder returns it unchanged and each outgoing call uses
             * its transact.
             */
            private IBinder remote;

            /**
             * Only asInterface creates a Proxy, and only when the binder has no local MdmService,
             * so calls through it go through transact.
             */
            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            // The service answers every manager request with a null binder.
            @Override
            public AppManager getAppManager() {
                return null;
            }

            @Override
            public AlarmManager getAlarmManager() {
                return null;
            }

            @Override
            public AudioManager getAudioManager() {
                return null;
            }

            @Override
            public BatteryStatus getBatteryStatus() {
                return null;
            }

            @Override
            public BluetoothManager getBluetoothManager() {
                return null;
            }

            @Override
            public CameraManager getCameraManager() {
                return null;
            }

            @Override
            public DeviceManager getDeviceManager() {
                return null;
            }

            @Override
            public LocationManager getLocationManager() {
                return null;
            }

            /**
             * Sends transaction 21, which Stub.onTransact answers by calling getLogFiles on the
             * service object; the descriptor token written first must match enforceInterface on
             * the receiving side, or the call fails there.
             */
            @Override
            public String[] getLogFiles() {
                // Both parcels come from the shared pool and are returned in the finally block,
                // whether the call returns normally, throws or returns null.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.idata.mdm.IMdmService");
                    // Flag 0 makes this a blocking two-way call, so reply is already filled when
                    // transact returns.
                    this.remote.transact(21, data, reply, 0);
                    // Rethrows an exception the remote side recorded with writeException; it must
                    // come before reading the array, because the reply starts with that status
                    // header.
                    reply.readException();
                    return reply.createStringArray();
                } catch (RemoteException e) {
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public NetworkManager getNetworkManager() {
                return null;
            }

            @Override
            public MdmPackageManager getPackageManagerProvider() {
                return null;
            }

            @Override
            public PolicyManager getPolicyManager() {
                return null;
            }

            @Override
            public PowerManager getPowerManager() {
                return null;
            }

            @Override
            public ScreenManager getScreenManager() {
                return null;
            }

            @Override
            public SecurityManager getSecurityManager() {
                return null;
            }

            @Override
            public SensorManager getSensorManager() {
                return null;
            }

            @Override
            public StorageManager getStorageManager() {
                return null;
            }

            @Override
            public SystemManager getSystemManager() {
                return null;
            }

            @Override
            public TelephonyManager getTelephonyManager() {
                return null;
            }

            @Override
            public UpdateManager getUpdateManager() {
                return null;
            }

            @Override
            public WifiManager getWifiManager() {
                return null;
            }
        }

        /**
         * Registers this object as the local implementation for the descriptor, so that
         * asInterface in the same process finds it through queryLocalInterface and skips Proxy.
         */
        public Stub() {
            attachInterface(this, "com.idata.mdm.IMdmService");
        }

        /**
         * Returns null for a null binder, the object itself when the binder is a local MdmService,
         * and otherwise a Proxy; a new Proxy is built on each such call.
         */
        public static MdmService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.idata.mdm.IMdmService");
            // The instanceof test covers a local interface registered under the same descriptor
            // that does not implement MdmService; in that case the binder is treated as remote.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof MdmService)) {
                return new Proxy(iBinder);
            }
            return (MdmService) queryLocalInterface;
        }

        /**
         * A Stub is its own binder, so handing out asBinder exposes this object's onTransact to
         * other processes.
         */
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Handles calls that arrive on this binder: arguments are read from parcel and the answer
         * is written to parcel2. Returning true tells the caller the code was handled.
         */
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
            // IBinder.INTERFACE_TRANSACTION is answered with the descriptor and without an
            // interface token check.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                switch (code) {
                    case 1:
                        // enforceInterface reads the token the caller wrote first and throws
                        // SecurityException when it differs from the descriptor, so only callers
                        // of this interface reach the getters.
                        parcel.enforceInterface("com.idata.mdm.IMdmService");
                        // The getter is called but its result is not written; the reply always
                        // holds a null binder, and codes 2 to 20 repeat this pattern, each with a
                        // different getter.
                        getPolicyManager();
                        // The status header has to come before the payload, because the caller's
                        // readException reads it first.
                        parcel2.writeNoException();
                        parcel2.writeStrongBinder(null);
                        return true;
                    case 2:
                        parcel.enforceInterface("com.idata.mdm.IMdmService");
                        getUpdateManager();
                        parcel2.writeNoException();
                        parcel2.writeStrongBinder(null);
                        return true;
                    case 3:
                        parcel.enforceInterface("com.idata.mdm.IMdmService");
                        getPackageManagerProvider();
                        parcel2.writeNoException();
                        parcel2.writeStrongBinder(null);
                        return true;
                    case 4:
                        parcel.enforceInterface("com.idata.mdm.IMdmService");
                        getDeviceManager();
                        parcel2.writeNoException();
                        parcel2.writeStrongBinder(null);
                        return true;
                    case 5:
                        parcel.enforceInterface("com.idata.mdm.IMdmService");
                        getAudioManager();
                        parcel2.writeNoException();
                        parcel2.writeStrongBinder(null);
                        return true;
                    case 6:
                        parcel.enforceInterface("com.idata.mdm.IMdmService");
                        getCameraManager();
                        parcel2.writeNoException();
                        parcel2.writeStrongBinder(null);
                        return true;
                    case 7:
                        parcel.enforceInterface("com.idata.mdm.IMdmService");
                        getBatteryStatus();
                        parcel2.writeNoException();
                        parcel2.writeStrongBinder(null);
                        return true;
                    case 8:
                        parcel.enforceInterface("com.idata.mdm.IMdmService");
                        getBluetoothManager();
                        parcel2.writeNoException();
                        parcel2.writeStrongBinder(null);
                        return true;
                    case 9:
                        parcel.enforceInterface("com.idata.mdm.IMdmService");
                        getSensorManager();
                        parcel2.writeNoException();
                        parcel2.writeStrongBinder(null);
                        return true;
                    case 10:
                        parcel.enforceInterface("com.idata.mdm.IMdmService");
                        getWifiManager();
                        parcel2.writeNoException();
                        parcel2.writeStrongBinder(null);
                        return true;
                    case 11:
                        parcel.enforceInterface("com.idata.mdm.IMdmService");
                        getTelephonyManager();
                        parcel2.writeNoException();
                        parcel2.writeStrongBinder(null);
                        return true;
                    case 12:
                        parcel.enforceInterface("com.idata.mdm.IMdmService");
                        getAppManager();
                        parcel2.writeNoException();
                        parcel2.writeStrongBinder(null);
                        return true;
                    case 13:
                        parcel.enforceInterface("com.idata.mdm.IMdmService");
                        getNetworkManager();
                        parcel2.writeNoException();
                        parcel2.writeStrongBinder(null);
                        return true;
                    case 14:
                        parcel.enforceInterface("com.idata.mdm.IMdmService");
                        getPowerManager();
                        parcel2.writeNoException();
                        parcel2.writeStrongBinder(null);
                        return true;
                    case 15:
                        parcel.enforceInterface("com.idata.mdm.IMdmService");
                        getAlarmManager();
                        parcel2.writeNoException();
                        parcel2.writeStrongBinder(null);
                        return true;
                    case 16:
                        parcel.enforceInterface("com.idata.mdm.IMdmService");
                        getScreenManager();
                        parcel2.writeNoException();
                        parcel2.writeStrongBinder(null);
                        return true;
                    case 17:
                        parcel.enforceInterface("com.idata.mdm.IMdmService");
                        getSecurityManager();
                        parcel2.writeNoException();
                        parcel2.writeStrongBinder(null);
                        return true;
                    case 18:
                        parcel.enforceInterface("com.idata.mdm.IMdmService");
                        getSystemManager();
                        parcel2.writeNoException();
                        parcel2.writeStrongBinder(null);
                        return true;
                    case 19:
                        parcel.enforceInterface("com.idata.mdm.IMdmService");
                        getStorageManager();
                        parcel2.writeNoException();
                        parcel2.writeStrongBinder(null);
                        return true;
                    case 20:
                        parcel.enforceInterface("com.idata.mdm.IMdmService");
                        getLocationManager();
                        parcel2.writeNoException();
                        parcel2.writeStrongBinder(null);
                        return true;
                    case 21:
                        parcel.enforceInterface("com.idata.mdm.IMdmService");
                        // Code 21 is the only transaction that returns data. The subclass's array
                        // is written as is, and a null array is written as a null marker that
                        // createStringArray on the Proxy side reads back as null.
                        String[] logFiles = getLogFiles();
                        parcel2.writeNoException();
                        parcel2.writeStringArray(logFiles);
                        return true;
                    default:
                        // Codes outside 1 to 21 go to Binder, which handles the platform's own
                        // system codes and returns false for any others, so the caller sees the
                        // transaction as unrecognised.
                        return super.onTransact(code, parcel, parcel2, flags);
                }
            } else {
                parcel2.writeString("com.idata.mdm.IMdmService");
                return true;
            }
        }
    }

    /**
     * onTransact gives codes 1 to 20 to these getters in an order that differs from their order
     * here, so the numbering lives only in the switch.
     */
    AppManager getAppManager();

    AlarmManager getAlarmManager();

    AudioManager getAudioManager();

    BatteryStatus getBatteryStatus();

    BluetoothManager getBluetoothManager();

    CameraManager getCameraManager();

    DeviceManager getDeviceManager();

    LocationManager getLocationManager();

    /**
     * Transaction 21; the only method that Proxy forwards to the other side.
     */
    String[] getLogFiles();

    NetworkManager getNetworkManager();

    MdmPackageManager getPackageManagerProvider();

    PolicyManager getPolicyManager();

    PowerManager getPowerManager();

    ScreenManager getScreenManager();

    SecurityManager getSecurityManager();

    SensorManager getSensorManager();

    StorageManager getStorageManager();

    SystemManager getSystemManager();

    TelephonyManager getTelephonyManager();

    UpdateManager getUpdateManager();

    WifiManager getWifiManager();
}

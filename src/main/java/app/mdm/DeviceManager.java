package app.mdm;

import android.os.IInterface;

/**
 * Binder interface that the device MDM service hands out through
 * MdmService.getDeviceManager(); this app calls none of its methods.
 */
public interface DeviceManager extends IInterface {
}

// Stand-in for the Landi POS SDK (com.landicorp.android.eptapi): the terminal's device service. A
// Landi terminal is not present here, so logging in to the service is refused.
package com.landicorp.android.eptapi.service;

import android.content.Context;

import com.landicorp.android.eptapi.exception.ReloginException;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.exception.ServiceOccupiedException;
import com.landicorp.android.eptapi.exception.UnsupportMultiProcess;

public class DeviceService {
    private static final DeviceService INSTANCE = new DeviceService();

    private DeviceService() {
    }

    public static DeviceService getInstance() {
        return INSTANCE;
    }

    public static void login(Context context)
            throws RequestException, ServiceOccupiedException, ReloginException, UnsupportMultiProcess {
        throw new RequestException("Landi device service not present");
    }

    /** Nothing is logged in, so there is nothing to release. */
    public static void logout() {
    }
}

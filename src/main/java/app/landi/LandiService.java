package app.landi;

import android.content.Context;

import com.landicorp.android.eptapi.exception.ReloginException;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.exception.ServiceOccupiedException;
import com.landicorp.android.eptapi.exception.UnsupportMultiProcess;
import com.landicorp.android.eptapi.service.DeviceService;

/**
 * Binds the app to the Landi terminal's device service, which the built-in scanner needs.
 */
public final class LandiService {
    private LandiService() {
    }

    public static void bind(Context context)
            throws RequestException, ServiceOccupiedException, ReloginException, UnsupportMultiProcess {
        DeviceService.login(context);
    }

    public static void unbind() {
        DeviceService.logout();
    }
}

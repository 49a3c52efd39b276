// Stand-in for the POS terminal vendor's device SDK (package device), which no registry serves: init binds
// the terminal's hardware services. The terminal is not present here, so nothing is bound; init says so in
// the Android log and the app goes on without the terminal's hardware.
package device;

import android.content.Context;
import android.util.Log;

public class DeviceHelper {

    private DeviceHelper() {
    }

    public static void init(Context context) {
        Log.w("DeviceHelper", "terminal device service not present in " + context.getPackageName() + "; nothing bound");
    }
}

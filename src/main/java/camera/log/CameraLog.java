package camera.log;

import android.util.Log;

/**
 * Log of the camera states, written to the Android log under the state's name.
 */
public final class CameraLog {
    private CameraLog() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}

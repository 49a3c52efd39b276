package logprinter;

import android.util.Log;

/**
 * Prints app.log.Logger's entries to the Android log; the type is the Log priority (3 = DEBUG).
 */
public final class AndroidLogger {
    private AndroidLogger() {
    }

    public static void print(int type, String tag, String msg) {
        Log.println(type, tag, msg);
    }
}

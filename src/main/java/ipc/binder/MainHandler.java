/*
 * Handler subclass whose constructors match Handler's own and also record the process's main
 * looper in a field, whichever looper the handler itself runs on.
 */
package ipc.binder;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler that keeps a reference to the main looper.
 *
 */
public class MainHandler extends Handler {
    private final Looper mainLooper;

    public MainHandler() {
        mainLooper = Looper.getMainLooper();
    }

    public MainHandler(Looper looper) {
        super(looper);
        mainLooper = Looper.getMainLooper();
    }

    public MainHandler(Looper looper, Callback callback) {
        super(looper, callback);
        mainLooper = Looper.getMainLooper();
    }
}

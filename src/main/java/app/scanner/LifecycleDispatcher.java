/*
 * Static hooks that receive BarcodeScanner's onResume, onPause and onDestroy calls, with the
 * scanner passed in.
 */
package app.scanner;

public abstract class LifecycleDispatcher {
    public static void dispatchDestroy(KeyLifecycleListener listener) {
    }

    public static void dispatchResume(KeyLifecycleListener listener) {
    }

    public static void dispatchPause(KeyLifecycleListener listener) {
    }
}

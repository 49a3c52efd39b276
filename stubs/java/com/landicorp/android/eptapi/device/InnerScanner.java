// Stand-in for the Landi POS SDK (com.landicorp.android.eptapi): the terminal's built-in barcode
// scanner. No Landi scanner is present here, so a scan fails at once; nothing is ever scanned.
package com.landicorp.android.eptapi.device;

public class InnerScanner {
    /** Failure code of a scan when the scanner is not present. */
    private static final int NOT_PRESENT = -1;
    private static final InnerScanner INSTANCE = new InnerScanner();

    private OnScanListener listener;

    public interface OnScanListener {
        void onScanSuccess(String code);

        void onScanFail(int error);

        void onCrash();
    }

    private InnerScanner() {
    }

    public static InnerScanner getInstance() {
        return INSTANCE;
    }

    public void setOnScanListener(OnScanListener listener) {
        this.listener = listener;
    }

    public void start(int timeoutSeconds) {
        if (listener != null) {
            listener.onScanFail(NOT_PRESENT);
        }
    }

    /** No scan runs, so there is none to stop. */
    public void stop() {
    }

    public void stopListen() {
        listener = null;
    }
}

package service;

import com.cytatix.kpbtprinter.bean.PrintInfo;

/**
 * What a PrinterService reports: connection state, each print job's progress and messages for the
 * user.
 */
public interface PrinterCallback {
    void onConnecting();

    void onConnected();

    void onDisconnected();

    /** The printer could not be connected (or its address was dropped). */
    void onConnectFailed();

    void onPrintStart(PrintInfo info);

    void onPrintSuccess(PrintInfo info);

    void onPrintDone(PrintInfo info);

    void onPrintError(PrintInfo info, int error);

    void onMessage(String message);
}

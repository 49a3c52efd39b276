package logprinter;

import logging.Logger;

/**
 * Records app.log.Logger's entries for the server: they go to the app's log file, flushed at once,
 * which CommonManager.uploadLocalLog uploads.
 */
public final class RemoteLogger {
    private RemoteLogger() {
    }

    public static void log(String tag, String msg, String headString) {
        Logger.info(tag, headString + msg);
        Logger.flush();
    }
}

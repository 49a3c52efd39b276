package logprinter;

import logging.Logger;

/**
 * Writes app.log.Logger's entries to the app's log file (the xlog appender of logging.Logger).
 */
public final class FileLogger {
    private FileLogger() {
    }

    public static void print(String tag, String msg, String headString) {
        Logger.info(tag, headString + msg);
    }
}

// Stand-in for Tencent mars-xlog (com.tencent.mars.xlog): the native xlog writer, here in Java.
// Once the appender is open it writes plain text lines to namePrefix_yyyyMMdd.xlog in the log
// directory (no compression or encryption); with the console open it also writes to the Android log.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {
    private static final String LEVELS = "VDIWE";

    private Writer writer;
    private int level = Log.LEVEL_VERBOSE;
    private boolean console = true;

    @Override
    public synchronized void log(int level, String tag, String message) {
        if (console) {
            android.util.Log.println(Log.priority(level), tag, String.valueOf(message));
        }
        if (writer != null && level >= this.level) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            try {
                writer.write("[" + LEVELS.charAt(Math.min(level, 4)) + "][" + time + "][" + tag + "] " + message + "\n");
            } catch (IOException e) {
                android.util.Log.e("Xlog", "log write failed", e);
            }
        }
    }

    @Override
    public synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        this.level = level;
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        try {
            File dir = new File(logDir);
            dir.mkdirs();
            writer = new FileWriter(new File(dir, namePrefix + "_" + day + ".xlog"), true);
        } catch (IOException e) {
            android.util.Log.e("Xlog", "cannot open log file in " + logDir, e);
        }
    }

    @Override
    public synchronized void appenderFlush(boolean isSync) {
        if (writer != null) {
            try {
                writer.flush();
            } catch (IOException e) {
                android.util.Log.e("Xlog", "log flush failed", e);
            }
        }
    }

    @Override
    public synchronized void setConsoleLogOpen(boolean isOpen) {
        console = isOpen;
    }
}

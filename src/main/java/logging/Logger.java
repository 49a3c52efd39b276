/*
 * Routes error, info and warn messages, flushes and a throwable's stack trace to the xlog Log
 * facade, and keeps seven stopwatches that log elapsed time. init has to run before logging so the
 * Xlog implementation is installed and, when allowed, a file appender is opened. Each start method
 * stores the current time in its own static field, and each stop method logs the difference only
 * if a start is pending, then resets that field.
 */
package logging;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.core.OperatorConfig;
import com.cytatix.operator.utils.AppUtils;
import com.cytatix.operator.utils.FileUtil;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

public class Logger {
    /**
     * Start times in epoch milliseconds: 0 before the first start and -1 after a stop; stop
     * methods log only values above 0, so a stop with no pending start logs nothing.
     */
    private static long firstTimerStart;
    private static long secondTimerStart;
    private static long thirdTimerStart;
    private static long fourthTimerStart;
    private static long fifthTimerStart;
    private static long sixthTimerStart;
    private static long seventhTimerStart;



    public static void error(String content, String name) {
        // Passes an explicit null array, so Log.e receives null args rather than an empty array.
        errorWithArgs(content, name, (Object[]) null);
    }

    public static void errorWithArgs(String content, String name, Object... args) {
        Log.e(content, name, args);
    }

    public static void flush() {
        Log.appenderFlush();
    }

    public static void flushSync() {
        Log.appenderFlushSync(false);
    }

    public static void info(String content, String name) {
        infoWithArgs(content, name, (Object[]) null);
    }

    public static void infoWithArgs(String content, String name, Object... args) {
        Log.i(content, name, args);
    }

    public static void warn(String content, String name) {
        Log.w(content, name, (Object[]) null);
    }

    /**
     * A failed native library load is only reported to the platform log; setup then goes on.
     */
    public static void init(Context context) {
        //Xlog 的原生实现要先加载 C++ 动态库；没有这些库的运行环境（如 JVM 上的 Xlog 替身）不需要它们
        try {
            System.loadLibrary("c++_shared");
            System.loadLibrary("marsxlog");
        } catch (UnsatisfiedLinkError e) {
            android.util.Log.w("Logger", "xlog native libraries not loaded: " + e.getMessage());
        }
        Log.setLogImp(new Xlog()); // 设置内部实现库
        int apiLevel = Build.VERSION.SDK_INT;
        boolean hasPermission = false;
        // Below API 33 the appender is opened only if WRITE_EXTERNAL_STORAGE is granted; otherwise
        // only console output is set from the debuggable flag. From API 33 no permission is
        // checked and the appender is always opened.
        if (apiLevel < 33) {
            //Permission checking for SDK < 33
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //我们人为认为没有权限
                hasPermission = false;
                Log.setConsoleLogOpen(OperatorConfig.getInstance().isDebuggable());
            } else {
                //有权限
                hasPermission = true;
            }
        } else {
            //SDK >= 33: no permission check
            hasPermission = false;
        }
        // True for a granted permission below API 33 and for every API level from 33 up.
        if (hasPermission || apiLevel > 32) {
            String processName = AppUtils.getCurrentProcessName(context);
            String logPath = FileUtil.getLogPath();
            String mainLogName = "applog";
            if (processName.contains("")) {
                mainLogName += "_" + processName.substring(processName.indexOf("") + 1);
            }
            // Console output follows the debuggable flag; the two appenderOpen calls differ only
            // in their first argument.
            if (OperatorConfig.getInstance().isDebuggable()) {
                Log.appenderOpen(1, 0, "", logPath, mainLogName, 0);
                Log.setConsoleLogOpen(true);
            } else {
                Log.appenderOpen(2, 0, "", logPath, mainLogName, 0);
                Log.setConsoleLogOpen(false);
            }
        }
    }

    public static void stopSeventhTimer() {
        if (seventhTimerStart > 0) {
            // Example: a start at 1000 and a stop at 1250 logs 250.
            long d7 = System.currentTimeMillis() - seventhTimerStart;
            Logger.info("", "" + d7 + "");
        }
        // Reset even when nothing was logged, so a repeated stop logs nothing.
        seventhTimerStart = -1;
    }

    /**
     * The message is logged before the time is taken, so its cost is not part of the measured
     * interval.
     */
    public static void startSeventhTimer() {
        Logger.info("", "");
        seventhTimerStart = System.currentTimeMillis();
    }


    public static void stopFirstTimer() {
        if (firstTimerStart > 0) {
            long d1 = System.currentTimeMillis() - firstTimerStart;
            Logger.info("", "" + d1 + "");
        }
        firstTimerStart = -1;
    }

    public static void startFirstTimer() {
        Logger.info("", "");
        firstTimerStart = System.currentTimeMillis();
    }

    public static void stopSecondTimer() {
        if (secondTimerStart > 0) {
            long d2 = System.currentTimeMillis() - secondTimerStart;
            Logger.info("", "" + d2 + "");
        }
        secondTimerStart = -1;
    }

    public static void startSecondTimer() {
        Logger.info("", "");
        secondTimerStart = System.currentTimeMillis();
    }


    public static void stopThirdTimer() {
        if (thirdTimerStart > 0) {
            long d3 = System.currentTimeMillis() - thirdTimerStart;
            Logger.info("", "" + d3 + "");
        }
        thirdTimerStart = -1;
    }

    public static void startThirdTimer() {
        Logger.info("", "");
        thirdTimerStart = System.currentTimeMillis();

    }

    public static void stopFourthTimer() {
        if (fourthTimerStart > 0) {
            long d4 = System.currentTimeMillis() - fourthTimerStart;
            Logger.info("", "" + d4 + "");
        }
        fourthTimerStart = -1;
    }

    /**
     * Unlike the other start methods, this one logs nothing before recording the time.
     */
    public static void startFourthTimer() {
        fourthTimerStart = System.currentTimeMillis();
    }

    public static void stopFifthTimer() {
        if (fifthTimerStart > 0) {
            long d5 = System.currentTimeMillis() - fifthTimerStart;
            Logger.info("", "" + d5 + "");
        }
        fifthTimerStart = -1;
    }

    public static void startFifthTimer() {
        Logger.info("", "");
        fifthTimerStart = System.currentTimeMillis();
    }

    public static void stopSixthTimer() {
        if (sixthTimerStart > 0) {
            long d6 = System.currentTimeMillis() - sixthTimerStart;
            Logger.info("", "" + d6 + "");
        }
        sixthTimerStart = -1;
    }

    public static void startSixthTimer() {
        Logger.info("", "");
        sixthTimerStart = System.currentTimeMillis();
    }


    /**
     * Sends the full stack trace as the only format argument of an error entry; when that string
     * is null or empty, getMessage is used instead, which may itself be null.
     */
    public static void logThrowable(Throwable throwable) {
        String stackInfo = android.util.Log.getStackTraceString(throwable);
        if (TextUtils.isEmpty(stackInfo)) {
            stackInfo = throwable.getMessage();
        }
        Logger.errorWithArgs("", "", stackInfo);
    }


}

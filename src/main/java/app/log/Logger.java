/*
 * Formats messages with the calling class, line and method read from the stack, then sends them to
 * one of three printers chosen by a type code. debug uses type 3. printLog returns at once when
 * logging is off, builds the tag, content and caller info through buildLogInfo and formatParams,
 * and then dispatches.
 */
package app.log;

import android.text.TextUtils;

import logprinter.AndroidLogger;
import logprinter.FileLogger;
import logprinter.RemoteLogger;

/**
 * 日志记录
 */
public final class Logger {

    /**
     * 换行符
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * 用来判断是否使用系统默认的日志TAG
     */
    private static boolean defaultTagEnabled = true;

    /**
     * 用来判断是否进行日志记录
     */
    private static boolean loggingEnabled = true;

    /**
     * Once defaultTagEnabled is false, this is used as the tag for every message, replacing any
     * passed tag.
     */
    private static String globalTag;

    /**
     * 格式化传入的参数
     *
     * @param objects 传入的参数
     * @return 格式化后的字符串
     */
    private static String formatParams(Object... objects) {
        // An empty array gives an empty string; the single-object branch reads
        // objects[0].
        if (objects.length > 1) {
            // Several values print one per line after a leading newline, e.g. ("a", null) gives
            // "\nParam[0] = a\nParam[1] = null\n".
            StringBuilder result = new StringBuilder();
            // 多个参数就进行循环
            result.append("\n");
            for (int i = 0; i < objects.length; i++) {
                Object object = objects[i];
                if (object == null) {
                    result.append("Param").append("[").append(i).append("]").append(" = ")
                            .append("null").append("\n");
                } else {
                    result.append("Param").append("[").append(i).append("]").append(" = ").append(object.toString())
                            .append("\n");
                }
            }
            return result.toString();
        } else {
            // 只有一个参数就简单打印
            if (objects.length == 0) return "";
            Object object = objects[0];
            return object == null ? "null" : object.toString();
        }
    }

    public static void debug(String tag, Object... objects) {
        printLog(3, tag, objects);
    }

    /**
     * Types 1 to 6 go to AndroidLogger with the caller info before the content, 7 goes to
     * FileLogger and 8 to RemoteLogger. Any other type prints nothing.
     */
    private static void printLog(int type, String tagStr, Object... objects) {
        // 1.判断日志是否进行输出
        if (!loggingEnabled) return;
        // 2.判断使用的标签
        int stackIndex = 5;
        // Frame 5 of the stack trace is read as the caller, so adding or removing a call level
        // between the caller and buildLogInfo reports the wrong location.
        String[] classInfo = buildLogInfo(stackIndex, tagStr, objects);
        String tag = classInfo[0];
        String detailInfo = classInfo[1];
        String info = classInfo[2];
        // 3.根据标记位,打印日志
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                AndroidLogger.print(type, tag, info + detailInfo);
                break;
            case 7:
                FileLogger.print(tag, detailInfo, info);
                break;
            case 8:
                RemoteLogger.log(tag, detailInfo, info);
                break;
        }
    }

    /**
     * 1. 设置打印TAG，根据情况使用系统默认的TAG或者调用类的名称
     * 2. 将传入的日志内容调用“formatParams”方法进行格式化
     * 3. 使用特定格式进行日志内容的设置
     *
     * @param stackIndex 调用堆栈的级别,根据具体的类结构和调用层级而定
     * @param tg         用户自定义的日志标签
     * @param objects    需要打印的内容
     * @return 标签、日志内容、调用位置信息
     */
    private static String[] buildLogInfo(int stackIndex, String tg, Object... objects) {
        String tag, detailInfo, info;
        StackTraceElement targetStackTraceElement = Thread.currentThread().getStackTrace()[stackIndex];
        String className = targetStackTraceElement.getClassName();
        // The simple name gets ".java" and any inner-class suffix is cut, e.g. "a.b.Outer$Inner"
        // becomes "Outer$Inner.java" and then "Outer.java".
        String[] classNameInfo = className.split("\\.");
        if (classNameInfo.length > 0) {
            className = classNameInfo[classNameInfo.length - 1] + ".java";
        }
        if (className.contains("$")) {
            className = className.split("\\$")[0] + ".java";
        }
        String methodName = targetStackTraceElement.getMethodName();
        int lineNumber = targetStackTraceElement.getLineNumber();
        // StackTraceElement gives a negative line when none is known, which is shown here as 0.
        if (lineNumber < 0) {
            lineNumber = 0;
        }
        // 打印内容的标签
        tag = tg == null ? className : tg;
        // A null tag falls back to the class name, and an empty result becomes "KLog" only while
        // the default tag is enabled.
        if (defaultTagEnabled && TextUtils.isEmpty(tag)) {
            tag = "KLog";
        } else if (!defaultTagEnabled) {
            tag = globalTag;
        }
        // 插入的内容
        detailInfo = objects == null ? "Log with null object" : formatParams(objects);
        // 打印日志自带的格式
        info = "[ (" + className + ":" + lineNumber + ")#" + methodName + " ] ";
        return new String[]{tag, detailInfo, info};
    }
}

// Stand-in for iFlytek MSC speech (com.iflytek.cloud): result codes.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** The speech engine could not be started: it is not present here. */
    public static final int ERROR_ENGINE_INIT_FAIL = 21002;
}

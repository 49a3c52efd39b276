/*
 * Checked exception carrying an integer error code and a message for the offline manager. Its wrap
 * method turns any throwable into this type, so callers can always read getErrorCode and
 * getErrorMessage.
 */
package com.cytatix.operator.manager.offline.error;

public class OfflineException extends Exception {
    private int errorCode;
    private String errorMessage;
    private Throwable cause = null;

    public OfflineException(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public OfflineException(int errorCode, String errorMessage, Throwable cause) {
        super(errorMessage, cause);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.cause = cause;
    }

    /**
     * An existing OfflineException is returned unchanged. Anything else becomes code 1000 with the
     * throwable's own message, or the fixed text "OfflineException: UNKNOWN" when that message is
     * null, and the original is kept as the cause.
     */
    public static OfflineException wrap(Throwable e) {
        if (e instanceof OfflineException) {
            return (OfflineException) e;
        } else {
            return new OfflineException(1000, e.getMessage() == null ? "OfflineException: UNKNOWN" : e.getMessage(), e);
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }


}

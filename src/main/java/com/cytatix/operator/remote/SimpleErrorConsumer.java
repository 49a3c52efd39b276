/*
 * Handles errors from RxJava streams. In online mode it wraps the throwable as an ApiException and
 * starts a token exchange on code 100003. It then shows a toast on the main thread unless the code
 * is excluded, hands the raw throwable to the optional ResultCallback and posts the ApiException
 * as an event. In offline mode it wraps the throwable as an OfflineException, shows a toast unless
 * the code is excluded, forwards the throwable to the callback and logs it. The exclusion check
 * uses either the shared static list or a per-instance copy extended with the caller's codes.
 */
package com.cytatix.operator.remote;

import androidx.annotation.RequiresApi;

import app.base.ResultCallback;
import app.base.ThreadManager;

import io.reactivex.functions.Consumer;

import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.offline.error.OfflineException;
import com.cytatix.operator.utils.ToastUtils;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(api = 18)
public class SimpleErrorConsumer implements Consumer<Throwable> {
    /**
     * Read only in online mode; the offline branch decides on a toast without this flag.
     */
    private boolean toast = true;
    /**
     * Read only in online mode, where it controls posting the wrapped ApiException as an event.
     */
    private boolean postException = true;
    private boolean isOffline = false;
    /**
     * Public and mutable; codes added here later affect every instance that has no per-instance
     * list.
     */
    public static List<Integer> EXCEPT_ERROR_CODES;
    /**
     * Null unless a non-empty extra list was passed; when set it is a snapshot of the static codes
     * plus the extras and replaces the static list in the toast check.
     */
    private List<Integer> exceptErrorCodes;
    /**
     * Optional; when null the error is only toasted, posted or logged.
     */
    private ResultCallback dataObserver;

    // Error codes for which no toast is shown
    static {
        // Membership only suppresses the toast; excluded codes still reach dataObserver and,
        // online, the event post.
        EXCEPT_ERROR_CODES = new ArrayList<>();
        EXCEPT_ERROR_CODES.add(1002);
        EXCEPT_ERROR_CODES.add(150025);
        EXCEPT_ERROR_CODES.add(170013);
        EXCEPT_ERROR_CODES.add(110016);
        EXCEPT_ERROR_CODES.add(100003);
        EXCEPT_ERROR_CODES.add(150026);
        EXCEPT_ERROR_CODES.add(150027);
        EXCEPT_ERROR_CODES.add(110009);
        EXCEPT_ERROR_CODES.add(110039);
        EXCEPT_ERROR_CODES.add(210028);
        EXCEPT_ERROR_CODES.add(210104);
        EXCEPT_ERROR_CODES.add(210029);
        EXCEPT_ERROR_CODES.add(210045);
        EXCEPT_ERROR_CODES.add(210041);
        EXCEPT_ERROR_CODES.add(210051);
        EXCEPT_ERROR_CODES.add(110008);
        EXCEPT_ERROR_CODES.add(110005);
        EXCEPT_ERROR_CODES.add(210074);
        EXCEPT_ERROR_CODES.add(330002);
        EXCEPT_ERROR_CODES.add(210060);
        EXCEPT_ERROR_CODES.add(380004);
        EXCEPT_ERROR_CODES.add(380005);
        EXCEPT_ERROR_CODES.add(110022);
        EXCEPT_ERROR_CODES.add(110023);
        EXCEPT_ERROR_CODES.add(150032);
        EXCEPT_ERROR_CODES.add(380006);
        EXCEPT_ERROR_CODES.add(380007);
        EXCEPT_ERROR_CODES.add(380008);
        EXCEPT_ERROR_CODES.add(380014);
        EXCEPT_ERROR_CODES.add(380003);
        EXCEPT_ERROR_CODES.add(380018);
        EXCEPT_ERROR_CODES.add(210100);
        EXCEPT_ERROR_CODES.add(380015);
        EXCEPT_ERROR_CODES.add(200046);
        EXCEPT_ERROR_CODES.add(150046);
        EXCEPT_ERROR_CODES.add(150059);
        EXCEPT_ERROR_CODES.add(150058);
        EXCEPT_ERROR_CODES.add(150044);
        EXCEPT_ERROR_CODES.add(400013);
        EXCEPT_ERROR_CODES.add(400012);
        EXCEPT_ERROR_CODES.add(410003);
        EXCEPT_ERROR_CODES.add(410007);
        EXCEPT_ERROR_CODES.add(410006);
        EXCEPT_ERROR_CODES.add(510004);
        EXCEPT_ERROR_CODES.add(210114);
        EXCEPT_ERROR_CODES.add(210115);
        EXCEPT_ERROR_CODES.add(380023);
        EXCEPT_ERROR_CODES.add(380024);
        EXCEPT_ERROR_CODES.add(380026);
        EXCEPT_ERROR_CODES.add(380025);
        EXCEPT_ERROR_CODES.add(370001);
        EXCEPT_ERROR_CODES.add(200051);
        EXCEPT_ERROR_CODES.add(380027);
        EXCEPT_ERROR_CODES.add(380028);
        EXCEPT_ERROR_CODES.add(380029);
        EXCEPT_ERROR_CODES.add(380030);
        EXCEPT_ERROR_CODES.add(380031);
        EXCEPT_ERROR_CODES.add(510007);
        EXCEPT_ERROR_CODES.add(210107);
        EXCEPT_ERROR_CODES.add(210111);
        EXCEPT_ERROR_CODES.add(210123);
        EXCEPT_ERROR_CODES.add(210124);
        EXCEPT_ERROR_CODES.add(210125);
        EXCEPT_ERROR_CODES.add(210126);
        EXCEPT_ERROR_CODES.add(210128);
        EXCEPT_ERROR_CODES.add(210129);
        EXCEPT_ERROR_CODES.add(610012);
        EXCEPT_ERROR_CODES.add(610013);
        EXCEPT_ERROR_CODES.add(380036);
        EXCEPT_ERROR_CODES.add(380037);
        EXCEPT_ERROR_CODES.add(150020);
        EXCEPT_ERROR_CODES.add(1500078);
        EXCEPT_ERROR_CODES.add(210135);
        EXCEPT_ERROR_CODES.add(410015);
        EXCEPT_ERROR_CODES.add(160013);
        EXCEPT_ERROR_CODES.add(160014);
        EXCEPT_ERROR_CODES.add(160015);
        EXCEPT_ERROR_CODES.add(160016);
        EXCEPT_ERROR_CODES.add(160017);
        EXCEPT_ERROR_CODES.add(160018);
        EXCEPT_ERROR_CODES.add(160019);
        EXCEPT_ERROR_CODES.add(350017);
        EXCEPT_ERROR_CODES.add(610030);
        EXCEPT_ERROR_CODES.add(610113);
        EXCEPT_ERROR_CODES.add(290014);
        EXCEPT_ERROR_CODES.add(100046);
        EXCEPT_ERROR_CODES.add(290015);
        EXCEPT_ERROR_CODES.add(400022);
        EXCEPT_ERROR_CODES.add(110030);
        EXCEPT_ERROR_CODES.add(210103);
        EXCEPT_ERROR_CODES.add(210108);
        EXCEPT_ERROR_CODES.add(840033);
        EXCEPT_ERROR_CODES.add(400024);
        EXCEPT_ERROR_CODES.add(410022);
        EXCEPT_ERROR_CODES.add(230076);
        EXCEPT_ERROR_CODES.add(21);
        EXCEPT_ERROR_CODES.add(210076);
        EXCEPT_ERROR_CODES.add(110040);
        EXCEPT_ERROR_CODES.add(210297);
    }

    public SimpleErrorConsumer(ResultCallback dataObserver) {
        this.dataObserver = dataObserver;
    }

    /**
     * Offline instances take the OfflineException branch, so the toast and postException flags
     * have no effect.
     */
    public static SimpleErrorConsumer createOfflineConsumer(ResultCallback dataObserver) {
        SimpleErrorConsumer errorConsumer = new SimpleErrorConsumer(dataObserver);
        errorConsumer.setOffline(true);
        return errorConsumer;
    }

    /**
     * Copies the static list so that the extras added next stay local to this instance.
     */
    private void initErrorCodes() {
        exceptErrorCodes = new ArrayList<>();
        exceptErrorCodes.addAll(EXCEPT_ERROR_CODES);
    }

    public SimpleErrorConsumer(ResultCallback dataObserver, List<Integer> exceptErrorCodes) {
        this.dataObserver = dataObserver;
        // A null or empty list leaves exceptErrorCodes null, so the static list is used directly.
        if (exceptErrorCodes != null && !exceptErrorCodes.isEmpty()) {
            initErrorCodes();
            this.exceptErrorCodes.addAll(exceptErrorCodes);
        }
    }

    public SimpleErrorConsumer(ResultCallback dataObserver, boolean toast) {
        this.dataObserver = dataObserver;
        this.toast = toast;
    }

    public SimpleErrorConsumer(ResultCallback dataObserver, boolean toast, boolean postException) {
        this.dataObserver = dataObserver;
        this.toast = toast;
        this.postException = postException;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    @Override
    public void accept(Throwable e) {
        if (!isOffline) {
            ApiException exception = ApiException.wrap(e);
            if (100003 == exception.getCode()) {
                // Runs before the toast decision; 100003 is also in the static list, so by default
                // no toast appears for it.
                UserSession.getInstance().exchangeToken(null);
            }
            // Groups as toast && (A || B): with no per-instance list, code 21 is skipped because
            // the static list holds it, while an unlisted code such as 999 is toasted.
            if (toast && (exceptErrorCodes == null && !EXCEPT_ERROR_CODES.contains(exception.getCode()) || exceptErrorCodes != null && !exceptErrorCodes.contains(exception.getCode()))) {
                // Goes through runOnMain so that accept can be called from any thread.
                ThreadManager.getInstance().runOnMain(() -> ToastUtils.showShort(exception.getToastMsg()));
            }

            if (dataObserver != null) {
                // The callback gets the original throwable, not the wrapper.
                dataObserver.onError(e);
            }
            if (postException) {
                // Posted whether or not a toast was shown.
                ThreadManager.getInstance().postEvent(exception);
            }
        } else {
            // Uses getErrorCode and getErrorMessage of OfflineException and never posts an event;
            // the same exclusion rule applies, but without the toast flag.
            OfflineException exception = OfflineException.wrap(e);
            if (exceptErrorCodes == null && !EXCEPT_ERROR_CODES.contains(exception.getErrorCode()) || exceptErrorCodes != null && !exceptErrorCodes.contains(exception.getErrorCode())) {
                ThreadManager.getInstance().runOnMain(() -> ToastUtils.showShort(exception.getErrorMessage()));
            }

            if (dataObserver != null) {
                dataObserver.onError(e);
            }
            // Logging happens only in offline mode, after the callback.
            Logger.logThrowable(e);
        }
    }
}

/*
 * Declares a request that is still pending: it can be cancelled, and one ProceedCallback can be
 * attached to it.
 */
package app.flow;

public interface PendingRequest {
    public interface ProceedCallback {
        void proceed();
    }

    void cancel();

    void setProceedCallback(ProceedCallback proceedCallback);
}

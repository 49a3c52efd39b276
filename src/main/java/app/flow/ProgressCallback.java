/*
 * Receives integer progress updates, an error or completion for an operation, and lets that
 * operation be cancelled.
 */
package app.flow;

public interface ProgressCallback {
    void cancel();
    void onError(Throwable th);
    void onProgress(int i);
    void onComplete();
}

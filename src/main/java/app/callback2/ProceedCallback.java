/*
 * Declares a single no-argument, no-result callback method that callers invoke to continue.
 */
package app.callback2;

public interface ProceedCallback {
    void proceed();
}

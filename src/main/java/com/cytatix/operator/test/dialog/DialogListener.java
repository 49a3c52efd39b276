/*
 * Lifecycle callbacks for a filter dialog; a false canConfirm blocks confirming.
 */
package com.cytatix.operator.test.dialog;

public interface DialogListener {
    void onClear();

    boolean canConfirm();

    void onShow();

    void onCancel();

    void onComplete();

    void onDismiss();
}

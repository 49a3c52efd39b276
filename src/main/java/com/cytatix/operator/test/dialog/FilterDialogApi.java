/*
 * Exposes a dialog's type code and lets callers register a DialogListener.
 */
package com.cytatix.operator.test.dialog;

public interface FilterDialogApi {

    int getType();

    void addListener(DialogListener listener);
}

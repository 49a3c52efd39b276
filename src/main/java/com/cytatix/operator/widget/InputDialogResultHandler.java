package com.cytatix.operator.widget;

import java.util.Objects;

import com.cytatix.operator.utils.ConditionalRunner;

/**
 * Passes obj to Objects.requireNonNull, then calls the dialog callback with null, so obj itself is never forwarded.
 */
public final class InputDialogResultHandler implements ConditionalRunner.ObjectCallback {
    public final InputDialog dialog;

    public InputDialogResultHandler(InputDialog inputDialog) {
        this.dialog = inputDialog;
    }

    @Override
    public final void accept(Object obj) {
        Objects.requireNonNull(obj);
        InputDialog.dispatchDialogCallback(this.dialog, null);
    }
}

package com.cytatix.operator.widget;

import androidx.appcompat.app.AppCompatDialog;

import java.util.Objects;

import com.cytatix.operator.utils.ConditionalRunner;

/**
 * Adapts NewInputDialog's listener dispatch to ConditionalRunner.ObjectCallback. The object goes
 * to Objects.requireNonNull, and dispatch gets null.
 */
public final class NewInputDialogCallback implements ConditionalRunner.ObjectCallback {
    public final AppCompatDialog dialog;

    public NewInputDialogCallback(AppCompatDialog appCompatDialog) {
        this.dialog = appCompatDialog;
    }

    @Override // com.cytatix.operator.utils.ConditionalRunner.ObjectCallback
    public final void accept(Object obj) {
        Objects.requireNonNull(obj);
        NewInputDialog.dispatchDialogListener(this.dialog, null);
    }
}

package com.cytatix.operator.widget;

import java.util.Objects;

import com.cytatix.operator.utils.ConditionalRunner;

/**
 * Adapts OptionalDialog's left callback to ConditionalRunner.ObjectCallback. The received object
 * is the callback; it must not be null, and it runs with the dialog.
 */
public final class OptionalDialogSwitchCallback implements ConditionalRunner.ObjectCallback {
    public final OptionalDialog optionalDialog;

    public OptionalDialogSwitchCallback(OptionalDialog optionalDialog) {
        this.optionalDialog = optionalDialog;
    }

    @Override // com.cytatix.operator.utils.ConditionalRunner.ObjectCallback
    public final void accept(Object obj) {
        Objects.requireNonNull(obj);
        OptionalDialog.invokeLeftCallback(this.optionalDialog, (OptionalDialog.ActionCallback) obj);
    }
}

package com.cytatix.operator.widget;

import cn.qqtheme.framework.picker.b_2;

import com.cytatix.operator.utils.ConditionalRunner;

/**
 * Passes obj to b_2.a, then calls the dialog callback with null, so obj itself is never forwarded.
 */
public final class InputDialogResultHandler implements ConditionalRunner.ObjectCallback {
    public final InputDialog dialog;

    public InputDialogResultHandler(InputDialog inputDialog) {
        this.dialog = inputDialog;
    }

    @Override
    public final void accept(Object obj) {
        b_2.a(obj);
        InputDialog.dispatchDialogCallback(this.dialog, null);
    }
}

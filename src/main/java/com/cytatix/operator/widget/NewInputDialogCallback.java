package com.cytatix.operator.widget;

import androidx.appcompat.app.AppCompatDialog;

import cn.qqtheme.framework.picker.b_2;

import com.cytatix.operator.utils.ConditionalRunner;

/**
 * Adapts NewInputDialog's listener dispatch to ConditionalRunner.ObjectCallback. The object goes
 * to b_2.a, and dispatch gets null.
 */
public final class NewInputDialogCallback implements ConditionalRunner.ObjectCallback {
    public final AppCompatDialog dialog;

    public NewInputDialogCallback(AppCompatDialog appCompatDialog) {
        this.dialog = appCompatDialog;
    }

    @Override // com.cytatix.operator.utils.ConditionalRunner.ObjectCallback
    public final void accept(Object obj) {
        b_2.a(obj);
        NewInputDialog.dispatchDialogListener(this.dialog, null);
    }
}

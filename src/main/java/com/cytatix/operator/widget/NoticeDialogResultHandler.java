/*
 * Callback adapter that rejects a null argument, casts it to NoticeDialog.Callback and passes it
 * with the held dialog to NoticeDialog.invokeCallback.
 */
package com.cytatix.operator.widget;

import java.util.Objects;

import com.cytatix.operator.utils.ConditionalRunner;

public final class NoticeDialogResultHandler implements ConditionalRunner.ObjectCallback {
    public final NoticeDialog dialog;

    public NoticeDialogResultHandler(NoticeDialog noticeDialog) {
        this.dialog = noticeDialog;
    }

    @Override
    public final void accept(Object obj) {
        Objects.requireNonNull(obj);
        NoticeDialog.invokeCallback(this.dialog, (NoticeDialog.Callback) obj);
    }
}

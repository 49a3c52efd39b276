package com.cytatix.operator.widget;

import cn.qqtheme.framework.picker.b_2;

import com.cytatix.operator.utils.ConditionalRunner;

public final class NoticeDialogResultHandler implements ConditionalRunner.ObjectCallback {
    public final NoticeDialog dialog;

    public NoticeDialogResultHandler(NoticeDialog noticeDialog) {
        this.dialog = noticeDialog;
    }

    @Override
    public final void accept(Object obj) {
        b_2.a(obj);
        NoticeDialog.invokeCallback(this.dialog, null);
    }
}

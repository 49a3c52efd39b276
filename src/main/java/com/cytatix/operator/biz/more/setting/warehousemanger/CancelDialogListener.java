/*
 * Buttons of the leave-without-saving dialog: the left one does nothing here, the right one
 * finishes the edit screen's host activity.
 */
package com.cytatix.operator.biz.more.setting.warehousemanger;

import android.view.View;

import com.cytatix.operator.widget.TwoButtonDialog;

class CancelDialogListener implements TwoButtonDialog.OnButtonClickListener {
    final EditWarehouseActivity activity;

    CancelDialogListener(EditWarehouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {

    }

    @Override
    public void onRightClick(View v) {
        activity.hostActivity.finish();
    }
}

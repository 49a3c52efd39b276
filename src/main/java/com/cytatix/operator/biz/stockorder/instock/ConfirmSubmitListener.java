/*
 * Handles the two buttons of a confirmation dialog. The right button submits the in-stock task
 * through the activity it was given, and the left button does nothing beyond the dialog's own
 * handling.
 */
package com.cytatix.operator.biz.stockorder.instock;

import android.view.View;

import com.cytatix.operator.widget.TwoButtonDialog;

class ConfirmSubmitListener implements TwoButtonDialog.OnButtonClickListener {

  final InStockTaskActivity activity;

  ConfirmSubmitListener(InStockTaskActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRightClick(View view) {
    activity.submitInStockTask();
  }

  @Override
  public void onLeftClick(View view) {
    // do nothing
  }
}

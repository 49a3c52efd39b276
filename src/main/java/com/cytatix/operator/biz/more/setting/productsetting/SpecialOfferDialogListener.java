/*
 * Handles the two buttons of the dialog shown when special offer is switched off. The right button
 * saves the setting with bit 1048576 cleared. The left button rechecks the switch, whose handler
 * then finds nothing changed and saves nothing.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import android.view.View;

import com.cytatix.operator.widget.TwoButtonDialog;

/**
 * 关闭特价弹窗的按钮监听。
 */
class SpecialOfferDialogListener implements TwoButtonDialog.OnButtonClickListener {

    final ProductSettingActivity activity;

    SpecialOfferDialogListener(ProductSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick(View view) {
        activity.updateProductFlag(false, 1048576, null);
    }

    @Override
    public void onLeftClick(View view) {
        activity.binding.scSpecialOffer.setChecked(true);
    }
}

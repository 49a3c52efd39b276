/*
 * Handles the confirm button of the log-off dialog by choosing the corporation's admin contact and
 * asking the activity's presenter to cancel the account with the code the user entered.
 */
package com.cytatix.operator.biz.userinfo.logoff;

import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

/**
 * Only the right-button callback is overridden here.
 */
class ConfirmLogOffListener extends TwoButtonDialog.EmptyButtonClickListener {
    final LogOffActivity activity;
    final String verificationCode;
    final TwoButtonDialog dialog;

    ConfirmLogOffListener(LogOffActivity activity, String verificationCode, TwoButtonDialog dialog) {
        this.activity = activity;
        this.verificationCode = verificationCode;
        this.dialog = dialog;
    }

    @Override
    public void onRightClick(View view) {
        String contact = LogOffActivity.getCorporation(activity).adminPhone;
        // The admin phone is preferred and the email is the fallback; if both are empty a toast is
        // shown, logOff is not called and the dialog stays open.
        contact = TextUtils.isEmpty(contact) ? LogOffActivity.getCorporation(activity).adminEmail : contact;
        if (TextUtils.isEmpty(contact)) {
            activity.showToastResId(R.string.please_input_iphone_or_email);
            return;
        }
        ((LogOffPresenter) activity.presenter).logOff(verificationCode, LogOffActivity.getCorporation(activity).corpId, contact, LogOffActivity.getStaff(activity).staffName);
        dialog.dismiss();
    }
}

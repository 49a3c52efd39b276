/*
 * Handles the delete-password confirmation. The right button asks the activity's presenter to
 * modify the password with the stored value, and the left button clears the password input.
 */
package com.cytatix.operator.biz.userinfo.checkpassword;

import android.view.View;

import com.cytatix.operator.widget.TwoButtonDialog;

class DeletePasswordListener implements TwoButtonDialog.OnButtonClickListener {
    final CheckPasswordActivity activity;

    DeletePasswordListener(CheckPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick(View view) {
        activity.presenter.modifyPassword(CheckPasswordActivity.getPassword(activity));
    }

    @Override
    public void onLeftClick(View view) {
        activity.binding.etPassword.setText("");
    }
}

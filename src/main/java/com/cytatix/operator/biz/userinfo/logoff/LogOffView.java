/*
 * Callbacks the log-off presenter uses to update the screen: access to the code button, code sent,
 * button reset and log-off finished.
 */
package com.cytatix.operator.biz.userinfo.logoff;

import android.widget.TextView;

import com.cytatix.operator.base.BaseView;

public interface LogOffView extends BaseView {

    TextView getVerificationCodeView();

    void onLogOffSuccess();

    void onCodeSent();

    void resetVerificationButton();
}

/*
 * Contract the log-off screen calls: request a code by SMS or email, run the resend countdown and
 * cancel the account.
 */
package com.cytatix.operator.biz.userinfo.logoff;

import com.cytatix.operator.base.LifecycleListener;

public interface LogOffPresenter extends LifecycleListener {

    void startCountdown();

    void logOff(String verificationCode, long activateCode, String phone, String operatorStaffName);

    void sendVerificationCode(String phone, String areaCode, String email);
}

/*
 * Declares the single hook that injects dependencies into a PhoneLoginActivity.
 */
package com.cytatix.operator.biz.login.phone;

public interface PhoneLoginActivityInjector {

    public void injectPhoneLoginActivity(PhoneLoginActivity phoneLoginActivity);
}

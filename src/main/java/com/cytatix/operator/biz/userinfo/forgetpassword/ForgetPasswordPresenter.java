/*
 * Drives the forgotten-password screen: sendResetCode asks the backend for a verification code by
 * email or SMS, and resetPasswordByCode submits the new password together with that code. Both
 * methods first show the view's loading dialog. They then pass a request and a callback to the
 * product manager from DIProvider and register the returned disposable with the presenter. The
 * attached view is cast to ForgetPasswordActivity on every use, so this presenter works only with
 * that activity.
 */
package com.cytatix.operator.biz.userinfo.forgetpassword;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

public class ForgetPasswordPresenter extends BasePresenter {

    /**
     * @param phone 要发送验证码的手机号码或邮箱
     */
    public void sendResetCode(final String phone, String countryCode) {
        ((ForgetPasswordActivity) this.view).showLoadingDialog("");
        // A contact containing "@" is treated as an email address and countryCode is ignored;
        // anything else is sent as SMS with the country code. phone must be non-null because
        // contains is called on it directly.
        if (phone.contains("@")) {
            this.addDisposable(DIProvider.getProductManager().sendEmail(phone, 3, new ResultCallback<VoidResp>() {
                @Override
                public void onSuccess(VoidResp voidResp) {
                    ((ForgetPasswordActivity) ForgetPasswordPresenter.this.view).dismissDialog();
                    ((ForgetPasswordActivity) ForgetPasswordPresenter.this.view).onCodeSent();
                }

                // On failure the code button is reset so the user can ask for a new code.
                @Override
                public void onError(Throwable t) {
                    ((ForgetPasswordActivity) ForgetPasswordPresenter.this.view).dismissDialog();
                    ((ForgetPasswordActivity) ForgetPasswordPresenter.this.view).resetCheckCodeButton();
                }
            }));
        } else {
            this.addDisposable(DIProvider.getProductManager().sendSms(phone, countryCode, 3, new ResultCallback<VoidResp>() {
                @Override
                public void onSuccess(VoidResp voidResp) {
                    ((ForgetPasswordActivity) ForgetPasswordPresenter.this.view).dismissDialog();
                    ((ForgetPasswordActivity) ForgetPasswordPresenter.this.view).onCodeSent();
                }

                @Override
                public void onError(Throwable t) {
                    ((ForgetPasswordActivity) ForgetPasswordPresenter.this.view).dismissDialog();
                    ((ForgetPasswordActivity) ForgetPasswordPresenter.this.view).resetCheckCodeButton();
                }
            }));
        }
    }

    /**
     * 通过验证码重置密码
     *
     * @param newPwd      新的密码
     * @param code        验证码
     */
    public void resetPasswordByCode(String countryCode, String corpId, String account, String newPwd, long code) {
        // The reset type follows the account format: "a@b" gives 2, while a phone number such as
        // "12345" keeps 1.
        int type = 1;
        if (account.contains("@")) {
            type = 2;
        }
        ((ForgetPasswordActivity) this.view).showLoadingDialog("");
        this.addDisposable(DIProvider.getProductManager().resetPwd(type, countryCode, corpId, account, newPwd, code, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                ((ForgetPasswordActivity) ForgetPasswordPresenter.this.view).showLoadingDialog("");

                ((ForgetPasswordActivity) ForgetPasswordPresenter.this.view).showSetPasswordSuccess();
            }

            @Override
            public void onError(Throwable t) {
                ((ForgetPasswordActivity) ForgetPasswordPresenter.this.view).dismissDialog();
            }
        }));
    }
}

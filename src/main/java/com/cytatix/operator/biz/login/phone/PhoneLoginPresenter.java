/*
 * Drives the requests behind the code-entry screen through UserSession callbacks and reports each
 * outcome to the activity held in view. Every call shows a loading dialog first and adds the
 * returned Disposable through addDisposable. A successful corporation lookup hands straight on to
 * the code send, whose callbacks dismiss the dialog. Accounts containing "@" are treated as email
 * addresses, and all others as phone numbers.
 */
package com.cytatix.operator.biz.login.phone;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 手机登录等
 */
public class PhoneLoginPresenter extends BasePresenter<PhoneLoginActivity> {
    @Inject
    PhoneLoginPresenter() {
    }

    /**
     * Field-injected after construction through PhoneLoginPresenter_MembersInjector, so it is
     * still null inside the constructor.
     */
    @Inject
    UserSession accountManager;

    /**
     * 判断用户归属的企業情况
     */
    public void fetchCorpInfo(String account) {
        view.showLoadingDialog("");
        Disposable disposable = accountManager.checkExitCorp(account, new ResultCallback<LoginCorpResp>() {
            @Override
            public void onResult(LoginCorpResp result) {
                // Hands the result to onCorpSelected, which starts sendVerificationCode, and that
                // call's callbacks take over the loading dialog.
                handleCorpInfo(result);
            }

            @Override
            public void onError(Throwable ex) {
                view.dismissDialog();
                // A failed lookup closes the screen entirely.
                view.finish();
            }

            private void handleCorpInfo(LoginCorpResp result) {
                view.onCorpSelected(result);
            }
        });
        addDisposable(disposable);
    }

    /**
     * 获取验证码
     *
     * @param account         账号
     */
    public void sendVerificationCode(String account, String countryCode, int fromType) {
        view.showLoadingDialog("");
        // This is only a contains check, so "x@" also counts as an email.
        boolean isEmail = account.contains("@");
        if (isEmail) {
            // The purpose argument is 1 when fromType is 2 and 2 for any other fromType, and the
            // SMS branch maps it the same way.
            Disposable disposable = accountManager.sendEmail(account, fromType == 2 ? 1 : 2, new ResultCallback<VoidResp>() {
                @Override
                public void onResult(VoidResp result) {
                    onSendSuccess(result);
                }

                private void onSendSuccess(VoidResp result) {
                    view.dismissDialog();
                    view.startCountdown();
                }

                @Override
                public void onError(Throwable ex) {
                    view.dismissDialog();
                    // Failure re-enables the send button that the activity disabled before
                    // calling.
                    view.enableResend();
                }
            });
            addDisposable(disposable);
        } else {
            Disposable disposable = accountManager.sendSms(account, countryCode, fromType == 2 ? 1 : 2, new ResultCallback<VoidResp>() {
                @Override
                public void onResult(VoidResp result) {
                    onSendSuccess(result);
                }

                private void onSendSuccess(VoidResp result) {
                    view.dismissDialog();
                    view.startCountdown();
                }

                @Override
                public void onError(Throwable ex) {
                    view.dismissDialog();
                    view.enableResend();
                }
            });
            addDisposable(disposable);
        }
    }

    /**
     * 验证码校验
     */
    public void verifyCode(String account, String cc, String verificationCode) {
        view.showLoadingDialog("");
        Disposable disposable = accountManager.registerCorp(account, cc, verificationCode, new ResultCallback<LoginCorpResp>() {
            @Override
            public void onResult(LoginCorpResp result) {
                onVerified(result);
            }

            private void onVerified(LoginCorpResp result) {
                view.dismissDialog();
                view.goRegisterCorp(result);
            }

            @Override
            public void onError(Throwable ex) {
                view.dismissDialog();
                ApiException apiException = ApiException.wrap(ex);
                // Only error 150020 is shown to the user; any other failure just closes the
                // loading dialog.
                if (apiException.getCode() == 150020) {
                    view.showMessage(apiException.getMsg());
                }
            }
        });
        addDisposable(disposable);
    }

    /**
     * 登录
     */
    public void login(String account, String countryCode, String verificationCode, boolean isNewCorp) {
        view.showLoadingDialog("");
        boolean isEmail = account.contains("@");
        int type = isEmail ? 2 : 1;
        Disposable disposable = accountManager.validate(type, account, countryCode, verificationCode, new ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                onLoggedIn(result);
            }

            private void onLoggedIn(String result) {
                view.dismissDialog();
                // isNewCorp is captured from the call and passed on unchanged.
                view.goBindCorporation(isNewCorp);
            }

            @Override
            public void onError(Throwable ex) {
                view.dismissDialog();
                ApiException apiException = ApiException.wrap(ex);
                // Only error 110039 opens the error dialog, whose dismissal backs out of the
                // screen. Other failures only close the loading dialog.
                if (apiException.getCode() == 110039) {
                    view.showErrorDialog(apiException.getRespMsg());
                }
            }
        });
        addDisposable(disposable);
    }

}

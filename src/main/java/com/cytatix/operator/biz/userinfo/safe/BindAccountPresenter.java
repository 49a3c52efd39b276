package com.cytatix.operator.biz.userinfo.safe;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

/**
 * Binds a new phone or e-mail to the account for BindAccountActivity: a code goes to the new
 * address, and the account is changed once the code is confirmed. An empty countryTelCode means
 * an e-mail address.
 */
public class BindAccountPresenter extends BasePresenter<BindAccountActivity> {

    /**
     * Code types as BindAccountActivity names them: 12 binds an e-mail, 13 a phone.
     */
    public void sendCheckCode(String phoneOrEmail, String countryTelCode) {
        view.showLoadingDialog("");
        ResultCallback<VoidResp> callback = new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp resp) {
                view.dismissDialog();
                view.onSmsCodeSent();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                view.resetGetCodeButton();
            }
        };
        if (TextUtils.isEmpty(countryTelCode)) {
            addDisposable(DIProvider.getProductManager().sendEmail(phoneOrEmail, 12, callback));
        } else {
            addDisposable(DIProvider.getProductManager().sendSms(phoneOrEmail, countryTelCode, 13, callback));
        }
    }

    /**
     * Account type 1 is a phone number, 2 an e-mail address.
     */
    public void submitCheckCode(String checkCode, String phoneOrEmail, String countryTelCode) {
        view.showLoadingDialog("");
        addDisposable(DIProvider.getProductManager().updateAccount(TextUtils.isEmpty(countryTelCode) ? 2 : 1, phoneOrEmail, countryTelCode, checkCode,
                new ResultCallback<VoidResp>() {
                    @Override
                    public void onResult(VoidResp resp) {
                        view.dismissDialog();
                        view.onBindSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissDialog();
                    }
                }));
    }
}

package com.cytatix.operator.biz.userinfo.safe;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

/**
 * Verifies the staff's current phone or e-mail with a code for CheckAccountActivity. An empty
 * phoneCountry means the account is an e-mail address.
 */
public class CheckAccountPresenter extends BasePresenter<CheckAccountActivity> {

    /**
     * Code types of the two checks, as SafeActivity names them: 8 the phone, 9 the e-mail.
     */
    private static int checkType(String phoneCountry) {
        return TextUtils.isEmpty(phoneCountry) ? 9 : 8;
    }

    public void sendCheckCode(String account, String phoneCountry) {
        view.showLoadingDialog("");
        ResultCallback<VoidResp> callback = new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp resp) {
                view.dismissDialog();
                view.onSendCodeStarted();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                view.onSmsCodeSent();
            }
        };
        if (TextUtils.isEmpty(phoneCountry)) {
            addDisposable(DIProvider.getProductManager().sendEmail(account, checkType(phoneCountry), callback));
        } else {
            addDisposable(DIProvider.getProductManager().sendSms(account, phoneCountry, checkType(phoneCountry), callback));
        }
    }

    /**
     * Account type 1 is a phone number, 2 an e-mail address.
     */
    public void submitCheckCode(String account, String phoneCountry, String code) {
        view.showLoadingDialog("");
        addDisposable(DIProvider.getProductManager().validateAccount(TextUtils.isEmpty(phoneCountry) ? 2 : 1, account, phoneCountry, code,
                new ResultCallback<VoidResp>() {
                    @Override
                    public void onResult(VoidResp resp) {
                        view.dismissDialog();
                        view.onCheckSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissDialog();
                    }
                }));
    }
}

/*
 * Presenter for the log-off screen. sendVerificationCode requests a code through the product
 * manager; once the code is sent, the view calls startCountdown, which keeps the code button
 * locked for 60 seconds. logOff cancels the account through the injected BasicDataManager. Each
 * request shows the view's loading dialog, dismisses it in both callbacks and registers its
 * disposable with the presenter. The view is cast to LogOffView on every use.
 */
package com.cytatix.operator.biz.userinfo.logoff;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.paifa.operator.R;

import app.base.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class LogOffPresenterImpl extends BasePresenter implements LogOffPresenter {
    private final BasicDataManager corporationManager;

    @Inject
    LogOffPresenterImpl(BasicDataManager manager) {
        corporationManager = manager;
    }

    @Override
    public void startCountdown() {
        // interval emits 0, 1, 2 and so on, starting at once; take(61) keeps 0 to 60, and map
        // turns these into 60 down to 0. The label therefore reads 60 first and 0 about a minute
        // later. Updates are observed on the main thread because they change the view.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61) // 60秒倒计时
                .map(time -> 60 - time)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    ((LogOffView) view).getVerificationCodeView().setEnabled(false);
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passing the subscription to addDisposable keeps it with the presenter's
                        // other request disposables.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        showCountdown(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    // After the 0 tick the button is enabled again and gets its send label back.
                    @Override
                    public void onComplete() {
                        ((LogOffView) view).getVerificationCodeView().setEnabled(true);
                        ((LogOffView) view).getVerificationCodeView().setText(R.string.send_sms_code);
                    }

                    private void showCountdown(Long aLong) {
                        // The remaining seconds are placed in front of the send_again text, so 42
                        // followed by that text.
                        String text = aLong + ((LogOffView) view).getContext().getString(R.string.send_again);
                        ((LogOffView) view).getVerificationCodeView().setText(text);
                    }
                });
    }

    @Override
    public void logOff(String verificationCode, long activateCode, String phone, String operatorStaffName) {
        ((LogOffView) this.view).showLoadingDialog("");
        // On failure only the loading dialog is removed. The confirmation dialog was already
        // dismissed, and the typed code stays in its field for another try.
        addDisposable(corporationManager.cancelAccount(verificationCode, activateCode, phone, operatorStaffName, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                ((LogOffView) LogOffPresenterImpl.this.view).dismissDialog();
                ((LogOffView) LogOffPresenterImpl.this.view).onLogOffSuccess();
            }

            @Override
            public void onError(Throwable t) {
                ((LogOffView) LogOffPresenterImpl.this.view).dismissDialog();
            }
        }));
    }

    @Override
    public void sendVerificationCode(String phone, String areaCode, String email) {
        ((LogOffView) this.view).showLoadingDialog("");
        // A non-empty phone takes priority and is sent by SMS with the area code; the email is
        // used only when there is no phone, so the caller must supply at least one. Both paths
        // pass the same fixed type value 13.
        if (!TextUtils.isEmpty(phone)) {
            addDisposable(DIProvider.getProductManager().sendSms(phone, areaCode, 13, new ResultCallback<VoidResp>() {
                @Override
                public void onSuccess(VoidResp voidResp) {
                    ((LogOffView) LogOffPresenterImpl.this.view).dismissDialog();
                    ((LogOffView) LogOffPresenterImpl.this.view).onCodeSent();
                }

                // Failure re-enables the code button, which the activity disabled before making
                // this call.
                @Override
                public void onError(Throwable t) {
                    ((LogOffView) LogOffPresenterImpl.this.view).dismissDialog();
                    ((LogOffView) LogOffPresenterImpl.this.view).resetVerificationButton();
                }
            }));
        } else {
            addDisposable(DIProvider.getProductManager().sendEmail(email, 13, new ResultCallback<VoidResp>() {
                @Override
                public void onSuccess(VoidResp voidResp) {
                    ((LogOffView) LogOffPresenterImpl.this.view).dismissDialog();
                    ((LogOffView) LogOffPresenterImpl.this.view).onCodeSent();

                }

                @Override
                public void onError(Throwable t) {
                    ((LogOffView) LogOffPresenterImpl.this.view).dismissDialog();
                    ((LogOffView) LogOffPresenterImpl.this.view).resetVerificationButton();
                }
            }));
        }
    }
}

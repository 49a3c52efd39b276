/*
 * Drives the choose-login screen. Account, WeChat and corporation logins each show a loading
 * dialog, start a request whose handle goes to addDisposable, and close the dialog when the
 * callback returns. A success moves the activity on to corporation binding or corporation
 * registration, while errors surface only for specific codes. WeChat login takes two steps:
 * sendWeChatAuth asks the WeChat app for an authorisation code, and a matching response passes
 * that code to loginByWeChatCode. Every view call casts the view to ChooseLoginActivity, so the
 * presenter works only with that activity.
 */
package com.cytatix.operator.biz.login;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.ClusterConfigResp;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.paifa.operator.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.base.ResultCallback;
import app.wechat.api.WeChatApi;

import javax.inject.Inject;

public class ChooseLoginPresenter extends BasePresenter {

    /**
     * Field-injected session used by the account and corporation logins. The WeChat path goes
     * through DIProvider's product manager instead.
     */
    @Inject
    UserSession userManager;

    @Inject
    ChooseLoginPresenter() {

    }

    public void loginByAccount(String account, String pwd, String captcha) {
        ((ChooseLoginActivity) view).showLoadingDialog("");
        // accounts containing "@" are e-mail logins
        int type = account.contains("@") ? 2 : 1;
        addDisposable(userManager.validate(type, account, pwd, captcha, new ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                ((ChooseLoginActivity) view).dismissDialog();
                ((ChooseLoginActivity) view).navigateBindCorporation();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                ((ChooseLoginActivity) view).dismissDialog();
                ApiException ex = ApiException.wrap(e);
                // Only code 110039 shows an error dialog with the server message; any other
                // failure just closes the loading dialog.
                if (ex.getCode() == 110039) {
                    ((ChooseLoginActivity) view).showErrorDialog(ex.getRespMsg());
                }
            }
        }));
    }

    public void loginByWeChatCode(String code) {
        ((ChooseLoginActivity) view).showLoadingDialog("");
        // Passes false as the first argument along with the WeChat authorisation code. Success
        // leads to the same corporation-binding step as an account login.
        addDisposable(DIProvider.getProductManager().validateWithCode(false, code, new ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                ((ChooseLoginActivity) view).dismissDialog();
                ((ChooseLoginActivity) view).navigateBindCorporation();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                ((ChooseLoginActivity) view).dismissDialog();
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also asks WeChatApi to clear its handler, since sendWeChatAuth hands it a callback that
        // calls back into the view.
        WeChatApi.getInstance().clearHandler();
    }

    public void loadClusterConfig() {
        addDisposable(DIProvider.getProductManager().clusterConfig(new ResultCallback<ClusterConfigResp>() {
            @Override
            public void onResult(ClusterConfigResp data) {

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }
        }));
    }


    public void sendWeChatAuth() {
        // Without the WeChat app the request cannot be sent, so the user gets a message and
        // nothing else happens.
        if (!WeChatApi.getInstance().isWxInstalled()) {
            ((ChooseLoginActivity) view).showMessage(((ChooseLoginActivity) view).getString(R.string.msg_wx_not_install));
            return;
        }
        WeChatApi.getInstance().login(new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {

            }

            @Override
            public void onResp(BaseResp baseResp) {
                // Ignores responses that are not authorisation results. It also ignores every
                // response when WeChatApi holds no state string to compare against.
                if (!(baseResp instanceof SendAuth.Resp) || TextUtils.isEmpty(WeChatApi.getInstance().getState())) {
                    return;
                }
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                // A response is acted on only when its state matches the one WeChatApi holds;
                // others are dropped without a message.
                if (resp.state.equals(WeChatApi.getInstance().getState())) {
                    int result = 0;
                    // ERR_OK leaves result at 0, so success starts the code login and shows no
                    // message. Every other code maps to a string resource; for example,
                    // ERR_USER_CANCEL shows errcode_cancel.
                    switch (baseResp.errCode) {
                        case BaseResp.ErrCode.ERR_OK:
                            result = 0;
                            loginByWeChatCode(resp.code);
                            break;
                        case BaseResp.ErrCode.ERR_USER_CANCEL:
                            result = R.string.errcode_cancel;
                            break;
                        case BaseResp.ErrCode.ERR_AUTH_DENIED:
                            result = R.string.errcode_deny;
                            break;
                        case BaseResp.ErrCode.ERR_UNSUPPORT:
                            result = R.string.errcode_unsupported;
                            break;
                        default:
                            result = R.string.errcode_unknown;
                            break;
                    }
                    if (result != 0) {
                        ((ChooseLoginActivity) view).showMessage(((ChooseLoginActivity) view).getString(result));
                    }
                }
            }
        });
    }

    public void loginByCorp(String company, String account, String pwd) {
        ((ChooseLoginActivity) view).showLoadingDialog("");
        // Success hands the whole LoginCorpResp to navigateRegisterCorp. Only error code 150020
        // shows the server's message; other failures just close the dialog.
        addDisposable(userManager.registerCorp(company, account, pwd, new ResultCallback<LoginCorpResp>() {
            @Override
            public void onResult(LoginCorpResp resp) {
                ((ChooseLoginActivity) view).dismissDialog();

                ((ChooseLoginActivity) view).navigateRegisterCorp(resp);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                ((ChooseLoginActivity) view).dismissDialog();
                ApiException ex = ApiException.wrap(e);
                if (ex.getCode() == 150020) {
                    ((ChooseLoginActivity) view).showMessage(ex.getMsg());
                }
            }
        }));
    }

}

package com.cytatix.operator.biz.login.switchcorporation;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.BindResp;
import com.cytatix.operator.remote.model.response.LoginCorpResp;

import java.util.List;

import app.base.ResultCallback;

/**
 * 切换公司: lists the companies of the signed-in account, binds the chosen one to the current
 * staff and signs in to it.
 */
public class SwitchCorporationPresenter2 extends BasePresenter<SwitchCorporationView>
        implements SwitchCorporationPresenter {

    @Override
    public void loadCorporations() {
        view.showLoadingDialog("");
        UserSession session = UserSession.getInstance();
        addDisposable(session.getLoginCorporations(session.buildLoginParams(), new ResultCallback<List<LoginCorpResp>>() {
            @Override
            public void onResult(List<LoginCorpResp> corps) {
                view.dismissDialog();
                view.showCorporations(corps);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                view.showErrorDialog(ApiException.wrap(e).getMsg());
            }
        }));
    }

    /**
     * The company's status goes to the view: 1 is a trial just opened.
     */
    @Override
    public void selectCorporation(LoginCorpResp corp) {
        view.showLoadingDialog("");
        addDisposable(UserSession.getInstance().bindCorpWithCurrentStaff(corp, new ResultCallback<BindResp>() {
            @Override
            public void onResult(BindResp resp) {
                view.dismissDialog();
                view.onLoginResult(resp, corp.corpStatus);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                view.showErrorDialog(ApiException.wrap(e).getMsg());
            }
        }));
    }

    /**
     * Signs in to the bound company (toCorpId), which replaces the current session. Code 110022
     * (signed in elsewhere) asks for confirmation, and the confirmed retry forces the login.
     */
    @Override
    public void login(BindResp resp, int loginType, boolean syncCorp) {
        view.showLoadingDialog("");
        UserSession session = UserSession.getInstance();
        addDisposable(session.login(session.getSessionExt().getCorpId(), resp.corpId, resp.staffId, resp.staffPassword,
                resp.bigToken, resp.portId, 1, loginType, syncCorp, new ResultCallback<String>() {
                    @Override
                    public void onResult(String token) {
                        view.dismissDialog();
                        view.onSwitchSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissDialog();
                        ApiException ex = ApiException.wrap(e);
                        if (ex.getCode() == 110022) {
                            view.showLoginConfirmDialog(resp, ex.getMsg());
                        } else {
                            view.showErrorDialog(ex.getMsg());
                        }
                    }
                }, true));
    }
}

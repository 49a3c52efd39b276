/*
 * Decides what the have-corporation login screen does at startup and when login fails. onLoginInit
 * checks the product manager's session state and the stored offline-mode flags. It then either
 * sends the view to staff switching, enters offline mode, or calls requestLoginInit. That method
 * starts an auto-login and registers its disposable with the base presenter. A failed auto-login
 * goes to onLoginError, which maps the wrapped error code to one of the view's dialogs or to no
 * reaction.
 */
package com.cytatix.operator.biz.login;

import app.base.ResultCallback;
import app.core.OperatorConfig;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.pojo.LoginInitInfo;
import com.cytatix.operator.remote.ApiException;

import javax.inject.Inject;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;

public class HaveCorporationLoginPresenter extends BasePresenter<HaveCorporationLoginActivity> {
    @Inject HaveCorporationLoginPresenter() {

    }

    public void onLoginError(Throwable throwable) {
        ApiException e = ApiException.wrap(throwable);
        // Codes in the first group fall through to break and show nothing; any code not listed
        // gets the network-error dialog together with its code.
        switch (e.getCode()) {
            case 110016:
            case 150025:
            case 150027:
            case 170013:
            case 330002:
                break;
            case 110030:
            case 110040:
                view.showOneButtonDialog(e.getMsg());
                break;
            case 21:
                // For this code the error carries a LoginInitInfo payload, which is unpacked and
                // handed to the renewal dialog.
                view.showRenewPortDialog((LoginInitInfo) e.getData(LoginInitInfo.class));
                break;
            case 100046:
                view.showOfflineEntryDialog();
                break;
            case 110022:
                view.showConfirmLoginDialog(e.getMsg());
                break;
            default:
                view.showNetworkErrorDialog(e.getCode());
                break;
        }
    }

    public void onLoginInit(boolean isUpdateInfo) {
        // Session state 3 skips auto-login entirely and goes straight to the staff switching page.
        if (DIProvider.getProductManager().getSessionState() == 3) {
            view.goToSwitchStaffPage();
        } else {
            // The offline flag is stored as text and a missing value defaults to "false", so the
            // offline branch runs only when it was set to true.
            boolean isOfflineModel = Boolean.parseBoolean(DataManager.getInstance().getStringOrDefault("local.offline.model", "false"));
            if (isOfflineModel) {
                // No default is given here; Boolean.parseBoolean treats null or any text other
                // than "true" as false, so an unset sync flag counts as not synced.
                boolean isOfflineSyncSuccess2 = Boolean.parseBoolean(DataManager.getInstance().getString("local.offline.sync.success2"));
                if (!isOfflineSyncSuccess2) {
                    // Without a finished sync, offline mode is switched off in the stored flag,
                    // the sticky EventBus flag and the global config before online login is tried.
                    DataManager.getInstance().putObject("local.offline.model", false);
                    EventBus.getDefault().removeStickyEvent(OfflineCorpManager.FlagHolder.class);
                    OperatorConfig.setOfflineMode(false);
                    Logger.startSecondTimer();
                    requestLoginInit(0, isUpdateInfo);
                } else {
                    view.enterOfflineMode();
                }

            } else {
                requestLoginInit(0, isUpdateInfo);
            }
        }
    }

    public void requestLoginInit(int loadingPercentage, boolean isUpdateInfo) {
        // The first request does not force the login (0). The String result is not used, and
        // success always opens the data loading page.
        addDisposable(DIProvider.getProductManager().autoLogin(loadingPercentage, isUpdateInfo, new ResultCallback() {
            @Override
            public void onResult(Object result) {
                onLoginInitSuccess((String) result);
            }

            public void onLoginInitSuccess(String message) {
                view.goToDataLoadingPage();
            }

            @Override
            public void onError(Throwable throwable) {
                onLoginError(throwable);
            }
        }));
    }
}

package com.cytatix.operator.biz.userinfo.switchuser;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffLoginTime;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.utils.PrefsUtil;
import com.paifa.operator.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.base.ResultCallback;
import app.wechat.api.WeChatApi;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Drives SwitchStaffActivity: the company's staff list (most recent login first), searching it,
 * logging a staff in by password or WeChat, the code countdown and leaving the company.
 */
public class SwitchStaffPresenter extends BasePresenter<SwitchStaffActivity> {

    /**
     * The last loaded list, already sorted; search and sort read only this list.
     */
    private final List<Staff> staffs = new ArrayList<>();

    /**
     * forgetPassword reloads the list and then opens the forgot-password page for the selected
     * staff.
     */
    public void loadStaffList(boolean forgetPassword) {
        view.showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().loadAllStaffList(false, new ResultCallback<List<Staff>>() {
            @Override
            public void onResult(List<Staff> result) {
                view.dismissDialog();
                staffs.clear();
                staffs.addAll(result);
                applyLoginTimes();
                view.onStaffListLoaded(new ArrayList<>(staffs));
                if (forgetPassword) {
                    view.goToForgetPassword();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                view.updateReloadVisibility();
            }
        }));
    }

    /**
     * Marks each staff with its last login on this device and orders the list by it, newest
     * first; staff who never logged in here keep their order at the end.
     */
    private void applyLoginTimes() {
        List<StaffLoginTime> loginTimes = DataManager.getInstance().getObjectList("local.corporation.login.login_time", StaffLoginTime.class);
        for (Staff staff : staffs) {
            staff.loginTime = 0L;
            for (StaffLoginTime loginTime : loginTimes) {
                if (loginTime.staffId == staff.staffId) {
                    staff.loginTime = loginTime.time;
                    break;
                }
            }
        }
        staffs.sort((a, b) -> Long.compare(b.loginTime, a.loginTime));
    }

    public void sortStaffs() {
        view.updateStaffList(new ArrayList<>(staffs));
    }

    /**
     * Matches the phone, the e-mail or the name.
     */
    public void searchStaffs(String keyword) {
        List<Staff> found = new ArrayList<>();
        for (Staff staff : staffs) {
            if (contains(staff.staffPhone, keyword) || contains(staff.staffEmail, keyword) || contains(staff.staffName, keyword)) {
                found.add(staff);
            }
        }
        view.updateStaffList(found);
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.contains(keyword);
    }

    /**
     * Logs the staff in. A remembered password is already encoded; a typed one is encoded by the
     * session. forceLogin 1 takes the seat from another device after the user confirmed.
     */
    public void saveStaffCredential(int forceLogin, Staff staff, String password, boolean remembered) {
        view.showLoadingDialog("");
        addDisposable(DIProvider.getProductManager().loginManual(forceLogin, staff.staffId, password, remembered, new ResultCallback<String>() {
            @Override
            public void onResult(String token) {
                view.dismissDialog();
                rememberPassword(staff, password, remembered);
                view.goToDataLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                handleLoginError(ApiException.wrap(e), staff, password, remembered);
            }
        }));
    }

    private void rememberPassword(Staff staff, String password, boolean remembered) {
        String key = String.valueOf(staff.staffId);
        if (view.isRememberPasswordChecked() && !TextUtils.isEmpty(password)) {
            String saved = remembered ? password : CodecUtils.md5HexString(password);
            PrefsUtil.getDefaultPrefs().edit().putString(key, saved).apply();
        } else {
            PrefsUtil.getDefaultPrefs().edit().remove(key).apply();
        }
    }

    private void handleLoginError(ApiException e, Staff staff, String password, boolean remembered) {
        switch (e.getCode()) {
            case ApiException.LogicErrorCode.ALREADY_LOGIN:
                view.showConfirmLoginDialog(e.getMsg(), staff, password, remembered);
                break;
            case ApiException.LogicErrorCode.SERVICE_OFF_LINE:
                view.handleOfflineEntry(false);
                break;
            case ApiException.NetworkErrorCode.NETWORK_ERROR:
            case ApiException.NetworkErrorCode.NETWORK_TIMEOUT:
                view.handleNetworkOutage();
                break;
            case ApiException.LogicErrorCode.BIG_TOKEN_EXPIRE:
            case ApiException.LogicErrorCode.NO_BELONG_CORP:
            case ApiException.LogicErrorCode.NOT_CORP_STAFF:
                view.showErrorDialog(e.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Sends a login code to the staff's phone, or to the e-mail when phoneCountry is empty.
     */
    public void verifyStaffLogin(String account, String phoneCountry) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        view.showLoadingDialog("");
        ResultCallback<VoidResp> callback = new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp resp) {
                view.dismissDialog();
                view.onCodeSent();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }
        };
        if (TextUtils.isEmpty(phoneCountry)) {
            addDisposable(DIProvider.getProductManager().sendEmail(account, 2, callback));
        } else {
            addDisposable(DIProvider.getProductManager().sendSms(account, phoneCountry, 2, callback));
        }
    }

    /**
     * 60 seconds on the code button, then it is usable again.
     */
    public void startCountdown() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(time -> 60 - time)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.getCheckCodeButton().setEnabled(false))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long seconds) {
                        view.getCheckCodeButton().setText(seconds + view.getString(R.string.send_again));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        view.resetCheckCodeButton();
                    }
                });
    }

    /**
     * Asks WeChat for an authorization code and logs in with it.
     */
    public void authWithWeChat() {
        WeChatApi.getInstance().login(new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
            }

            @Override
            public void onResp(BaseResp baseResp) {
                if (!(baseResp instanceof SendAuth.Resp) || TextUtils.isEmpty(WeChatApi.getInstance().getState())) {
                    return;
                }
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                if (!resp.state.equals(WeChatApi.getInstance().getState())) {
                    return;
                }
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    loginWithWeChatCode(resp.code, 0);
                } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    view.showMessage(view.getString(R.string.errcode_cancel));
                } else if (baseResp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                    view.showMessage(view.getString(R.string.errcode_deny));
                } else {
                    view.showMessage(view.getString(R.string.errcode_unknown));
                }
            }
        });
    }

    /**
     * A non-empty answer is the server's question whether to take over a login elsewhere; the
     * user's confirmation sends the code again with forceLogin 1.
     */
    public void loginWithWeChatCode(String code, int forceLogin) {
        view.showLoadingDialog("");
        addDisposable(DIProvider.getProductManager().switchLoginWithWx(code, forceLogin, false, new ResultCallback<String>() {
            @Override
            public void onResult(String forceMsg) {
                view.dismissDialog();
                if (TextUtils.isEmpty(forceMsg)) {
                    view.goToDataLoading();
                } else {
                    view.showWeChatConfirmDialog(forceMsg, code);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }
        }));
    }

    /**
     * Leaves the company on this device whether or not the server answers.
     */
    public void logout() {
        view.showLoadingDialog("");
        addDisposable(DIProvider.getProductManager().logoutCorp(new ResultCallback<Object>() {
            @Override
            public void onResult(Object result) {
                leave();
            }

            @Override
            public void onError(Throwable e) {
                leave();
            }
        }));
    }

    private void leave() {
        view.dismissDialog();
        DIProvider.getProductManager().logoutCorporation();
        view.goToChooseLogin();
    }
}

/*
 * Sends WeChat login requests to the product manager and routes the results to the login screen.
 * Each call shows a loading dialog that both callbacks dismiss. A code validation leads to
 * corporation binding, and a key-based login either loads data or asks for confirmation using the
 * returned ticket.
 */
package app.wechat.presenter;

import android.text.TextUtils;

import app.base.ResultCallback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.login.wechat.WeChatLoginActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.ApiException;

public class WeChatLoginPresenter extends BasePresenter<WeChatLoginActivity> {


    public void loginWithWechatCode(String code) {
        view.showLoadingDialog("");

        addDisposable(DIProvider.getProductManager().validateWithCode(
                true, code,
                new ResultCallback<String>() {
                    @Override
                    public void onError(Throwable t) {
                        view.dismissDialog();
                    }

                    @Override
                    public void onResult(String ticket) {
                        view.dismissDialog();
                        // The returned ticket is not used; success always leads to corporation
                        // binding.
                        view.goToBindCorporation();
                    }
                }));
    }

    public void requestWechatLogin(String weChatKey, int bindType) {
        view.showLoadingDialog("");

        addDisposable(DIProvider.getProductManager().switchLoginWithWx(
                weChatKey, bindType, true,
                new ResultCallback<String>() {
                    @Override
                    public void onError(Throwable t) {
                        view.dismissDialog();
                        ApiException e = ApiException.wrap(t);
                        // Only error code 110030 shows a dialog with the server message; other
                        // errors just close the loading dialog.
                        if (e.getCode() == 110030) {
                            view.showErrorDialog(e.getMsg());
                        }
                    }

                    @Override
                    public void onResult(String ticket) {
                        view.dismissDialog();
                        // An empty or null ticket goes straight to data loading. Otherwise the
                        // user must confirm the login with that ticket.
                        if (TextUtils.isEmpty(ticket)) {
                            view.goToDataLoading();
                        } else {
                            view.showConfirmLoginDialog(ticket);
                        }
                    }
                }));
    }
}

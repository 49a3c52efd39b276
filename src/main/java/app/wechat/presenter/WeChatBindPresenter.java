/*
 * Lets a screen bind a WeChat account. startWechatAuth checks that the app is installed, then
 * starts a login whose anonymous handler accepts only SendAuth responses carrying the non-empty
 * state the singleton generated. Error codes become messages, and success passes the auth code to
 * bindWechat, which calls the product manager and closes the page or reloads it on failure.
 * onDestroy clears the singleton's handler so later responses do not reach this view. A separate
 * call loads mini-program statistics for the view.
 */
package app.wechat.presenter;

import android.text.TextUtils;

import app.base.ResultCallback;
import app.wechat.api.WeChatApi;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.login.wechat.WeChatBindActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.model.response.BindWxResp;
import com.cytatix.operator.remote.model.response.MinProgramStatistResp;
import com.paifa.operator.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WeChatBindPresenter extends BasePresenter<WeChatBindActivity> {

    /**
     * 使用微信授权码绑定微信
     */
    public void bindWechat(String code, String state) {
        // The loading dialog is dismissed in both callbacks before the view is navigated or
        // reloaded.
        view.showLoadingDialog("");
        addDisposable(DIProvider.getProductManager().bindWx(code, state, new ResultCallback<BindWxResp>() {
            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                view.reloadPage();
            }

            @Override
            public void onResult(BindWxResp result) {
                view.dismissDialog();

                //绑定成功后, 关闭当前页面
                view.onBackClick();
            }
        }));
    }

    public void startWechatAuth() {
        if (!WeChatApi.getInstance().isWxInstalled()) {
            view.showMessage(view.getString(R.string.msg_wx_not_install));
            return;
        }

        WeChatApi.getInstance().login(new IWXAPIEventHandler() {

            @Override
            public void onReq(BaseReq baseReq) {

            }

            @Override
            public void onResp(BaseResp baseResp) {
                if (baseResp instanceof SendAuth.Resp) {
                    // Ignores the response when no login state exists yet.
                    if (TextUtils.isEmpty(WeChatApi.getInstance().getState())) {
                        return;
                    }
                    SendAuth.Resp response = (SendAuth.Resp) baseResp;
                    // Drops responses whose echoed state differs from the latest login's state,
                    // e.g. one from an earlier login.
                    if (!response.state.equals(WeChatApi.getInstance().getState())) {
                        return;
                    }
                    switch (baseResp.errCode) {
                        case BaseResp.ErrCode.ERR_AUTH_DENIED:
                            view.showMessage(view.getString(R.string.errcode_deny));
                            break;
                        case BaseResp.ErrCode.ERR_USER_CANCEL:
                            view.showMessage(view.getString(R.string.errcode_cancel));
                            break;
                        case BaseResp.ErrCode.ERR_UNSUPPORT:
                            view.showMessage(view.getString(R.string.errcode_unsupported));
                            break;
                        case BaseResp.ErrCode.ERR_OK:
                            // Only this branch continues to the server bind; all other codes just
                            // show a message.
                            bindWechat(response.code, WeChatApi.getAppId());
                            break;
                        default:
                            view.showMessage(view.getString(R.string.errcode_unknown));
                            break;
                    }

                }
            }
        });
    }

    public void loadMiniProgramStatistics() {
        view.showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getOrderManager().fetchMiniProgramStats(new ResultCallback<MinProgramStatistResp>() {
            @Override
            public void onError(Throwable t) {
                view.dismissDialog();
                // A failed statistics request still finishes the view through finishWithSuccess.
                view.finishWithSuccess();
            }

            @Override
            public void onResult(MinProgramStatistResp resp) {
                view.dismissDialog();
                view.handleMinProgramStatus(resp);
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the singleton would keep this presenter's handler and deliver later auth
        // responses to it.
        WeChatApi.getInstance().clearHandler();
    }
}

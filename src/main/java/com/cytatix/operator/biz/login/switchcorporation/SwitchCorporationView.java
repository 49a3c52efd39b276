/*
 * Callbacks the switch-corporation presenter uses to update its screen: delivering the list,
 * reporting success or errors, asking for login confirmation, and handing over a login result with
 * its type.
 */
package com.cytatix.operator.biz.login.switchcorporation;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.remote.model.response.BindResp;
import com.cytatix.operator.remote.model.response.LoginCorpResp;

import java.util.List;

/**
 * 切换公司页面
 */
public interface SwitchCorporationView extends BaseView {
    void showCorporations(List<LoginCorpResp> corps);
    void onSwitchSuccess();
    void showErrorDialog(final String tips);
    void showLoginConfirmDialog(final BindResp resp, String content);
    void showErrorResId(final int resId);
    void onLoginResult(BindResp resp, final int type);
}

/*
 * Callbacks a registration screen receives: a corporation's details to display, and word that
 * registration succeeded.
 */
package com.cytatix.operator.biz.login.register;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.remote.model.response.LoginCorpResp;

public interface RegisterCorpView extends LifecycleListener {

    void showCorpInfo(LoginCorpResp resp);

    void onRegisterSuccess();
}

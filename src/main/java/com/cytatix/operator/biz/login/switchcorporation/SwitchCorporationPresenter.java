/*
 * Presenter contract for switching corporations: loading the list, handling a chosen corporation,
 * and logging in with a login type and a corporation-sync flag.
 */
package com.cytatix.operator.biz.login.switchcorporation;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.remote.model.response.BindResp;
import com.cytatix.operator.remote.model.response.LoginCorpResp;

/**
 * 切换公司
 */
public interface SwitchCorporationPresenter extends LifecycleListener {
    void loadCorporations();
    void selectCorporation(LoginCorpResp corp);
    /**
     * The activity passes loginType 0 or 1, and syncCorp true at every call it makes.
     */
    void login(BindResp resp, int loginType, boolean syncCorp);
}

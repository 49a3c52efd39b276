/*
 * Sets the presenter's package-visible accountManager field directly. PhoneLoginPresenter_Factory
 * creates the instance without it, so this step must follow creation.
 */
package com.cytatix.operator.biz.login.phone;

import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class PhoneLoginPresenter_MembersInjector implements MembersInjector<PhoneLoginPresenter> {

    public static void injectAccountManager(PhoneLoginPresenter presenter, UserSession accountManager) {
        presenter.accountManager = accountManager;
    }
}

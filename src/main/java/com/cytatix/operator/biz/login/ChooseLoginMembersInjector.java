/*
 * Static helpers that write the API manager and presenter straight into ChooseLoginActivity's
 * fields. Each call overwrites whatever value the field held.
 */
package com.cytatix.operator.biz.login;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public abstract class ChooseLoginMembersInjector implements MembersInjector<ChooseLoginActivity> {
    public static void injectApiManager(ChooseLoginActivity instance,
            KpOperatorApiManager apiManager) {
        instance.apiManager = apiManager;
    }

    public static void injectPresenter(ChooseLoginActivity instance,
            ChooseLoginPresenter presenter) {
        instance.loginPresenter = presenter;
    }
}

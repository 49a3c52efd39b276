/*
 * Assigns the given UserSession to ChooseLoginPresenter's userManager field directly, storing
 * whatever is passed without checks.
 */
package com.cytatix.operator.biz.login;

import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class PresenterMembersInjector implements MembersInjector<ChooseLoginPresenter> {
    public static void injectManager(ChooseLoginPresenter instance, UserSession manager) {
        instance.userManager = manager;
    }
}

/*
 * Assigns a supplied CorpRenewPresenter to a CorpRenewActivity's injectedPresenter field through
 * one static method that keeps no state.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import dagger.MembersInjector;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public abstract class CorpRenewActivityMembersInjector implements MembersInjector<CorpRenewActivity> {
    public static void injectPresenter(CorpRenewActivity instance, CorpRenewPresenter presenter) {
        instance.injectedPresenter = presenter;
    }
}

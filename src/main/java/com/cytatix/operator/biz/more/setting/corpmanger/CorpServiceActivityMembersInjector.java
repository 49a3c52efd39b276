/*
 * Writes dependencies into a CorpServiceActivity: the data manager goes into corpManager and the
 * presenter into presenter48. Each static method sets exactly one field and keeps no state.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.manager.BasicDataManager;


import dagger.MembersInjector;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public abstract class CorpServiceActivityMembersInjector implements MembersInjector<CorpServiceActivity> {
    public static void injectServiceManager(CorpServiceActivity instance, BasicDataManager serviceManager) {
        instance.corpManager = serviceManager;
    }

    public static void injectPresenter(CorpServiceActivity instance, CorpServicePresenter presenter) {
        instance.presenter48 = presenter;
    }
}

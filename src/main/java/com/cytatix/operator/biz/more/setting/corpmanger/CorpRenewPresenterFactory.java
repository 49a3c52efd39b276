/*
 * Builds a CorpRenewPresenter from a BasicDataManager by calling its package-private constructor
 * directly, with no caching.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public abstract class CorpRenewPresenterFactory implements Factory<CorpRenewPresenter> {

    public static CorpRenewPresenter create(BasicDataManager serviceManager) {
        return new CorpRenewPresenter(serviceManager);
    }
}

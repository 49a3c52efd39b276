/*
 * Builds a CorpServicePresenter2 from a BasicDataManager by calling its package-private
 * constructor directly.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public abstract class CorpServicePresenterFactory2 implements Factory<CorpServicePresenter2> {

    public static CorpServicePresenter2 create(BasicDataManager serviceManager) {
        return new CorpServicePresenter2(serviceManager);
    }
}

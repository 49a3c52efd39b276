/*
 * Static helpers that set AllFlowFragment's injected fields directly: the presenter, the
 * BasicDataManager and the le_pay PayType provider. Each one only assigns its argument to the
 * matching field, which is why those fields are package-visible rather than private.
 */
package com.cytatix.operator.biz.more.fund.allflow;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.PayType;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public abstract class AllFlowFragmentMembersInjector implements MembersInjector {

    public static void injectPresenter(AllFlowFragment instance,
            FundAllFlowPresenter fragmentPresenter) {
        instance.fragmentPresenter = fragmentPresenter;
    }

    public static void injectManager(AllFlowFragment instance, BasicDataManager manager) {
        instance.manager = manager;
    }

    @Named("le_pay")
    public static void injectPayTypeProvider(AllFlowFragment instance,
            Provider<PayType> payTypeProvider) {
        instance.payTypeProvider = payTypeProvider;
    }
}

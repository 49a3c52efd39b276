/*
 * Static setters that assign IncomeFlowFragment's injected presenter, storeManager and
 * payTypeProvider directly. The fields are package-private, so these methods must stay in the
 * fragment's package.
 */
package com.cytatix.operator.biz.more.fund.incomeflow;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.PayType;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public abstract class IncomeFlowFragmentMembersInjector implements MembersInjector {
    public static void injectStoreManager(IncomeFlowFragment instance, BasicDataManager storeManager) {
        instance.storeManager = storeManager;
    }

    public static void injectPresenter(IncomeFlowFragment instance, IncomeFlowPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The qualifier matches the le_pay name on the fragment's field.
     */
    @Named("le_pay")
    public static void injectPayTypeProvider(IncomeFlowFragment instance, Provider<PayType> payTypeProvider) {
        instance.payTypeProvider = payTypeProvider;
    }
}

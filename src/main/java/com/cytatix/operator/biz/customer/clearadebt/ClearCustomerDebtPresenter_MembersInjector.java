/*
 * Static setters that store each manager into the matching package-visible field of a
 * ClearCustomerDebtPresenter. They act on an already constructed presenter, so its managers stay
 * null until the relevant setter is called; repeat calls simply overwrite the field.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.manager.OrderManager;

import dagger.MembersInjector;

public abstract class ClearCustomerDebtPresenter_MembersInjector implements MembersInjector<ClearCustomerDebtPresenter> {
    public static void injectCustomerManager(ClearCustomerDebtPresenter instance, BasicDataManager customerManager) {
        instance.customerManager = customerManager;
    }

    public static void injectReceivableManager(ClearCustomerDebtPresenter instance, FinanceManager receivableManager) {
        instance.receivableManager = receivableManager;
    }

    public static void injectDebtOrderManager(ClearCustomerDebtPresenter instance, OrderManager debtOrderManager) {
        instance.debtOrderManager = debtOrderManager;
    }
}

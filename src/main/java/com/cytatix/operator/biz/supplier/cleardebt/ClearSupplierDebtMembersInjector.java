/*
 * Holds a static helper that sets ClearSupplierDebtActivity's presenter field; the class is
 * abstract, so the helper is called without an instance.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

import dagger.MembersInjector;

public abstract class ClearSupplierDebtMembersInjector implements MembersInjector<ClearSupplierDebtActivity>{
    public static void injectPresenter(ClearSupplierDebtActivity instance, ClearSupplierDebtPresenter presenter) {
        instance.presenter = presenter;
    }
}

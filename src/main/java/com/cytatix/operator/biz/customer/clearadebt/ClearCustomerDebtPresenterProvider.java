/*
 * Static newInstance() builds a ClearCustomerDebtPresenter through its no-argument constructor,
 * without injecting its manager fields.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import dagger.internal.Factory;

public abstract class ClearCustomerDebtPresenterProvider implements Factory {

    public static ClearCustomerDebtPresenter newInstance() {
        return new ClearCustomerDebtPresenter();
    }
}

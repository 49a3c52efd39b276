/*
 * A static helper assigns the presenter to the fragment's package-visible presenter field for
 * Dagger member injection.
 */
package com.cytatix.operator.biz.customer.financeflow;

import dagger.MembersInjector;

public abstract class TransactionFlowFragment_MembersInjector implements MembersInjector<TransactionFlowFragment> {
    public static void injectPresenter(TransactionFlowFragment fragment, FinanceFlowPresenter presenter) {
        fragment.presenter = presenter;
    }
}

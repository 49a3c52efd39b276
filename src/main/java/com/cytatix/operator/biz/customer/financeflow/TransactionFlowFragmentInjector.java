/*
 * Declares a single hook that injects dependencies into a TransactionFlowFragment.
 */
package com.cytatix.operator.biz.customer.financeflow;

public interface TransactionFlowFragmentInjector {
    void inject(TransactionFlowFragment fragment);
}

/*
 * Declares a single hook that injects dependencies into an AllFlowFragment.
 */
package com.cytatix.operator.biz.more.fund.allflow;

public interface AllFlowFragmentInjector {
    void injectAllFlowFragment(AllFlowFragment fragment);
}

/*
 * Creates an IncomeFlowPresenter through its no-argument constructor, leaving injected fields
 * unset.
 */
package com.cytatix.operator.biz.more.fund.incomeflow;

import dagger.internal.Factory;

public abstract class IncomeFlowPresenterFactory implements Factory {
    public static IncomeFlowPresenter create() {
        return new IncomeFlowPresenter();
    }
}

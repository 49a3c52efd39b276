/*
 * Dagger factory base for FastOrderDetailPresenter. newInstance returns a presenter whose injected
 * manager fields are still unset.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import dagger.internal.Factory;

public abstract class FastOrderDetailPresenterFactory implements Factory<FastOrderDetailPresenter> {
    public static FastOrderDetailPresenter newInstance() {
        return new FastOrderDetailPresenter();
    }
}

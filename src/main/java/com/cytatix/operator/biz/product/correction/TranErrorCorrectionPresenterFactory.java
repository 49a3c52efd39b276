/*
 * Static creation point that builds the presenter with its no-argument constructor; productManager
 * is set separately.
 */
package com.cytatix.operator.biz.product.correction;

import dagger.internal.Factory;

public abstract class TranErrorCorrectionPresenterFactory implements Factory<TranErrorCorrectionPresenter> {

    public static TranErrorCorrectionPresenter newPresenter() {
        return new TranErrorCorrectionPresenter();
    }
}

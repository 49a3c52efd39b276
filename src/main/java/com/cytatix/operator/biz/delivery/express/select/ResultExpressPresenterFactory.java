/*
 * Supplies ResultExpressListPresenter instances; get delegates to create, so each call builds a
 * new presenter.
 */
package com.cytatix.operator.biz.delivery.express.select;

import dagger.internal.Factory;

public final class ResultExpressPresenterFactory implements Factory<ResultExpressListPresenter> {
    @Override
    public ResultExpressListPresenter get() {
        return create();
    }

    public static ResultExpressListPresenter create() {
        return new ResultExpressListPresenter();
    }
}

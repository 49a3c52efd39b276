/*
 * Static helper that sets the presenter's ProductManager. It must run before loadTranslation or
 * updateTranslation, since both call productManager directly.
 */
package com.cytatix.operator.biz.product.correction;

import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public abstract class TranErrorCorrectionPresenterMembersInjector implements MembersInjector<TranErrorCorrectionPresenter> {

    public static void injectProductManager(TranErrorCorrectionPresenter presenter, ProductManager productManager) {
        presenter.productManager = productManager;
    }
}

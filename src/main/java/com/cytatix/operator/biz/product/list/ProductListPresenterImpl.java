/*
 * Asks the sync manager whether any stock exists and passes the answer to the view's setHasStock;
 * the query's handle is registered through addDisposable.
 */
package com.cytatix.operator.biz.product.list;

import app.base.ResultCallback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.AppManager;

import javax.inject.Inject;

public class ProductListPresenterImpl extends BasePresenter<ProductListView> implements ProductListPresenter {

    @Inject AppManager manager;

    /**
     * Injectable no-argument constructor; manager stays null until member injection assigns it, so
     * checkHasStock must not run before that.
     */
    @Inject ProductListPresenterImpl() {
    }

    @Override
    public void checkHasStock() {
        addDisposable(manager.getSyncManager().queryHasStock(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean hasStock) {
                view.setHasStock(hasStock);
            }

            @Override
            public void onError(Throwable t) {

            }


        }));
    }

}

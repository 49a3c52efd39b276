/*
 * Deletes the chosen cart products through the injected offline manager and tells the view on
 * success.
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

import java.util.List;

import javax.inject.Inject;

public class OfflineMultipleSelectPresenterImpl extends BasePresenter implements OfflineMultipleSelectPresenter {

    @Inject
    OfflineManager2 cartManager;

    @Inject
    OfflineMultipleSelectPresenterImpl() {
    }

    @Override
    public void deleteProducts(List<String> productIds) {
        // The returned disposable is handed to the base presenter; success calls onSaveSuccess on
        // the view, while onError does nothing, leaving the screen as it was.
        addDisposable(cartManager.deleteCartProducts(productIds, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp voidResp) {
                ((OfflineMultipleSelectView) view).onSaveSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }));
    }
}

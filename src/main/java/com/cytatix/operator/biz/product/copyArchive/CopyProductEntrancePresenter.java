/*
 * Loads the trader and product counts for the current corporation and passes them to the entrance
 * screen. A loading dialog opens first. The asynchronous callback closes it on both success and
 * error, and only success passes data on to the view. The view field is cast to
 * CopyProductEntranceView on each use, so the attached view must implement that interface.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.TradersAndProductsResp;

import app.base.ResultCallback;

import javax.inject.Inject;

public class CopyProductEntrancePresenter extends BasePresenter implements CopyProductEntryContract {

    @Inject
    CopyProductEntrancePresenter() {
    }

    @Override
    public void fetchTradersAndProducts() {
        ((CopyProductEntranceView) view).showLoadingDialog("");
        // The corporation id is read from the current UserSession when the call is made. The
        // returned subscription goes to addDisposable, which the base presenter owns.
        addDisposable(DIProvider.getStockManager().getSyncManager().countTradersAndProducts2(UserSession.getInstance().getSessionExt().getCorpId(),
                new ResultCallback<TradersAndProductsResp>() {
                    @Override
                    public void onResult(TradersAndProductsResp resp) {
                        ((CopyProductEntranceView) view).dismissDialog();
                        ((CopyProductEntranceView) view).showTradersAndProducts(resp);
                    }

                    // Errors reach the view only as a closed dialog; no message or empty state is
                    // shown.
                    @Override
                    public void onError(Throwable e) {
                        ((CopyProductEntranceView) view).dismissDialog();
                    }
                }));
    }
}

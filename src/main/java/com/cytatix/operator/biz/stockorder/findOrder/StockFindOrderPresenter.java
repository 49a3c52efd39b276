/*
 * Looks up a delivery order by its code through StockManager. The result drives the search
 * screen's loading dialog, empty view and navigation to the order detail.
 */
package com.cytatix.operator.biz.stockorder.findOrder;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.DeliOrderDetail;
import com.cytatix.operator.remote.ApiException;

import app.base.ResultCallback;

import javax.inject.Inject;

/**
 * 描述 找单
 */

public class StockFindOrderPresenter extends BasePresenter {

    @Inject
    StockManager orderManager;

    @Inject
    StockFindOrderPresenter() {
    }

    /**
     * Sends the scanned or typed code to StockManager and passes the outcome to the activity.
     */
    public void searchOrder(String orderCode) {
        ((StockFindOrderActivity) view).showLoadingDialog("");
        // The returned handle goes to addDisposable. Both callbacks close the loading dialog
        // first. Every view call casts to StockFindOrderActivity, so this presenter works only
        // when attached to that screen.
        addDisposable(orderManager.dlStockFindOrder2(orderCode, new ResultCallback<DeliOrderDetail>() {
            @Override
            public void onResult(DeliOrderDetail data) {
                ((StockFindOrderActivity) view).dismissDialog();
                // A null result is handled like "not found" and shows the empty view.
                if (data == null) {
                    ((StockFindOrderActivity) view).showEmptyView();
                    return;
                }
                ((StockFindOrderActivity) view).showOrderDetail(data);
            }

            @Override
            public void onError(Throwable e) {
                ((StockFindOrderActivity) view).dismissDialog();
                handleError(e);
            }
        }));
    }

    private void handleError(Throwable e) {
        ApiException apiException = ApiException.wrap(e);
        // Only NOT_DELI_ORDER shows the empty view. Any other error code leaves the screen as it
        // was once the dialog has closed.
        int errCode = apiException.getCode();

        // order not found
        if (errCode == ApiException.LogicErrorCode.NOT_DELI_ORDER) {
            ((StockFindOrderActivity) view).showEmptyView();
        }
    }
}

/*
 * Saves a delivery order for the detail screen. It fills a DeliSaveOrderReq, submits it through
 * StockManager, and reports the outcome back to DeliDeliveryOrderDetailActivity.
 */
package com.cytatix.operator.biz.stockorder.findOrder.detail;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;

import app.base.ResultCallback;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Describe: dl—单据详情保存采购单
 */

public class DeliDeliveryOrderDetailPresenter extends BasePresenter {
    @Inject
    StockManager orderManager;

    @Inject
    Provider<DeliSaveOrderReq> requestProvider;

    @Inject
    DeliDeliveryOrderDetailPresenter() {

    }

    /**
     * 保存采购单
     */
    public void saveOrder(String orderNo, boolean isOk, long warehouseId) {
        ((DeliDeliveryOrderDetailActivity) view).showLoadingDialog("");
        // A request is taken from the provider on each call and filled with the order number, the
        // stock-in flag and the warehouse id.
        DeliSaveOrderReq req = requestProvider.get();
        req.number = orderNo;
        req.stockStatus = isOk;
        req.warehouseId = warehouseId;

        // On success the screen marks itself saved. On error only the loading dialog closes, so
        // the header status and the buttons stay as they were.
        addDisposable(orderManager.deliSubmitFastOrder2(req, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onResult(ApiVoidResp data) {
                ((DeliDeliveryOrderDetailActivity) view).dismissDialog();
                ((DeliDeliveryOrderDetailActivity) view).onSaveSuccess();
            }

            @Override
            public void onError(Throwable e) {
                ((DeliDeliveryOrderDetailActivity) view).dismissDialog();
            }
        }));
    }

}

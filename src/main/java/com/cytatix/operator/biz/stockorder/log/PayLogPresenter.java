/*
 * Presenter that fetches the payment records of one stock order and passes them to a
 * StockOrderPayFragment through showFlows.
 */
package com.cytatix.operator.biz.stockorder.log;

import app.base.ResultCallback;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;

import java.util.List;

public class PayLogPresenter extends BasePresenter {

    public PayLogPresenter() {
    }

    /**
     * orderId goes unchanged into the pay-record request. The view must be a
     * StockOrderPayFragment, or the cast in handleFlows throws.
     */
    public void loadPayLogs(long orderId) {
        addDisposable(DIProvider.getStockManager().getStockManager().getStockOrderPayRecord2(orderId, new ResultCallback() {
            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onResult(Object data) {
                handleFlows((List) data);
            }

            public void handleFlows(List data) {
                ((StockOrderPayFragment) view).showFlows(data);
            }
        }));
    }
}

/*
 * Presenter that fetches the operation records of one stock order and shows them in a
 * StockOrderOperateFragment. The subscription goes through addDisposable. A failed fetch only
 * dismisses the view's dialog.
 */
package com.cytatix.operator.biz.stockorder.log;

import app.base.ResultCallback;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;

import java.util.List;

public class OperateLogPresenter extends BasePresenter {

    public void loadOperateLogs(long orderId) {
        addDisposable(DIProvider.getStockManager().getStockManager().getStockOrderOperateRecord2(orderId, new ResultCallback() {
            @Override
            public void onError(Throwable t) {
                ((StockOrderOperateFragment) view).dismissDialog();
            }

            @Override
            public void onResult(Object data) {
                // The result is cast to a raw List without a check, so a non-List result throws
                // ClassCastException here.
                handleRecords((List) data);
            }

            public void handleRecords(List data) {
                ((StockOrderOperateFragment) view).showRecords(data);
            }
        }));
    }
}

/*
 * Loads an order's send records and shows them on the attached view. loadDeliverys asks the stock
 * manager's order manager for the records of orderId. It hands the returned handle to
 * addDisposable and passes the result list to OrderDeliverysFragment.updateRecords.
 */
package com.cytatix.operator.biz.order.log;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;

import app.base.ResultCallback;

import java.util.List;

import javax.inject.Inject;

public class OrderDeliverysPresenter extends BasePresenter {


    @Inject
    OrderDeliverysPresenter() {
    }
    
    public void loadDeliverys(long orderId) {
        addDisposable(DIProvider.getStockManager().getOrderManager().fetchSendRecords(orderId, new ResultCallback<List>() {
            @Override
            public void onResult(List result) {
                ((OrderDeliverysFragment) view).updateRecords(result);
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }


}
